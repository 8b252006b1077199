/*
 * Ignores adSize and adUnitId, which the ads SDK's view uses to size and fetch its banner.
 */
package com.google.ads;

import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * Stand-in for the ad service's banner view, which is not rebuilt here: a plain, empty
 * RelativeLayout that the screens can place in their layouts. loadAd reaches no network.
 */
public class AdView extends RelativeLayout {

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	public void loadAd(AdRequest request) {
	}
}
