/*
 * Follows the app from its launcher intent through the splash, which starts the front menu from a
 * thread of its own after at least three seconds, on to the four screens and the web link that the
 * front menu's buttons open. nextStarted polls for that thread's intent, and start chains
 * launcher, splash and front menu. follow is shared by the other screen tests to go from a tap to
 * the activity it started, built with that intent so its extras reach the new screen. Native
 * graphics mode is what lets the front menu be drawn into real pixels.
 */
package com.telnorex.pregnancycalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start: the launcher activity, the splash and the front menu. It also leaves a picture
 * of the front menu in target/front-menu.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrontMenuTest {

	/** What the activity started, waiting up to ten seconds for a thread of its own to start it. */
	static Intent nextStarted(Activity activity) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			// Each call removes the intent it returns, and the sleep gives the splash's thread
			// time to run.
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next != null)
				return next;
			Thread.sleep(100);
		}
		throw new AssertionError("nothing was started");
	}

	/** Taps the view, then starts and focuses the screen that the tap asked for, as Android would. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T follow(Activity from, int viewId) throws ClassNotFoundException {
		assertTrue(from.findViewById(viewId).performClick());
		Intent next = shadowOf(from).getNextStartedActivity();
		// The component names the class to build; the unchecked cast relies on the caller asking
		// for that type, or the assignment at the call site fails.
		Class<T> screen = (Class<T>) Class.forName(next.getComponent().getClassName());
		return Robolectric.buildActivity(screen, next).setup().windowFocusChanged(true).get();
	}

	static pregnancy_calendar start() throws InterruptedException {
		// The launcher intent is handed to the splash as the intent it was started with.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.telnorex.pregnancycalendar");
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
		Intent next = nextStarted(splash);
		assertTrue(splash.isFinishing());
		assertEquals(pregnancy_calendar.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(pregnancy_calendar.class, next).setup().get();
	}

	@Test
	public void splashHandsOverToTheFrontMenuWhoseButtonsOpenTheirScreens() throws Exception {
		long before = System.currentTimeMillis();
		pregnancy_calendar front = start();
		assertTrue(System.currentTimeMillis() - before >= 3000);

		View decor = front.getWindow().getDecorView();
		Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(picture));
		// The target directory must already exist, or FileOutputStream throws.
		try (FileOutputStream out = new FileOutputStream(new File("target", "front-menu.png"))) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}

		// The two arrays pair up by index; only the weeks screen, the first, is checked for its
		// extra, which asks for week "0".
		Class<?>[] screens = { ShowWeeks.class, registration.class, CalculatingPregnancy.class, about_us.class };
		int[] buttons = { R.id.fimageButton1, R.id.fimageButton2, R.id.fimageButton3, R.id.fimageButton4 };
		for (int i = 0; i < 4; i++) {
			assertTrue(front.findViewById(buttons[i]).performClick());
			Intent next = shadowOf(front).getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
			if (i == 0)
				assertEquals("0", next.getStringExtra("WEEK_NUMBER"));
		}
		assertTrue(front.findViewById(R.id.centerlogo).performClick());
		Intent site = shadowOf(front).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		assertNotNull(site.getData());
	}

	@Test
	public void backDuringTheSplashLeavesTheAppClosed() throws Exception {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		splash.onBackPressed();
		// The wait outlasts the splash's three seconds, so a handover that back failed to cancel
		// would have started by now.
		Thread.sleep(3500);
		assertNull(shadowOf(splash).getNextStartedActivity());
	}
}
