/*
 * Shows a four-field form and, on submit, checks that none of the fields is empty before handing
 * an e-mail to whatever app handles ACTION_SEND with the message/rfc822 type. The player's name,
 * address, question and answer all go into the body, one per line. The home button instead returns
 * to MainMenuActivity and finishes this screen, so back does not return to the form.
 */
package com.obdavel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Lets the player send a question of their own, with its answer, to the game's makers as an
 * e-mail, which the phone's mail app sends.
 */
public class ShareBakwas extends Activity implements View.OnClickListener {
	
	EditText editTextNameShare,editTextEmailShare,editTextQuestionShare,editTextAnswerShare;
	Button buttonSubmitShare,buttonHomeShareBakwas;
	String MY_EMAIL_ADDRESS = "YOUR_EMAIL_ADDRESS";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sharebakwas);
		
		editTextNameShare = (EditText)findViewById(R.id.editTextNameShare);
		editTextEmailShare = (EditText)findViewById(R.id.editTextEmailShare);
		editTextQuestionShare = (EditText)findViewById(R.id.editTextQuestionShare);
		editTextAnswerShare = (EditText)findViewById(R.id.editTextAnswerShare);
		
		buttonSubmitShare = (Button)findViewById(R.id.buttonSubmitShare);
		buttonSubmitShare.setOnClickListener(this);
		buttonHomeShareBakwas = (Button)findViewById(R.id.buttonHomeShareBakwas);
		buttonHomeShareBakwas.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.buttonSubmitShare:
			String name = editTextNameShare.getText().toString();
			String email = editTextEmailShare.getText().toString();
			String question = editTextQuestionShare.getText().toString();
			String answer = editTextAnswerShare.getText().toString();
			// An empty field shows a toast and breaks out of the switch, so no intent is started.
			// A field of only spaces still passes, since the length is not trimmed.
			if (name.length()==0 || email.length()==0 || question.length()==0 || answer.length()==0) {
				Toast.makeText(this, "Please fill in all the fields", Toast.LENGTH_SHORT).show();
				break;
			}
			Intent mail = new Intent(Intent.ACTION_SEND);
			mail.setType("message/rfc822");
			// EXTRA_EMAIL takes an array of addresses, here the single MY_EMAIL_ADDRESS.
			mail.putExtra(Intent.EXTRA_EMAIL, new String[] { MY_EMAIL_ADDRESS });
			mail.putExtra(Intent.EXTRA_SUBJECT, "A question for ObdaVel");
			mail.putExtra(Intent.EXTRA_TEXT, "Name: "+name+"\nE-mail: "+email+"\nQuestion: "+question+"\nAnswer: "+answer);
			startActivity(mail);
			break;
		case R.id.buttonHomeShareBakwas:
			Intent homeIntent = new Intent(this,MainMenuActivity.class);
			startActivity(homeIntent);
			finish();
			break;
		}
	}
}
