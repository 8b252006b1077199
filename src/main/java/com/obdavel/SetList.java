package com.obdavel;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Shows the sets read from DbCon; tapping one stores its name in the static str and opens the main
 * menu, while the update button replaces the database file and reloads the list.
 */
public class SetList extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener{
	//declare/initialize class variables
	//number of sets in the list when the activity was created
	static int setLength1=0;
	static char c;
	static String str1;
	//stores name of current selected set
	static String str;
	//address of the newer database on the update server
	static String updateUrl="https://updates.example/obdavel/ObdaVel.sqlite.db";
	ListView lv;
	TextView textViewSetList;
	listAdapter ad;
	DbCon data;
	ArrayList<String> queList = new ArrayList<String>();
	Button buttonHomeOfList;
	Button buttonCheckUpdatesOfList;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listview);
		
		//set the name of currently selected set at the top of activity
		textViewSetList = (TextView) findViewById(R.id.textViewSetNameList);
		// str is static and stays null until a set is tapped, so the header falls back to Set1.
		if (str==null){
			textViewSetList.setText("Your currently selected Set....Set1");
		}
		else {
			//make UpperCase for better visualization
			textViewSetList.setText("Your currently selected Set...."+str.toUpperCase());		
		}
			
		//set button listener homebutton
		buttonHomeOfList = (Button) findViewById(R.id.buttonHomeOfList);
		buttonHomeOfList.setOnClickListener(this);
		//set button listener check update button
		buttonCheckUpdatesOfList = (Button) findViewById(R.id.buttonCheckUpdatesOfList);
		buttonCheckUpdatesOfList.setOnClickListener(this);
		//creating database object
		lv = (ListView) findViewById(R.id.listMe);
		lv.setCacheColorHint(Color.TRANSPARENT);
		lv.setDividerHeight(20);
		data = new DbCon(SetList.this);
		queList = data.getGameName();
		
		ad = new listAdapter(SetList.this, queList);
		lv.setAdapter(ad);
		//set item click listener on list
		lv.setOnItemClickListener(this);
		
		// Baseline for the update check in onPostExecute: with 5 sets here and 7 after the
		// download, the user sees "Database Updated".
		setLength1 = ad.setLength;
		System.out.println("setLength===="+setLength1);
	}
	
	//item click listner
	public void onItemClick(AdapterView<?> parent, View view, int position, long id){
		System.out.println("Inside OnItemClick======="+parent.getItemAtPosition(position));
		//mark the selected set
		str= (String)parent.getItemAtPosition(position);
		// Resets the static counter in GameAnswers before leaving, as onBackPressed also does.
		GameAnswers.length1 = 1;
		Intent menuIntent= new Intent(SetList.this,MainMenuActivity.class);
		startActivity(menuIntent);
		finish(); 		
	}
	
	@Override
	public void onBackPressed() {
		//call super method
		super.onBackPressed();	
		//set the static length1 in GameAnswers to 1
		GameAnswers.length1 = 1;
	}
	
	//button click listener
	public void onClick(View v) {
		int clickMethod = v.getId();
		switch (clickMethod){
			case R.id.buttonHomeOfList:
				Intent homeIntent=new Intent(SetList.this,MainMenuActivity.class);
				startActivity(homeIntent);
				finish();
				break;
			case R.id.buttonCheckUpdatesOfList:

				if(isInternetOn()==true){
					//calling thread
					Task thread=new Task();
					//executing the thread
					thread.execute();
					}
				else {
					//if not on wifi of gprs display a toast:)
					Toast.makeText(SetList.this, "Please connect to the internet", Toast.LENGTH_SHORT).show();
				}  
				break;
		}
		
	}
	
	//check if the device is on mobile data or wifi
	public final boolean isInternetOn() {
		// Network types 0 and 1 are the mobile and Wi-Fi types; CONNECTING counts as online. If
		// neither branch matches, this stays false.
		boolean networkStatus = false;
		// get Connectivity Manager object to check connection
		ConnectivityManager connec =  (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		// Check for network connections
		if ( connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED || connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING || connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING || connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED ) {

			networkStatus = true;
		}else if ( connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.DISCONNECTED || connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.DISCONNECTED  ){
			networkStatus = false;
		}
		return networkStatus;
	}
	
	// asynctask for running the update service
	class Task extends AsyncTask<Integer, Void, Void> {
		
		/**
		 * Built with the activity as context when the task is created, so it must be created on
		 * the UI thread.
		 */
		ProgressDialog dialog = new ProgressDialog(SetList.this);
		protected Void doInBackground(Integer... params) {
			try {
				//the database that the download replaces
				File file=getDatabasePath(DbCon.DATABASE_NAME);
				// The download goes to a file beside it, so a failed one leaves the old database whole.
				File download=new File(file.getPath()+".download");
			    //copy the databse from web server
				URL url=new URL(updateUrl);
			    //open url connection
			    HttpURLConnection c=(HttpURLConnection)url.openConnection();
				InputStream fin=c.getInputStream();
				//open blanck database file
				OutputStream out=new FileOutputStream(download);	
				// Transfer bytes from fin to out
			    byte[] buf=new byte[1024];
			    int len;
			    // read returns -1 at end of stream; the loop also stops on 0.
			    while ((len=fin.read(buf))>0){
			    	out.write(buf, 0, len);
			    }
			    //close the stream
			    out.flush();
			    out.close();
			    fin.close();
				//delete the database and put the complete download in its place
				file.delete();
				download.renameTo(file);
			    System.out.println("Copied Successfully.....");
			} 
			catch (Exception e) 
			{
				// On any failure the user is sent to the menu and this activity finishes;
				// onPostExecute still runs afterwards.
				System.out.println(e);
				Intent intent1=new Intent(SetList.this,MainMenuActivity.class);
				startActivity(intent1);
				finish();
			}	
			return null;
		}
		
		//used to setup the dialogs etc
		protected void onPreExecute() {
			dialog.setTitle("Please Wait");
			dialog.setMessage("Fetching Data!!");
			// Not cancelable, so the list cannot be used while the file is being replaced.
			dialog.setCancelable(false);
			dialog.show();
			super.onPreExecute();
		}

		//run after completion of the task
		protected void onPostExecute(Void result) {
			//dismiss the progress dialog
			dialog.dismiss();
			//displays a message to user as to whether updation as occured or not
			lv = (ListView) findViewById(R.id.listMe);
			lv.setCacheColorHint(Color.TRANSPARENT);
			lv.setDividerHeight(20);
			// A new DbCon is opened so the list reflects the downloaded file.
			data = new DbCon(SetList.this);
			queList = data.getGameName();
			System.out.println("QueListSize==="+queList.size()+"setLength===="+setLength1);
			//checks if updation takes place or not because the updated database have most no. of rows
			if (queList.size()>setLength1){
				Toast.makeText(SetList.this, "Database Updated", Toast.LENGTH_SHORT).show();
			}
			else {
				Toast.makeText(SetList.this, "There is nothing to be updated", Toast.LENGTH_SHORT).show();
			}
			ad = new listAdapter(SetList.this, queList);
			lv.setAdapter(ad);
			lv.setOnItemClickListener(SetList.this);
			super.onPostExecute(result);
		}
		
	} //end Task()
	
}
