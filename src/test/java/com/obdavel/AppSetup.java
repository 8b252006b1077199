/*
 * Gives the Robolectric tests one place to put the game's static state back, to install the
 * bundled database by running the main menu once, and to set the shadowed ConnectivityManager's
 * mobile and Wi-Fi entries.
 */
package com.obdavel;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

/** What the tests share: the app's statics reset, the first run's database, the network off. */
final class AppSetup {

	private AppSetup() {
	}

	/** The statics outlive a test; each test starts as a new game would. */
	static void reset() {
		SetList.str = null;
		// length1 is the 1-based row of the current question, so 1 is the set's first question.
		GameAnswers.length1 = 1;
	}

	/** The main menu copies the bundled database on first run. */
	static void installDatabase() {
		Robolectric.buildActivity(MainMenuActivity.class).setup();
	}

	/** Mobile data and Wi-Fi disconnected. */
	static void offline() {
		for (int type : new int[] { ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI }) {
			connectivity().setNetworkInfo(type, ShadowNetworkInfo.newInstance(
					NetworkInfo.DetailedState.DISCONNECTED, type, 0, false, NetworkInfo.State.DISCONNECTED));
		}
	}

	/** A device with no mobile radio (no mobile network) on Wi-Fi. */
	static void wifiOnly() {
		// A null entry makes getNetworkInfo(TYPE_MOBILE) return null, which is what a device with
		// no mobile radio reports.
		connectivity().setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		connectivity().setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
	}

	private static ShadowConnectivityManager connectivity() {
		return shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE));
	}
}
