package com.facebook.android;

/**
 * Stand-in for the Facebook service's error, which is not rebuilt here.
 */
public class FacebookError extends RuntimeException {

	public FacebookError(String message) {
		super(message);
	}
}
