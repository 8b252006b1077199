/*
 * Shows one question from the question set chosen in SetList, loaded from that set's SQLite table,
 * and gives the player 90 seconds before moving on to GameAnswers. onCreate loads the question
 * through data(), adds an ad banner only when a connection is present, and starts the static
 * countdown timer. The inner timer class counts the on-screen seconds down and ends the round by
 * opening GameAnswers. Each button pauses or cancels that same timer before it opens the answer
 * screen, the home menu, the sharing screen or a Facebook share dialog. onStop cancels the timer
 * and onStart restarts it when the screen comes back.
 */
package com.obdavel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;

public class GameQuestions extends Activity implements View.OnClickListener
{
	static int i = 0;
	Bundle bun;
	
	SQLiteDatabase db;
	Cursor cursor;
	DataBaseFaltuQuestions dbManager;
	String destPath;
	File f;
	int getAction;
	
	TextView textQuestionGameQuest;
	RadioButton radioButton;
	RadioGroup radioGroupMale;
	
	RelativeLayout relativeGameQuestion;
	
	Button buttonFacebookGameQuest,buttonIKnowGameQuest,buttonHomeGameQuest,buttonShareBakwasGameQuest;
	
	Typeface font;
	String view,question,shareOnFacebook;		
	
	boolean b;
	AdView adView;
	String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";	
	
	private static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
	Facebook facebook = new Facebook(APP_ID);
	
	/**
	 * Static, so one timer is shared by every GameQuestions instance, and both the activity's
	 * handlers and the inner timer class reach it through this field.
	 */
	private static MalibuCountDownTimer countDownTimer; 
	private final long startTime;
	private final long interval;
	/**
	 * timerHasStarted records whether onCreate started the timer; boolTimer is set by onStop so
	 * that the next onStart restarts it.
	 */
	boolean timerHasStarted,boolTimer;
	String[] strAnswer;
	String[] strQuestion;
	
	      public GameQuestions()
	      {
	             // 90 000 ms in total with a tick every 1000 ms, which matches the 90 seconds that
	             // t1 starts from.
	             this.startTime = 90*1000;
	              this.interval = 1000;
	              timerHasStarted = false;
	              t1 = 90;
	              strAnswer = new String[50];
	              strQuestion = new String[50];
	      }	
	      
	/**
	 * Seconds shown on screen, lowered by one per tick; it is kept apart from the timer's own
	 * remaining time and is not reset when the timer restarts.
	 */
	int t1;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.gamequestions);
		
		font = Typeface.createFromAsset(getAssets(),"digs my hart.ttf");
		bun = getIntent().getExtras();
		TimerS.time = 0;
		
		textQuestionGameQuest = (TextView)findViewById(R.id.textQuestionGameQuest);			
		textViewTimeGameQuest = (TextView)findViewById(R.id.textViewTimeGameQuest);
			
		buttonHomeGameQuest = (Button)findViewById(R.id.buttonHomeGameQuest);
		buttonHomeGameQuest.setOnClickListener(this);
		
		buttonShareBakwasGameQuest = (Button)findViewById(R.id.buttonShareBakwasGameQuest);
		buttonShareBakwasGameQuest.setOnClickListener(this);
		
		buttonFacebookGameQuest = (Button)findViewById(R.id.buttonFacebookGameQuest);
		buttonFacebookGameQuest.setOnClickListener(this);
		
		buttonIKnowGameQuest = (Button)findViewById(R.id.buttonIKnowGameQuest);
		buttonIKnowGameQuest.setOnClickListener(this);
					
		// question box layout that also holds the ad banner
		relativeGameQuestion = (RelativeLayout)findViewById(R.id.relativeGameQuestion);
		
		//checking internet availability
		b = isInternetOn();
		// b stays in a field, and the share button later uses this value from creation time
		// instead of checking the connection again.
		if(b==true)
		{
		// Create the adView
		adView = new AdView(this, AdSize.BANNER, MY_AD_UNIT_ID );
		adView.setGravity(Gravity.END);				
		// Add the adView to the layout
		relativeGameQuestion.addView(adView);				
		// Initiate a generic request to load it with an ad
		adView.loadAd(new AdRequest());		
		}	
		
		// load the question from the selected set's table
		data();
		
		System.out.println("Radio Button Checked......."+radioButton);
		
		// call countdown timer for 90 seconds
		countDownTimer = new MalibuCountDownTimer(startTime, interval);
		// Appends 90 to whatever text the layout gives the view; the first tick then overwrites
		// the whole text with the bare count.
		textViewTimeGameQuest.setText(textViewTimeGameQuest.getText()+ String.valueOf(t1));
		// On a fresh instance timerHasStarted is false, so this branch starts the countdown and
		// marks it as started.
		if (!timerHasStarted) 
		{
			countDownTimer.start();
			timerHasStarted = true;
		} 
		else 
		{			
			countDownTimer.cancel();
			timerHasStarted = false;
		}
	}
	
	@Override
	protected void onStart() 
	{		
		// CountDownTimer.start runs the full 90 s again while t1 keeps its value, so the on-screen
		// count carries on from where it stopped.
		if (boolTimer)
		{
		 countDownTimer.start();
		 boolTimer=false;
		}		
		super.onStart();
	}
	
	/**
	 * Copied from SetList.str when this activity instance is constructed, so a later change to
	 * SetList.str only affects the next GameQuestions instance.
	 */
	String Set_Table = SetList.str;
	String table_name,sql,answer,option_A;
	
	public void data()
	{
		dbManager = new DataBaseFaltuQuestions(this);
		
		// loading default set when no set has been chosen
		if(Set_Table == null)
		{
			sql = "select * from "+"Set1_Table";
		}
		else
		{
			// For example, a set name of Set3 gives "select * from Set3_Table"; the name is joined
			// into the SQL as it is.
			sql="select * from "+ Set_Table + "_Table";
		}		 
		
		db = dbManager.getReadableDatabase();
		 
		 try
		 {
		 	// The cursor is only moved to its first row and closed; the question text comes from
		 	// the manager's ViewDatabase call and its returnQuestion field.
		 	cursor = db.rawQuery(sql, null);	        	
	        cursor.moveToFirst();
	        	        	 
	        Log.v(null, "Query Result:"+cursor);	       
	        	        	        
	        dbManager.openDataBase();
	        //returning String value to view variable	        
	        view = dbManager.ViewDatabase();
	        view.replace("@", "'");
	        
	        question = dbManager.returnQuestion;	        
	        // The same text is kept so that the Facebook onComplete handler can pass it on as the
	        // facebookMessage extra.
	        shareOnFacebook = question;
	        
	        textQuestionGameQuest.setText(question);
	        
	        cursor.close();
			// Closing database connection
			db.close();
			dbManager.close();
		 }
		 catch(Exception e)
		 {
			 // If any step throws, the catch only prints the exception, and the question view
			 // keeps whatever text it already had.
			 System.out.println("Exception........."+e);
		 }		
	}
	
	@Override
	public void onClick(View v)
	{
		int action = v.getId();
	     switch (action)
	     {
	     case R.id.buttonFacebookGameQuest:	     
	     // The timer is paused while the share dialog is open. The no-network, logout, error and
	     // onCancel paths and a cancelled dialog start it again, each time from the full 90 s.
	     countDownTimer.cancel();
	     // Index 0 is Facebook and index 1 is Logout, matching the cases in the listener below.
	     final CharSequence[] items = { "Facebook", "Logout" };
	 	 AlertDialog.Builder builder = new AlertDialog.Builder(this);
		 builder.setTitle("Share");
		 builder.setItems(items, new DialogInterface.OnClickListener() 
		 {
			    @Override
			    public void onClick(DialogInterface dialog, int item) 
			    {
			        switch(item)
			        {
			        case 0:    			    
			        // Connectivity is checked again here, unlike the share button, which relies on
			        // the value stored in onCreate.
			        if(isInternetOn())
					{
						System.out.println("Inside SharePicture Button");
						String[] permissions = {"user_photos,publish_checkins,publish_actions,publish_stream"};
	    				System.out.println("Below Permissions:"+permissions);
	    				//Call for authorisation of USER
	    			    facebook.authorize(GameQuestions.this, permissions, -1, new Facebook.DialogListener() 
	    			    {    				    	
							@Override
	    					public void onFacebookError(FacebookError e) 
							{
								Toast.makeText(GameQuestions.this,"Please try again later", Toast.LENGTH_SHORT).show();
								countDownTimer.start();
								System.out.println("FacebookError"+e);
							}	
							@Override
							public void onError(DialogError e) 
							{
								Toast.makeText(GameQuestions.this,"Please try again later", Toast.LENGTH_SHORT).show();
								countDownTimer.start();
								System.out.println("Logical Error"+e);
							}	    		
							@Override
	    					public void onComplete(Bundle values) 
	    					{
	    						System.out.println("Inside onComplete @@@@@@@@@@@@@@@@@@@@@ ");
	    						// This path does not restart the timer; if onStop runs while
	    						// ShareOnFacebook is shown, onStart restarts it on return.
	    						final Intent postOnFacebookWallIntent = new Intent(GameQuestions.this,ShareOnFacebook.class);
	    						postOnFacebookWallIntent.putExtra("facebookMessage", shareOnFacebook);
	    						startActivity(postOnFacebookWallIntent);	
	    					}    					
	    					@Override
	    					public void onCancel() 
	    					{
	    						countDownTimer.start();
	    						System.out.println("Cancelled");
	    					}
	    				});    				
			    }
			    else
			    {
			    	Toast.makeText(GameQuestions.this, "Please Connect to the Internet", Toast.LENGTH_SHORT).show();
			    	countDownTimer.start();
			    }
		    break;
			case 1:
				// The timer restarts before the logout attempt, so it runs again whether or not a
				// session was valid; logout failures are only printed.
				countDownTimer.start();
				if(facebook.isSessionValid() == true)
				{
					try 
					{
						facebook.logout(GameQuestions.this);
						Toast.makeText(GameQuestions.this, "You are successfully logged out", Toast.LENGTH_LONG).show();
					} 
					catch (MalformedURLException e) 
					{
						e.printStackTrace();
					}
					catch (IOException e) 
					{
						e.printStackTrace();
					}
				}
				else
				{
					Toast.makeText(GameQuestions.this, "You are not logged in currently", Toast.LENGTH_LONG).show();					
				}
				break;
			} 
		}
	});
	 builder.setOnCancelListener(new DialogInterface.OnCancelListener()
	 {
		@Override
		public void onCancel(DialogInterface dialog)
		{
			countDownTimer.start();
		}
	 });
	 AlertDialog alert = builder.create();
	 alert.show();
	break;	
	     
	case R.id.buttonShareBakwasGameQuest:
		// When b was false at creation, only a toast is shown and the timer keeps running.
		if(b==true)
		{
		// Each exit cancels the timer before finish, so its onFinish cannot open GameAnswers after
		// this screen has been left.
		countDownTimer.cancel();
		Intent i4 = new Intent(this,ShareBakwas.class);
		startActivity(i4);
		finish();
		}
		else
		{
			Toast.makeText(GameQuestions.this,"Please connect to the internet",Toast.LENGTH_SHORT).show();
		}
		break;	    
	case R.id.buttonIKnowGameQuest:
		countDownTimer.cancel();
		Intent i3 = new Intent(this,GameAnswers.class);
		startActivity(i3);
		finish();
		break;	    
	     case R.id.buttonHomeGameQuest:
	    	countDownTimer.cancel();
	    	Intent i1 = new Intent(this,MainMenuActivity.class);
			startActivity(i1);	
			finish();
			break;	    
	}		
	}
	
	@Override
	public void onBackPressed() 
	{
		System.out.println("Closing database");	        
		// Closes the manager and stops the timer before the default back handling finishes the
		// activity.
		dbManager.close();
		countDownTimer.cancel();
		super.onBackPressed();
	}
	
	@Override
	protected void onStop() 
	{
		dbManager.close();		
		// Setting boolTimer here is what lets onStart restart the countdown when the screen
		// becomes visible again.
		boolTimer=true;
		countDownTimer.cancel();	
		super.onStop();
	}
	
	//function to check internet availability status
public final boolean isInternetOn() 
{
		// This local b shadows the field b; callers store the result themselves.
		boolean b = false;
		ConnectivityManager connec =  (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		// True when the mobile network exists and is connected or connecting, or Wi-Fi is
		// connected or connecting; any other state, including disconnected, returns false.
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

/**
 * Holds the remaining milliseconds reported by the latest tick.
 */
private long timeElapsed;
TextView textViewTimeGameQuest;

/**
 * Non-static inner class, so its callbacks can reach t1, the time view and the static timer, and
 * can start GameAnswers from this activity.
 */
public class MalibuCountDownTimer extends CountDownTimer 
{
public MalibuCountDownTimer(long startTime, long interval) 
{
      super(startTime, interval);      
}

@Override
public void onFinish() 
{
	// Cancelling matters when onTick calls onFinish directly: the timer is still running then, and
	// this stops any further ticks.
	countDownTimer.cancel();
	Intent iFinish = new Intent(GameQuestions.this,GameAnswers.class);
	startActivity(iFinish);
	finish();
}

@Override
public void onTick(long millisUntilFinished) 
{
	// t1 drops by one per tick, and once it has reached -2 the next tick ends the round. For
	// example, if the timer is restarted with t1 at 30, it reaches -2 after 32 more ticks and the
	// 33rd tick calls onFinish, before the new 90 s run out.
	if(t1>-2)
		 t1--;
	else
		 onFinish();
	System.out.println("TIMER========"+t1);
	timeElapsed = millisUntilFinished;
	// Replaces the whole text, including any label that onCreate appended to, with the bare
	// number.
	textViewTimeGameQuest.setText(String.valueOf(t1));
}
}
}
