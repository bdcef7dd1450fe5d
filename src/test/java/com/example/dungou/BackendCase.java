/*
 * Each test class that extends it gets a Python backend process started once before its tests and
 * killed after them; the port is read from base_url in strings.xml so app and server agree.
 * waitFor alternates sleeping with idling the main looper so background HTTP replies get
 * delivered, and fromHome and next move from screen to screen by checking the next started Intent.
 */
package com.example.dungou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the backend stand-in of stubs/ on the port of R.string.base_url for the tests of a class. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendCase {
	static Process backend;
	/**
	 * The whole base_url with its trailing slash, to which tests append endpoint paths.
	 */
	static String baseUrl;

	@BeforeClass
	public static void startBackend() throws Exception {
		String strings = new String(Files.readAllBytes(Paths.get("src/main/res/values/strings.xml")), "UTF-8");
		Matcher m = Pattern.compile("\"base_url\">(http://[^:]+:(\\d+)/)<").matcher(strings);
		assertTrue(m.find());
		baseUrl = m.group(1);
		// Paths are relative, so tests must run from the project root; inheritIO puts the server's
		// output into the test log.
		backend = new ProcessBuilder("python3", "stubs/backend/server.py", m.group(2)).inheritIO().start();
		// Polls up to 100 times at 100 ms, about 10 s, for the port to accept a connection; if it
		// never does, setup returns anyway and tests fail on their own requests.
		for (int i = 0; i < 100; i++) {
			try (Socket socket = new Socket("127.0.0.1", Integer.parseInt(m.group(2)))) {
				return;
			} catch (java.io.IOException e) {
				Thread.sleep(100);
			}
		}
	}

	@AfterClass
	public static void stopBackend() throws Exception {
		backend.destroy();
		// Waiting for exit frees the port before the next test class starts its own server.
		backend.waitFor();
	}

	/** Runs the main looper until done holds, while background work goes on. */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Up to 200 rounds of 25 ms, about 5 s; the condition is checked first, so one that
		// already holds returns without idling.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			// Runs the tasks posted to the main looper, where the app's response callbacks are
			// delivered.
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue("timed out", done.getAsBoolean());
	}

	/** Taps an entry of the home screen and opens the screen it starts. */
	static <T extends Activity> T fromHome(int entry, Class<T> screen) throws InterruptedException {
		Main1Activity main = Robolectric.setupActivity(Main1Activity.class);
		main.findViewById(entry).performClick();
		return next(main, screen);
	}

	/** Waits for the screen that from starts, checks its class and opens it. */
	static <T extends Activity> T next(Activity from, Class<T> screen) throws InterruptedException {
		// Only peeks, so the Intent stays queued until getNextStartedActivity removes it; a second
		// next on the same activity then sees the following one.
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// The captured Intent is passed on so the new screen gets its extras, and setup takes it
		// through create, start and resume.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}
}
