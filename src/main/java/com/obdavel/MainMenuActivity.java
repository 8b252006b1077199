/*
 * Main menu that prepares the bundled question database and sends the player to the quiz, the set
 * list, the sharing screen or a Facebook page. onCreate checks connectivity once and adds an ad
 * banner when online. It also copies the database through DataBaseFaltuQuestions when the file is
 * missing from the app's database directory. The stored connectivity result then decides whether
 * the two online-only buttons open their targets or show a toast.
 */
package com.obdavel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.File;

public class MainMenuActivity extends Activity implements View.OnClickListener
{
	Button buttonFaltuJourney,buttonFBStatus,buttonFaltuSettings,buttonShareBakwas;
	/**
	 * Connectivity captured once in onCreate; the Facebook page and share buttons read this value
	 * instead of checking again, so a change in connection is seen only when the activity is
	 * created again.
	 */
	Boolean bb;
	
	
	/**
	 * Static result of checkDataBase, set on every onCreate; the copy decision in this class does
	 * not read it.
	 */
	static boolean bDatabase=false;
	DataBaseFaltuQuestions data;
	
	RelativeLayout relativeMainMenu;
	AdView adView;
	String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mainmenu);
		
		getIntent().getExtras();
		buttonFaltuJourney = (Button)findViewById(R.id.buttonFaltuJourney);
		buttonFaltuJourney.setOnClickListener(this);
		
		buttonFBStatus = (Button)findViewById(R.id.buttonFBStatus);
		buttonFBStatus.setOnClickListener(this);
		
		buttonFaltuSettings = (Button)findViewById(R.id.buttonFaltuSettings);
		buttonFaltuSettings.setOnClickListener(this);
		
		buttonShareBakwas = (Button)findViewById(R.id.buttonShareBakwas);
		buttonShareBakwas.setOnClickListener(this);
		
		
		// main menu layout that also holds the ad banner
		relativeMainMenu = (RelativeLayout)findViewById(R.id.relativeMainMenu);
		
		   //checking internet availability
		bb = isInternetOn();
			
		//Ads will be shown
		if(bb==true)
		{
		// Create the adView
		adView = new AdView(this, AdSize.BANNER, MY_AD_UNIT_ID );
		adView.setGravity(Gravity.END );
			
		// Add the adView to the layout
		relativeMainMenu.addView(adView);
			
		// Initiate a generic request to load it with an ad
		adView.loadAd(new AdRequest());
		}
				
		//Checking for Database status
		bDatabase = checkDataBase("ObdaVel.sqlite");
			
		System.out.println("Database Calueeeeee===="+bDatabase);
			
		// The copy is decided by whether the file exists at getDatabasePath, so any existing file
		// skips it; a failed copy is only printed and the menu still opens.
		File db = getDatabasePath("ObdaVel.sqlite");
		boolean cc = db.exists(); 		
		if(cc==false)
		{
			try 
			{
				data = new DataBaseFaltuQuestions(this);
				data.copyDataBase();
				System.out.println("copied..........");
			} 
	    catch (Exception e) 
		{	    		
		System.out.println(e);    		
	    }	    	
	    }
		else
	    {
	    System.out.println("Database is already there");		                    
	    } 		
	}
	
	String str;
	
	@Override
	public void onClick(View v)
	{
		int action = v.getId();
		
		switch(action)
		{
		case R.id.buttonFaltuJourney:
			// Sets the static GameAnswers.length1 to 1 each time a new journey is started from the
			// menu.
			GameAnswers.length1=1;
			Intent i1 = new Intent(this,GameQuestions.class);
			startActivity(i1);
			break;
		case R.id.buttonFBStatus:
			if(bb==true)
			{
			// ACTION_VIEW lets the system choose an installed browser or another app to open the
			// page link.
			Intent i3 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/pages/Sample-Page/100000000000000"));
			startActivity(i3);
			}
			else
			{
				Toast.makeText(MainMenuActivity.this,"Please Connect to the internet",Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.buttonFaltuSettings:
			Intent i2 = new Intent(this,SetList.class);
			startActivity(i2);
			break;
		case R.id.buttonShareBakwas:
			if(bb==true)
			{
			Intent i4 = new Intent(this,ShareBakwas.class);
			startActivity(i4);
			}
			else
			{
				Toast.makeText(MainMenuActivity.this,"Please Connect to the internet",Toast.LENGTH_SHORT).show();
			}
			break;		
		}		
	}	
	
	@Override
	public void onBackPressed() 
	{
		super.onBackPressed();
	}	
	
	@Override
	protected void onStop() 
	{
	     super.onStop();
	     System.out.println("Closing in stop");
	}	
	
	//function to check internet availability status
	public final boolean isInternetOn() 
	{
			boolean b = false;
			ConnectivityManager connec =  (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
			// Same rule as in GameQuestions: mobile (when present) or Wi-Fi connected or
			// connecting gives true, and anything else gives false.
			if ( connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED || 
			    connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING || 
			    connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING || 
			    connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED)
			{
			b = true;
			}
			else if ( connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.DISCONNECTED || 
			        connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.DISCONNECTED  )
			{
			b = false;
			}
			return b;
	}
	
	//function to check data base
	public boolean checkDataBase(String Database_Name)
	{
        SQLiteDatabase checkDB = null;
        try
        {
            // Opens the file read-only at the fixed app data path; if it is missing or fails to
            // open as SQLite, the SQLiteException is caught and checkDB stays null.
            String myPath = "/data/data/com.obdavel/databases/"+Database_Name;
            checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
            checkDB.close();
        }
        catch(SQLiteException e)
        {	  
        // database doesn't exist yet.	  
        }
            // checkDB is non-null only when openDatabase returned, so a missing file gives false
            // and an openable one gives true.
            return checkDB != null ? true : false;
    }	   
}
