/*
 * Drives the about screen, reached through the front menu's fourth button, under Robolectric. Each
 * of its two contact views must start a plain-text send intent with its own single recipient. That
 * intent is left for the system to route while no sender app is registered, and is pinned to the
 * com.google.android.gm package once that and another sender are registered. The shadow package
 * manager is set up between the two taps, so the order of the steps matters.
 */
package com.telnorex.pregnancycalendar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {

	static Intent mailFrom(about_us about, int id) {
		assertTrue(about.findViewById(id).performClick());
		// getNextStartedActivity takes the intent off the shadow's queue, so each call sees only
		// what the latest tap started.
		Intent mail = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("text/plain", mail.getType());
		return mail;
	}

	static void installMailApp(about_us about, String packageName, String activity) throws Exception {
		ShadowPackageManager pm = shadowOf(about.getPackageManager());
		ComponentName compose = new ComponentName(packageName, activity);
		pm.addActivityIfNotPresent(compose);
		IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
		// Without CATEGORY_DEFAULT the filter would not match an implicit send intent, and the app
		// would not count as installed.
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataType("text/plain");
		pm.addIntentFilterForActivity(compose, filter);
	}

	@Test
	public void frontMenuOpensAboutWhoseLinksWriteToTheMakersPreferringGmail() throws Exception {
		pregnancy_calendar front = Robolectric.buildActivity(pregnancy_calendar.class).setup().get();
		about_us about = FrontMenuTest.follow(front, R.id.fimageButton4);

		Intent mail = mailFrom(about, R.id.aboutme);
		assertArrayEquals(new String[] { "developer@mail.example" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertNull(mail.getComponent());

		installMailApp(about, "com.google.android.gm", "com.google.android.gm.ComposeActivityGmail");
		installMailApp(about, "org.mail.example", "org.mail.example.Compose");
		mail = mailFrom(about, R.id.aboutthem);
		assertArrayEquals(new String[] { "info@studio.example" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("com.google.android.gm", mail.getComponent().getPackageName());

		assertTrue(about.findViewById(R.id.rightlogo).performClick());
		assertEquals("اعضای تیم نمونه\nتصویرسازی از طراح نمونه", ShadowToast.getTextOfLatestToast());
		assertTrue(about.findViewById(R.id.gofront).performClick());
		assertTrue(about.isFinishing());
	}
}
