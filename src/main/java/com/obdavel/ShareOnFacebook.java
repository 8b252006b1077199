/*
 * Takes the message from the launching intent's facebookMessage extra and, on the share button,
 * posts it to the me/feed graph path through the Facebook object. Either button then finishes the
 * screen. A failed post is caught and printed, and the player sees a retry toast instead of a
 * crash.
 */
package com.obdavel;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.facebook.android.Facebook;

/**
 * Posts the question it is given ("facebookMessage") to the signed-in user's Facebook wall.
 */
public class ShareOnFacebook extends Activity implements View.OnClickListener {
	
	private static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
	Facebook facebook = new Facebook(APP_ID);
	String messageToPost;
	Button FacebookShareButton,FacebookShareNotButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.facebook_dialog);
		messageToPost = getIntent().getStringExtra("facebookMessage");
		
		FacebookShareButton = (Button)findViewById(R.id.FacebookShareButton);
		FacebookShareButton.setOnClickListener(this);
		FacebookShareNotButton = (Button)findViewById(R.id.FacebookShareNotButton);
		FacebookShareNotButton.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId()==R.id.FacebookShareButton) {
			postToWall(messageToPost);
		}
		// Runs after the post attempt and for both buttons, so the decline button only closes this
		// screen.
		finish();
	}
	
	void postToWall(String message) {
		Bundle parameters = new Bundle();
		parameters.putString("message", message);
		try {
			facebook.request("me/feed", parameters, "POST");
			Toast.makeText(this, "Posted to your wall", Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			System.out.println(e);
			Toast.makeText(this, "Please try again later", Toast.LENGTH_SHORT).show();
		}
	}
}
