/*
 * Each test starts with reset statics and an installed database. It then drives the e-mail form,
 * the question screen's Facebook dialog, the main menu's page button or the ad banners, with the
 * network either left as Robolectric provides it or turned off through AppSetup.offline. Facebook
 * posts are read back from the stub's posts list, and toasts from ShadowToast.
 */
package com.obdavel;

import static com.obdavel.GameTest.assertStarted;
import static com.obdavel.GameTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.facebook.android.Facebook;
import com.google.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Sharing a question by e-mail and on Facebook, the Facebook page, and the ads. */
@RunWith(RobolectricTestRunner.class)
public class SharingTest {

	@Before
	public void setUp() {
		AppSetup.reset();
		AppSetup.installDatabase();
	}

	private static MainMenuActivity menu() {
		return Robolectric.buildActivity(MainMenuActivity.class).setup().get();
	}

	private static GameQuestions game() {
		return Robolectric.buildActivity(GameQuestions.class).setup().get();
	}

	/**
	 * Builds a fresh form, fills all four fields and presses submit. The form is returned so the
	 * caller can read what it started or toasted.
	 */
	private static ShareBakwas fill(String name, String email, String question, String answer) {
		ShareBakwas form = Robolectric.buildActivity(ShareBakwas.class).setup().get();
		((EditText) form.findViewById(R.id.editTextNameShare)).setText(name);
		((EditText) form.findViewById(R.id.editTextEmailShare)).setText(email);
		((EditText) form.findViewById(R.id.editTextQuestionShare)).setText(question);
		((EditText) form.findViewById(R.id.editTextAnswerShare)).setText(answer);
		form.findViewById(R.id.buttonSubmitShare).performClick();
		return form;
	}

	/** The question screen's Facebook button, then an item of its dialog. */
	private static void shareItem(GameQuestions game, int item) {
		game.findViewById(R.id.buttonFacebookGameQuest).performClick();
		// Item 0 shares the question and item 1 signs out, as the tests below show.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
	}

	/**
	 * Looks only at direct children of the given layout, so a banner nested deeper would not
	 * count.
	 */
	private static boolean hasAdView(Activity activity, int layout) {
		ViewGroup group = activity.findViewById(layout);
		for (int i = 0; i < group.getChildCount(); i++) {
			if (group.getChildAt(i) instanceof AdView) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void shareSendsTheQuestionByEmail() {
		MainMenuActivity menu = menu();
		menu.findViewById(R.id.buttonShareBakwas).performClick();
		assertStarted(menu, ShareBakwas.class);

		ShareBakwas form = fill("Asha", "asha@example.com", "What has keys?", "A piano");
		Intent mail = shadowOf(form).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("message/rfc822", mail.getType());
		String text = mail.getStringExtra(Intent.EXTRA_TEXT);
		// The body is only checked to contain each field, not for their order or labels.
		for (String field : new String[] { "Asha", "asha@example.com", "What has keys?", "A piano" }) {
			assertTrue(text, text.contains(field));
		}
	}

	@Test
	public void shareNeedsEveryFieldAndTheInternet() {
		// One empty field is enough to block the mail.
		ShareBakwas form = fill("Asha", "asha@example.com", "What has keys?", "");
		assertNull(shadowOf(form).getNextStartedActivity());
		assertEquals("Please fill in all the fields", ShadowToast.getTextOfLatestToast());
		form.findViewById(R.id.buttonHomeShareBakwas).performClick();
		assertStarted(form, MainMenuActivity.class);

		// When offline, the menu refuses to open the form at all and shows a toast instead.
		AppSetup.offline();
		MainMenuActivity menu = menu();
		menu.findViewById(R.id.buttonShareBakwas).performClick();
		assertNull(shadowOf(menu).getNextStartedActivity());
		assertEquals("Please Connect to the internet", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void facebookPostsTheQuestionOnScreen() throws Exception {
		GameQuestions game = game();
		shareItem(game, 0);
		Intent share = assertStarted(game, ShareOnFacebook.class);
		String question = text(game, R.id.textQuestionGameQuest);
		assertEquals(question, share.getStringExtra("facebookMessage"));

		ShareOnFacebook post = Robolectric.buildActivity(ShareOnFacebook.class, share).setup().get();
		post.findViewById(R.id.FacebookShareButton).performClick();
		// The stub's posts list is static and is kept across tests, so only its last entry is
		// checked.
		assertArrayEquals(new String[] { "me/feed", question }, Facebook.posts.get(Facebook.posts.size() - 1));
		assertEquals("Posted to your wall", ShadowToast.getTextOfLatestToast());
		assertTrue(post.isFinishing());
	}

	@Test
	public void facebookLogoutAndOffline() {
		GameQuestions game = game();
		// Item 0 leaves a signed-in session behind, so the first logout succeeds and the second
		// finds none.
		shareItem(game, 0);
		shareItem(game, 1);
		assertEquals("You are successfully logged out", ShadowToast.getTextOfLatestToast());
		shareItem(game, 1);
		assertEquals("You are not logged in currently", ShadowToast.getTextOfLatestToast());

		AppSetup.offline();
		// Drops the ShareOnFacebook start left by the first share, so the null check below sees
		// only what happens offline.
		shadowOf(game).clearNextStartedActivities();
		shareItem(game, 0);
		assertEquals("Please Connect to the Internet", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(game).getNextStartedActivity());
	}

	@Test
	public void facebookPageOpensInTheBrowserWhenOnline() {
		MainMenuActivity menu = menu();
		menu.findViewById(R.id.buttonFBStatus).performClick();
		Intent page = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("http://www.facebook.com/pages/Sample-Page/100000000000000", page.getDataString());

		// When offline, the page button starts nothing and shows the menu's toast.
		AppSetup.offline();
		MainMenuActivity offline = menu();
		offline.findViewById(R.id.buttonFBStatus).performClick();
		assertNull(shadowOf(offline).getNextStartedActivity());
		assertEquals("Please Connect to the internet", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void adsShowOnlyWhenOnline() {
		// Each call builds a new screen, so each check reads what that screen did at its own
		// start, with the network as it was then set.
		assertTrue(hasAdView(menu(), R.id.relativeMainMenu));
		assertTrue(hasAdView(game(), R.id.relativeGameQuestion));

		AppSetup.offline();
		assertFalse(hasAdView(menu(), R.id.relativeMainMenu));
		assertFalse(hasAdView(game(), R.id.relativeGameQuestion));
	}
}
