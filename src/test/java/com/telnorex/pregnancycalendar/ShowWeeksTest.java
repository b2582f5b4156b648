/*
 * Checks the weeks screen, which shows one of forty week bodies and highlights that week's button
 * in a horizontal strip. The week comes from the WEEK_NUMBER extra as a zero-based string, so "N"
 * opens week N+1, and "40" falls back to week 1. assertShows checks a week's button, drawable,
 * caption and body against each other, looking resources up by name because they are numbered 1 to
 * 40.
 */
package com.telnorex.pregnancycalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShowWeeksTest {

	static int id(ShowWeeks screen, String name, String type) {
		// Returns 0 when no resource of that name and type exists, which then fails the
		// comparisons that use it.
		return screen.getResources().getIdentifier(name, type, screen.getPackageName());
	}

	static int drawable(View view) {
		// The shadow records which resource the drawable was made from, so images are compared by
		// id.
		return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
	}

	/** Week N's button alone is selected, with its caption and body; every other body is hidden. */
	static void assertShows(ShowWeeks screen, int week) {
		// The selected button is found by its tag scrollBTag; a deselected one has an empty tag
		// and its w drawable, as checked further down.
		View selected = screen.findViewById(R.id.horizontalScrollView1).findViewWithTag("scrollBTag");
		assertEquals(id(screen, "imageButton" + week, "id"), selected.getId());
		assertEquals(id(screen, "b" + week, "drawable"), drawable(selected));
		assertEquals(screen.getString(id(screen, "week_above_image_" + week, "string")),
				((TextView) screen.findViewById(R.id.textView4)).getText().toString());
		for (int n = 1; n <= 40; n++)
			assertEquals("body of week " + n, n == week ? View.VISIBLE : View.GONE,
					screen.findViewById(id(screen, "bodyw" + n, "id")).getVisibility());
	}

	static ShowWeeks open(String weekNumber) {
		Intent intent = new Intent().putExtra("WEEK_NUMBER", weekNumber);
		ShowWeeks screen = Robolectric.buildActivity(ShowWeeks.class, intent).setup()
				.windowFocusChanged(true).get();
		// Work posted during setup is run before the screen is checked.
		shadowOf(Looper.getMainLooper()).idle();
		return screen;
	}

	@Test
	public void frontMenuOpensWeekOneAndWeekButtonsSwitch() throws Exception {
		pregnancy_calendar front = Robolectric.buildActivity(pregnancy_calendar.class).setup().get();
		ShowWeeks screen = FrontMenuTest.follow(front, R.id.fimageButton1);
		shadowOf(Looper.getMainLooper()).idle();
		assertShows(screen, 1);
		// Week 1 also shows its large picture in imageView1.
		assertEquals(R.drawable.week1, drawable(screen.findViewById(R.id.imageView1)));

		assertTrue(screen.findViewById(R.id.imageButton5).performClick());
		shadowOf(Looper.getMainLooper()).idle();
		assertShows(screen, 5);
		ImageButton old = (ImageButton) screen.findViewById(R.id.imageButton1);
		assertEquals(R.drawable.w1, drawable(old));
		assertEquals("", old.getTag());

		assertTrue(screen.findViewById(R.id.rightlogo).performClick());
		assertEquals(Intent.ACTION_VIEW, shadowOf(screen).getNextStartedActivity().getAction());
		assertTrue(screen.findViewById(R.id.gofront).performClick());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void zeroBasedWeekNumberOpensTheWeekAfterIt() {
		assertShows(open("0"), 1);
		assertShows(open("4"), 5);
		assertShows(open("5"), 6);
		ShowWeeks last = open("39");
		assertShows(last, 40);
		// the strip is scrolled so that week 40, at its far end, is in sight
		assertTrue(last.findViewById(R.id.horizontalScrollView1).getScrollX() > 0);
		// a value outside 0 to 39 opens week 1, and gofront still closes the screen
		ShowWeeks outside = open("40");
		assertShows(outside, 1);
		assertTrue(outside.findViewById(R.id.gofront).performClick());
		assertTrue(outside.isFinishing());
	}
}
