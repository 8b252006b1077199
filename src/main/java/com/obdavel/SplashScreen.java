/*
 * Shows the splash layout without a title bar, then a background thread waits two seconds, starts
 * the activity matching the "com.MainMenuActivity" action and finishes the splash.
 */
package com.obdavel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

/*
Splash screen for the application
*/
public class SplashScreen extends Activity {
	@Override	 
	public void onCreate(Bundle savedInstanceState) { 
	 	super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setContentView(R.layout.splashscreen);
	     
	    // thread for displaying the SplashScreen
	    Thread timer = new Thread() {
	    	public void run(){
	      		try{
	      			int splash_timer=2000;
	      			sleep(splash_timer);           
	      		} catch(InterruptedException e){
	      			e.printStackTrace();
	      		} finally {
	      			// Runs in finally, so the next screen opens even if the sleep is interrupted.
	      			Intent main = new Intent("com.MainMenuActivity");
	      			startActivity(main);
	      			finish();
	       		}   
	      	}   
	    };
	     
	    timer.start();
	}
}
