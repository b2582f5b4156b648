/*
 * Exercises the date picker that turns a chosen Shamsi date into a pregnancy week. It opens on
 * today's date, refuses to submit while a month or day is blank, and otherwise starts ShowWeeks
 * with a WEEK_NUMBER of 39 less the whole weeks ahead, held at 0. Taps go through real touch
 * events, so buttons made unclickable at a limit stay inert. openOn rewrites the screen's idea of
 * today, so the limit tests do not depend on the calendar date; expected dates come from ICU's
 * Persian calendar and from CalendarTool.
 */
package com.telnorex.pregnancycalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.icu.util.Calendar;
import android.icu.util.ULocale;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalculatingPregnancyTest {

	/** A finger's tap: a view that is not clickable does not react. */
	static void tap(CalculatingPregnancy calc, int id) {
		View v = calc.findViewById(id);
		long t = SystemClock.uptimeMillis();
		// A down and an up at the same point count as a click only if the view is clickable,
		// unlike performClick, which would run the listener on a disabled button too.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
		// The view posts its click to the main looper, so the looper is run before the caller
		// reads the screen.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void tap(CalculatingPregnancy calc, int id, int times) {
		for (int i = 0; i < times; i++)
			tap(calc, id);
	}

	static String text(CalculatingPregnancy calc, int id) {
		return ((TextView) calc.findViewById(id)).getText().toString();
	}

	/** Days from today to the Shamsi date on the screen, by ICU's Persian calendar. */
	static long daysAhead(CalculatingPregnancy calc) {
		Calendar persian = Calendar.getInstance(new ULocale("fa_IR@calendar=persian"));
		persian.setTimeInMillis(System.currentTimeMillis());
		long today = persian.get(Calendar.JULIAN_DAY);
		// monthNumber maps the shown month name back to 1 to 12, while ICU months start at 0.
		// JULIAN_DAY counts whole days, so the time of day carried over from now does not change
		// the difference.
		persian.set(Integer.parseInt(text(calc, R.id.yeartext)), calc.monthNumber(text(calc, R.id.monthtext)) - 1,
				Integer.parseInt(text(calc, R.id.daytext)));
		return persian.get(Calendar.JULIAN_DAY) - today;
	}

	@Test
	public void frontMenuOpensTheCalculatorWhichOpensTheWeekOfAChosenDate() throws Exception {
		pregnancy_calendar front = Robolectric.buildActivity(pregnancy_calendar.class).setup().get();
		CalculatingPregnancy calc = FrontMenuTest.follow(front, R.id.fimageButton3);

		Calendar persian = Calendar.getInstance(new ULocale("fa_IR@calendar=persian"));
		persian.setTimeInMillis(System.currentTimeMillis());
		assertEquals("" + persian.get(Calendar.YEAR), text(calc, R.id.yeartext));
		// monthname is indexed from 1, so ICU's 0-based month is shifted up by one.
		assertEquals(calc.monthname[persian.get(Calendar.MONTH) + 1], text(calc, R.id.monthtext));
		assertEquals("" + persian.get(Calendar.DAY_OF_MONTH), text(calc, R.id.daytext));

		tap(calc, R.id.plusmonth);
		// Changing the month blanks the day, so this submit is refused.
		tap(calc, R.id.submitform);
		assertEquals("لطفا روز را انتخاب نمایید.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(calc).getNextStartedActivity());

		tap(calc, R.id.plusday);
		if (daysAhead(calc) % 7 == 0) // a whole number of weeks would hang on the second
			tap(calc, R.id.plusday);
		long days = daysAhead(calc);
		tap(calc, R.id.submitform);
		Intent weeks = shadowOf(calc).getNextStartedActivity();
		assertEquals(ShowWeeks.class.getName(), weeks.getComponent().getClassName());
		// For example, 10 days ahead gives 10 / 7 = 1 and "38"; 300 days ahead would give 39 - 42,
		// which is held at "0".
		assertEquals("" + Math.max(0, 39 - days / 7), weeks.getStringExtra("WEEK_NUMBER"));
	}

	@Test
	public void submitWithoutAMonthToastsAndStartsNothing() {
		CalculatingPregnancy calc = Robolectric.buildActivity(CalculatingPregnancy.class).setup().get();
		calc.plusyear(null); // a change of year clears the month
		tap(calc, R.id.submitform);
		assertEquals("لطفا ماه را انتخاب نمایید.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(calc).getNextStartedActivity());
	}

	@Test
	public void shamsiDatesConvertToGregorian() {
		CalendarTool ct = new CalendarTool();
		ct.setIranianDate(1403, 1, 1);
		assertEquals("2024/3/20", ct.getGregorianDate());
		// 1403/7/1 is 6 * 31 = 186 days after 1 Farvardin, and 20 March plus 186 days is 22
		// September.
		ct.setIranianDate(1403, 7, 1);
		assertEquals("2024/9/22", ct.getGregorianDate());
		// 1403 % 33 is 17, a leap year, so Esfand 30 is day 336 + 29 = 365 counted from 20 March
		// 2024, which is 20 March 2025.
		ct.setIranianDate(1403, 12, 30);
		assertEquals("2025/3/20", ct.getGregorianDate());
		ct.setIranianDate(1404, 1, 1);
		assertEquals("2025/3/21", ct.getGregorianDate());
		// 1399 % 33 is 13, also leap. Its day 365 less the 1461 days of 1399 to 1402 lands 1096
		// days before the base, on 20 March 2021.
		ct.setIranianDate(1399, 12, 30);
		assertEquals("2021/3/20", ct.getGregorianDate());
	}

	/** The screen as if today were the given Shamsi date. */
	static CalculatingPregnancy openOn(int year, int month, int day) {
		CalculatingPregnancy calc = Robolectric.buildActivity(CalculatingPregnancy.class).setup().get();
		// The screen takes today from these string fields, so they and the three shown texts are
		// overwritten together; monthname is indexed from 1.
		calc.cdyear = "" + year;
		calc.cdmonth = "" + month;
		calc.cdday = "" + day;
		calc.cdmonthname = calc.monthname[month];
		((TextView) calc.findViewById(R.id.yeartext)).setText(calc.cdyear);
		((TextView) calc.findViewById(R.id.monthtext)).setText(calc.cdmonthname);
		((TextView) calc.findViewById(R.id.daytext)).setText(calc.cdday);
		return calc;
	}

	@Test
	public void plusAndMinusStopAtTheMonthAndDayLimits() {
		// from Farvardin, the current year reaches Dey at most, and minus stops at Farvardin
		CalculatingPregnancy calc = openOn(1403, 1, 29);
		tap(calc, R.id.plusmonth, 12);
		assertEquals("دی", text(calc, R.id.monthtext));
		assertFalse(calc.findViewById(R.id.plusmonth).isClickable());
		tap(calc, R.id.minusmonth, 12);
		assertEquals("فروردین", text(calc, R.id.monthtext));
		assertFalse(calc.findViewById(R.id.minusmonth).isClickable());
		// in today's month the day runs from today to 31
		tap(calc, R.id.plusday, 5);
		assertEquals("31", text(calc, R.id.daytext));
		assertFalse(calc.findViewById(R.id.plusday).isClickable());
		tap(calc, R.id.minusday, 5);
		assertEquals("29", text(calc, R.id.daytext));

		// from Mehr, the next year reaches Tir (today's month less 3); its Mehr has 30 days
		calc = openOn(1403, 7, 1);
		calc.plusyear(null);
		assertEquals("1404", text(calc, R.id.yeartext));
		assertTrue(calc.findViewById(R.id.minusyear).isClickable());
		assertFalse(calc.findViewById(R.id.plusyear).isClickable());
		tap(calc, R.id.plusmonth, 12);
		assertEquals("تیر", text(calc, R.id.monthtext));
		assertFalse(calc.findViewById(R.id.plusmonth).isClickable());
		tap(calc, R.id.minusmonth, 12);
		assertEquals("فروردین", text(calc, R.id.monthtext));
		tap(calc, R.id.plusmonth, 3);
		tap(calc, R.id.minusyear);
		assertEquals("1403", text(calc, R.id.yeartext));
		tap(calc, R.id.plusmonth, 3);
		assertEquals("دی", text(calc, R.id.monthtext));
		// Dey is not today's month, so the day runs the whole 1 to 30 and the extra taps do
		// nothing.
		tap(calc, R.id.plusday, 35);
		assertEquals("30", text(calc, R.id.daytext));
		tap(calc, R.id.minusday, 35);
		assertEquals("1", text(calc, R.id.daytext));
	}

	@Test
	public void esfandAndTheMonthsLastDayKeepTheDateInsideTheMonth() {
		// in Esfand the current year has no later month: plus shows Esfand, and both turn off
		CalculatingPregnancy calc = openOn(1403, 12, 10);
		tap(calc, R.id.plusmonth);
		assertEquals("اسفند", text(calc, R.id.monthtext));
		assertFalse(calc.findViewById(R.id.plusmonth).isClickable());
		assertFalse(calc.findViewById(R.id.minusmonth).isClickable());

		// on Mehr 30, the month's last day, plus from a blank day stops at today
		calc = openOn(1403, 7, 30);
		tap(calc, R.id.plusmonth);
		tap(calc, R.id.minusmonth);
		// Today is the last day of Mehr, so the first tap shows 30 and no other day is offered
		// either way.
		tap(calc, R.id.plusday, 2);
		assertEquals("30", text(calc, R.id.daytext));
		assertFalse(calc.findViewById(R.id.plusday).isClickable());
		assertFalse(calc.findViewById(R.id.minusday).isClickable());

		// a day raised to its limit can be chosen again after a change of month
		calc = openOn(1403, 1, 29);
		tap(calc, R.id.plusmonth);
		tap(calc, R.id.plusday, 3);
		tap(calc, R.id.minusmonth);
		tap(calc, R.id.plusday);
		assertEquals("30", text(calc, R.id.daytext));
	}
}
