/*
 * Unlike the SDK, authorize shows no dialog and calls onComplete at once with an empty Bundle, and
 * the app id is ignored.
 */
package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Facebook sign-in and posting service, which is not rebuilt here and reaches no
 * network. authorize signs the user in and logout signs out; the signed-in state lasts across
 * screens, as a kept token would. Each post that request makes is kept in memory, in posts.
 */
public class Facebook {

	/** Each post made while signed in: its graph path and its message. */
	public static final List<String[]> posts = new ArrayList<String[]>();

	private static boolean signedIn;

	public Facebook(String appId) {
	}

	public interface DialogListener {
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}

	public void authorize(Activity activity, String[] permissions, int activityCode, DialogListener listener) {
		signedIn = true;
		listener.onComplete(new Bundle());
	}

	public boolean isSessionValid() {
		return signedIn;
	}

	public String logout(Context context) throws MalformedURLException, IOException {
		signedIn = false;
		return "true";
	}

	public String request(String graphPath, Bundle parameters, String httpMethod) {
		if (!signedIn) {
			throw new FacebookError("Not signed in");
		}
		posts.add(new String[] { graphPath, parameters.getString("message") });
		return "{\"id\":\"" + posts.size() + "\"}";
	}
}
