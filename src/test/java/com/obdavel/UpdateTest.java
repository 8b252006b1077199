/*
 * Serves a database file over HTTP from an in-process server on the loopback address, points
 * SetList.updateUrl at it and presses the set list's check-updates button. AsyncTask work is held
 * in a PausedExecutorService until finishDownload runs it and idles the main looper, so a test can
 * see the progress dialog before the download ends. The cases cover a file with more sets, the
 * same file as bundled, no network and a refused connection.
 */
package com.obdavel;

import static android.os.Looper.getMainLooper;
import static com.obdavel.GameTest.assertStarted;
import static com.obdavel.GameTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;

/** The set list's update from the update server's stand-in, served on this machine. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

	/**
	 * setUp makes this AsyncTask's executor; tasks queue here and run only on runAll.
	 */
	private final PausedExecutorService executor = new PausedExecutorService();
	private HttpServer server;

	@Before
	public void setUp() {
		AppSetup.reset();
		AppSetup.installDatabase();
		ShadowPausedAsyncTask.overrideExecutor(executor);
	}

	@After
	public void tearDown() {
		if (server != null) {
			server.stop(0);
		}
		executor.shutdownNow();
	}

	private void serve(String file) throws Exception {
		byte[] database = Files.readAllBytes(Paths.get(file));
		// Port 0 lets the system pick a free port, which is read back below to build the URL.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			// Every path gets the same file with its exact length, so the requested name does not
			// matter.
			exchange.sendResponseHeaders(200, database.length);
			try (OutputStream body = exchange.getResponseBody()) {
				body.write(database);
			}
		});
		server.start();
		SetList.updateUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/ObdaVel.sqlite";
	}

	private SetList checkUpdates() {
		SetList list = Robolectric.buildActivity(SetList.class).setup().get();
		list.findViewById(R.id.buttonCheckUpdatesOfList).performClick();
		return list;
	}

	private void finishDownload() {
		// The download runs on this thread, and idling the looper then delivers the task's result
		// steps queued on the main thread.
		executor.runAll();
		shadowOf(getMainLooper()).idle();
	}

	@Test
	public void updateBringsTheNewerSets() throws Exception {
		serve("stubs/update-server/ObdaVel.sqlite");
		SetList list = checkUpdates();
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		finishDownload();

		assertFalse(progress.isShowing());
		assertEquals("Database Updated", ShadowToast.getTextOfLatestToast());
		ListView sets = list.findViewById(R.id.listMe);
		// There are seven sets after the update, two more than the bundled five, and the seventh
		// set's question is read from the new file.
		assertEquals(7, sets.getCount());
		sets.performItemClick(null, 6, 6);
		assertEquals("Set7", SetList.str);
		GameQuestions game = Robolectric.buildActivity(GameQuestions.class).setup().get();
		assertEquals("What invention lets you look right through a wall?", text(game, R.id.textQuestionGameQuest));
	}

	@Test
	public void wifiOnlyDeviceUpdates() throws Exception {
		AppSetup.wifiOnly();
		serve("stubs/update-server/ObdaVel.sqlite");
		checkUpdates();
		finishDownload();
		assertEquals("Database Updated", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void noNewerSetsIsNothingToUpdate() throws Exception {
		// Serves the bundled file back, so the update has no newer sets to add.
		serve("src/main/assets/ObdaVel.sqlite");
		checkUpdates();
		finishDownload();
		assertEquals("There is nothing to be updated", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void offlineDownloadsNothing() {
		AppSetup.offline();
		checkUpdates();
		assertEquals("Please connect to the internet", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
		// runAll returns how many tasks it ran; zero means no download was queued.
		assertEquals(0, executor.runAll());
	}

	@Test
	public void failedDownloadGoesBackToTheMenu() throws Exception {
		// The socket is bound and then closed, so a connection to its port is refused. The failed
		// download sends the player to the menu and keeps the five bundled sets.
		try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			SetList.updateUrl = "http://127.0.0.1:" + closed.getLocalPort() + "/ObdaVel.sqlite";
		}
		SetList list = checkUpdates();
		finishDownload();
		assertStarted(list, MainMenuActivity.class);
		assertTrue(list.isFinishing());
		assertEquals(5, new DbCon(list).getGameName().size());
	}
}
