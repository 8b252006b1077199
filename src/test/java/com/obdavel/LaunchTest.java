/*
 * Builds the splash screen and checks that nothing starts at once. It then waits 2.5 seconds of
 * real time for the splash's two-second delay, and checks that the intent it starts carries the
 * com.MainMenuActivity action, which the manifest resolves to MainMenuActivity.
 */
package com.obdavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void splashOpensTheMainMenuAfterTwoSeconds() throws Exception {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		assertNull(shadowOf(splash).getNextStartedActivity());

		Thread.sleep(2500);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals("com.MainMenuActivity", next.getAction());
		assertEquals(MainMenuActivity.class.getName(),
				splash.getPackageManager().resolveActivity(next, 0).activityInfo.name);
	}
}
