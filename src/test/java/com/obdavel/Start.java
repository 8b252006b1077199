/*
 * Walks the launch path the way Android would. It asks the package manager for com.obdavel's
 * launcher intent, builds the activity it names, and waits 2.5 seconds of real time for the splash
 * to start its next screen. It then resolves that intent through the manifest and builds that
 * screen too. Each screen's view tree is printed depth-first, one line per TextView, which
 * includes buttons and edit texts since they extend TextView.
 */
package com.obdavel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does: the launcher intent of com.obdavel, then the screen that the
 * splash starts. Prints each screen's class and the texts of its views. Run it with
 * mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
		Intent intent = packageManager.getLaunchIntentForPackage("com.obdavel");
		Activity splash = open(intent, intent.getComponent().getClassName());
		Thread.sleep(2500);
		Intent next = shadowOf(splash).getNextStartedActivity();
		// The class is taken from resolveActivity, because the splash's intent is matched by its
		// action.
		open(next, packageManager.resolveActivity(next, 0).activityInfo.name);
	}

	private static Activity open(Intent intent, String className) throws Exception {
		Class<? extends Activity> screen = Class.forName(className).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
		System.out.println("== " + screen.getSimpleName());
		print(activity.getWindow().getDecorView());
		return activity;
	}

	private static void print(View view) {
		if (view instanceof TextView) {
			System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
