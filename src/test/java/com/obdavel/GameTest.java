/*
 * Drives the real activities under Robolectric against the bundled database. Each test starts from
 * AppSetup.reset, builds screens with setup(), clicks their views and reads the intents they start
 * from the shadow's queue. The tests check the first-run copy, the set list's choice of
 * SetList.str, the question screen's countdown and the answer screen's step to the next row, plus
 * direct DbCon and DataBaseFaltuQuestions calls. The helpers text and assertStarted are static so
 * that SharingTest and UpdateTest can reuse them.
 */
package com.obdavel;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

/** The database, the set list and the game: question, countdown, answer. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		AppSetup.reset();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * getNextStartedActivity removes the intent it returns, so each call checks the next start in
	 * order. A screen that started nothing makes started null, and the test fails on it.
	 */
	static Intent assertStarted(Activity activity, Class<? extends Activity> screen) {
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(screen.getName(), started.getComponent().getClassName());
		return started;
	}

	@Test
	public void firstRunCopiesTheBundledDatabase() {
		// The database must not exist yet, so the copy seen afterwards can only come from the
		// menu's first run.
		assertFalse(app.getDatabasePath(DbCon.DATABASE_NAME).exists());
		Robolectric.buildActivity(MainMenuActivity.class).setup();
		assertEquals(Arrays.asList("Set1", "Set2", "Set3", "Set4", "Set5"), new DbCon(app).getGameName());
	}

	@Test
	public void anExistingDatabaseIsNotOverwritten() throws Exception {
		File file = app.getDatabasePath(DbCon.DATABASE_NAME);
		file.getParentFile().mkdirs();
		// This file is not a database: if either entry screen copied over it, its bytes would
		// change.
		Files.write(file.toPath(), "kept".getBytes());
		Robolectric.buildActivity(MainMenuActivity.class).setup();
		Robolectric.buildActivity(ObdaVel.class).setup();
		assertEquals("kept", new String(Files.readAllBytes(file.toPath())));
	}

	@Test
	public void entryScreenCopiesTheDatabaseAndOpensTheSetList() {
		ObdaVel entry = Robolectric.buildActivity(ObdaVel.class).setup().get();
		assertEquals(5, new DbCon(app).getGameName().size());
		entry.findViewById(R.id.textViewMain).performClick();
		assertStarted(entry, SetList.class);
	}

	@Test
	public void setListChoosesTheSet() {
		AppSetup.installDatabase();
		// Set to 3 to show that choosing a set puts length1 back to 1.
		GameAnswers.length1 = 3;
		SetList list = Robolectric.buildActivity(SetList.class).setup().get();
		// With no set chosen, the label shows Set1. After a choice it shows the name in capitals,
		// as the later check on SET2 shows.
		assertEquals("Your currently selected Set....Set1", text(list, R.id.textViewSetNameList));
		ListView sets = list.findViewById(R.id.listMe);
		assertEquals(5, sets.getCount());
		TextView row = sets.getAdapter().getView(1, null, sets).findViewById(R.id.textView);
		assertEquals("Set2", row.getText().toString());

		sets.performItemClick(row, 1, 1);
		assertEquals("Set2", SetList.str);
		assertEquals(1, GameAnswers.length1);
		assertStarted(list, MainMenuActivity.class);
		assertTrue(list.isFinishing());

		SetList again = Robolectric.buildActivity(SetList.class).setup().get();
		assertEquals("Your currently selected Set....SET2", text(again, R.id.textViewSetNameList));
		again.findViewById(R.id.buttonHomeOfList).performClick();
		assertStarted(again, MainMenuActivity.class);
	}

	@Test
	public void journeyShowsTheQuestionAndCountsDown() {
		MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
		// Set to 4 before the click, yet the screen shows the same first question as
		// wifiOnlyDevicePlays.
		GameAnswers.length1 = 4;
		menu.findViewById(R.id.buttonFaltuJourney).performClick();
		GameQuestions game = Robolectric.buildActivity(GameQuestions.class, assertStarted(menu, GameQuestions.class))
				.setup().get();
		assertEquals("What has keys but can't open locks?", text(game, R.id.textQuestionGameQuest));
		// After one simulated second the countdown reads 88. At 91 seconds, the timed screen below
		// moves on to the answers by itself.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("88", text(game, R.id.textViewTimeGameQuest));
		game.findViewById(R.id.buttonHomeGameQuest).performClick();
		assertStarted(game, MainMenuActivity.class);
		game.findViewById(R.id.buttonIKnowGameQuest).performClick();
		assertStarted(game, GameAnswers.class);

		// A second screen, with Set2 chosen and built without an intent, checks the time-out path.
		SetList.str = "Set2";
		GameQuestions timed = Robolectric.buildActivity(GameQuestions.class).setup().get();
		assertEquals("What has one eye but can't see?", text(timed, R.id.textQuestionGameQuest));
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(91));
		assertStarted(timed, GameAnswers.class);
		assertTrue(timed.isFinishing());
	}

	@Test
	public void answerThenNextQuestionThenMenu() {
		AppSetup.installDatabase();
		GameAnswers answers = Robolectric.buildActivity(GameAnswers.class).setup().get();
		assertEquals("A piano", text(answers, R.id.textQuestionGameAnswer));
		answers.findViewById(R.id.buttonGameNextAnswers).performClick();
		assertEquals(2, GameAnswers.length1);
		GameQuestions next = Robolectric.buildActivity(GameQuestions.class, assertStarted(answers, GameQuestions.class))
				.setup().get();
		assertEquals("What gets wetter the more it dries?", text(next, R.id.textQuestionGameQuest));
		answers.findViewById(R.id.buttonHomeGameAnswer).performClick();
		assertStarted(answers, MainMenuActivity.class);

		// After the fifth answer, next leads back to the menu instead of to another question
		// screen.
		GameAnswers.length1 = 5;
		GameAnswers last = Robolectric.buildActivity(GameAnswers.class).setup().get();
		assertEquals("Your age", text(last, R.id.textQuestionGameAnswer));
		last.findViewById(R.id.buttonGameNextAnswers).performClick();
		assertStarted(last, MainMenuActivity.class);
	}

	@Test
	public void wifiOnlyDevicePlays() {
		// With no mobile network info at all, the menu, the game and the share button still work.
		AppSetup.wifiOnly();
		MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
		menu.findViewById(R.id.buttonFaltuJourney).performClick();
		GameQuestions game = Robolectric.buildActivity(GameQuestions.class, assertStarted(menu, GameQuestions.class))
				.setup().get();
		assertEquals("What has keys but can't open locks?", text(game, R.id.textQuestionGameQuest));
		GameAnswers answers = Robolectric.buildActivity(GameAnswers.class).setup().get();
		answers.findViewById(R.id.buttonShareBakwasGameAnswer).performClick();
		assertStarted(answers, ShareBakwas.class);
	}

	@Test
	public void databaseCalls() {
		AppSetup.installDatabase();
		DbCon data = new DbCon(app);
		assertTrue(data.checkDataBase());
		assertEquals("What has keys but can't open locks?", data.getGameNameQuestion().get(0));
		SetList.str = "Set3";
		// Set3 has five questions. A set with no table, Set9, gives an empty list rather than an
		// error.
		assertEquals(5, data.getGameNameQuestion().size());
		SetList.str = "Set9";
		assertTrue(data.getGameNameQuestion().isEmpty());

		SetList.str = "Set3";
		GameAnswers.length1 = 2;
		DataBaseFaltuQuestions questions = new DataBaseFaltuQuestions(app);
		questions.openDataBase();
		// Reads row 2 of Set3 through the read-only helper; its answer is read from the
		// returnAnswer field.
		assertEquals("What has a head and a tail but no body?", questions.ViewDatabase());
		assertEquals("A coin", questions.returnAnswer);
		questions.close();

		data.deleteAll();
		assertTrue(data.getGameName().isEmpty());
	}
}
