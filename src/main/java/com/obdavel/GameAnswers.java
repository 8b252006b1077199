package com.obdavel;

import com.facebook.android.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows the answer for the current question of the chosen set and moves the player on. onCreate
 * wires the three buttons, checks connectivity once into b, opens DbCon to count the set's
 * questions into length, then data() takes the answer text from DataBaseFaltuQuestions. The static
 * length1 keeps the question position across instances of this screen; Next advances it, Share
 * opens ShareBakwas only if b was true, and Home returns to MainMenuActivity.
 */
public class GameAnswers extends Activity implements View.OnClickListener
{
	
	int getAction;
	TextView buttonGameNextAnswers;
	TextView textQuestionGameAnswer;
	Typeface font;
	Button buttonHomeGameAnswer;
	Button buttonShareBakwasGameAnswer;
	
	RadioButton radioButton;
	RadioGroup radioGroupMale;
	int length;
	String option_A;
	/**
	 * Starts at 1 and is only increased in the code here, so its value carries over to every later
	 * visit to this screen within the same process.
	 */
	static int length1=1;
	Bundle bun;
	boolean b,bb;
	File f;
	ArrayList<String> arr=new ArrayList<String>();
	 
	
	protected void onCreate(Bundle savedInstanceState) 
	{
	    super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE); 	
	    setContentView(R.layout.gameanswers);
	    font = Typeface.createFromAsset(getAssets(), "digs my hart.ttf");
	   
	   bun=getIntent().getExtras();
	   
	   textQuestionGameAnswer=(TextView)findViewById(R.id.textQuestionGameAnswer);
	   buttonGameNextAnswers=(Button)findViewById(R.id.buttonGameNextAnswers);
	   buttonGameNextAnswers.setOnClickListener(this);
	   
	   
	   System.out.println("Length111111==="+length1);
	   
	   buttonHomeGameAnswer=(Button)findViewById(R.id.buttonHomeGameAnswer);
	   buttonHomeGameAnswer.setOnClickListener(this);
	   buttonShareBakwasGameAnswer=(Button)findViewById(R.id.buttonShareBakwasGameAnswer);
	   buttonShareBakwasGameAnswer.setOnClickListener(this);
	  // Connectivity is sampled once here; the Share button uses this value, not the state at the
	  // moment of the tap.
	  b = isInternetOn();
		System.out.println("Value of BBBBBB"+bb);
		
	   dbManager=new DataBaseFaltuQuestions(this);
	   data=new DbCon(this);
	   
	   // Must follow the DbCon constructor, which opens the static handle this query reads; length
	   // is the number of questions in the current set, or 0 if the query fails.
	   queList1=data.getGameNameQuestion();
	   length=queList1.size();
	   
	   System.out.println("Length==="+length);
	    data();
	    System.out.println("Radio Button Checked......."+radioButton);
		
	}
        
      @Override
	protected void onStart() 
	{
		super.onStart();
		
	}
      
      ArrayList<String> queList1=new ArrayList<String>();
      String[] strAnswer=new String[50];
      String[] strQuestion=new String[50];
  	/**
  	 * Field initializers run when the activity is constructed, so these hold the set chosen in
  	 * SetList before this screen opened.
  	 */
  	String Set_Table=SetList.str;
      String table_name;
      
      DataBaseFaltuQuestions dbManager;
  	String view,sql,destPath;
  	 Cursor cursor;
  	 SQLiteDatabase db;
  	 String answer;
  	  String sCheck=SetList.str;
  	 DbCon data;	
  	/**
  	 * Only dbManager.returnAnswer, read after openDataBase and ViewDatabase, reaches the screen;
  	 * the cursor over the set table is just moved to its first row and logged. On any exception
  	 * the error is printed and the answer view keeps its laid-out text.
  	 */
  	public void data()
  	{

  		 
  		
  		
  		
  		// SQLite table names are case-insensitive, so with no set chosen this reads the same
  		// set_Table that DbCon lists.
  		if(Set_Table==null)
  		{
  		
  		    sql = "select * from Set_Table";
  		}else
  		{
  			sql = "select * from "+Set_Table+"_Table";
  		}
  		db=dbManager.getReadableDatabase();

  		try{
  			cursor = db.rawQuery(sql,null);
  	  	    cursor.moveToFirst();
  	
  			Log.v(null,"Query Result:"+cursor);
  			
  			 dbManager.openDataBase();
  			view=dbManager.ViewDatabase();
  			view.replace("@","'");
  			answer=dbManager.returnAnswer;
  			textQuestionGameAnswer.setText(answer);
  			
  			
  			
  		    
  			
  		    // Closes the cursor, then the database got from dbManager, then dbManager itself; an
  		    // exception earlier in the try skips all three.
  		    cursor.close();
  		    db.close();
  		    
  		    dbManager.close();
  		
  		}
  		
  		
  		catch(Exception e)
  		{
  			System.out.println("Exception........."+e);
  		}
  		
  		
  	}
  	
	public void onClick(View v) 
	{    	
		 int getAction=v.getId();
		 
		switch(getAction)
		{
		
		

		case R.id.buttonGameNextAnswers:
		{ 
			System.out.println("SETLIST.LENGTH"+length);
			System.out.println("Length111111==="+length1);
			// Example with length 5: from length1 1, a tap sets it to 2 and opens GameQuestions,
			// since whichever inner branch runs the target is the same. Once length1 reaches 5 the
			// check fails and the tap goes to MainMenuActivity without changing length1.
			if(length1<length)
			{
			length1=length1+1;
			
			if(length1<length)
			{	
			Intent nextIntent=new Intent(this,GameQuestions.class);
    		startActivity(nextIntent);
			finish();
			}else
			{
				Intent nextIntent=new Intent(this,GameQuestions.class);
	    		startActivity(nextIntent);
				finish(); 
				
			}
			}else
			{
				Intent nextIntent=new Intent(this,MainMenuActivity.class);
	    		startActivity(nextIntent);
				finish();
				
			}
			
			
		}
	    break;	
		
		case R.id.buttonShareBakwasGameAnswer:
		{
			
			// Uses the state saved in onCreate, so if the network dropped since then the share
			// screen still opens.
			if(b==true)
			{
				
				Intent nextIntent=new Intent(this,ShareBakwas.class);
			    startActivity(nextIntent);	
			    finish();
				
				
			}else
			{
				Toast.makeText(this, "Please connect to the internet", Toast.LENGTH_SHORT).show();
			}
			break;
		}
		
		case R.id.buttonHomeGameAnswer:
		{  
			Intent nextIntent=new Intent(this,MainMenuActivity.class);
		    startActivity(nextIntent);	
		    finish();
			break;
		}	
		}
		
		}
	
	
	@Override
	public void onBackPressed()
	{
		 System.out.println("Closing database");
		 // Closes the question database before the default handling finishes the activity.
		 dbManager.close();
		
		System.out.println("Value of BBBBBB"+bb);
		super.onBackPressed();
	}
	// Network 0 is mobile, network 1 is wifi
	public final boolean isInternetOn() {
		boolean ishaveinternet = false;

		ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		// True when a mobile network exists and is connected or connecting, or when wifi is
		// connected or connecting; the mobile entry is checked for null because getNetworkInfo
		// returns null for a type the device lacks. Any other state leaves the result false.
		if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == android.net.NetworkInfo.State.CONNECTED
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == android.net.NetworkInfo.State.CONNECTING
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == android.net.NetworkInfo.State.CONNECTING
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == android.net.NetworkInfo.State.CONNECTED) {
			ishaveinternet = true;
		} else if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == android.net.NetworkInfo.State.DISCONNECTED
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == android.net.NetworkInfo.State.DISCONNECTED) {
			ishaveinternet = false;
		}

		return ishaveinternet;
	}
   

}
