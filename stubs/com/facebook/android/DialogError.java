package com.facebook.android;

/**
 * Stand-in for the Facebook sign-in service's dialog error, which is not rebuilt here.
 */
public class DialogError extends Exception {
}
