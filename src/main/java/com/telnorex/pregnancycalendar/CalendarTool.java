package com.telnorex.pregnancycalendar;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Converts dates between the Shamsi (Solar Hijri) and the Gregorian calendar. Shamsi months 1 to 6
 * have 31 days, 7 to 11 have 30, and Esfand has 29, or 30 in a leap year. Leap years follow the
 * 33-year cycle, which agrees with the official calendar for the years around today.
 */
public class CalendarTool {
	// 1 Farvardin 1403 fell on 20 March 2024.
	private static final int BASE_YEAR = 1403;
	private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
	private final Calendar gregorian = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
	private final long baseMillis;

	public CalendarTool() {
		gregorian.clear();
		gregorian.set(2024, Calendar.MARCH, 20);
		baseMillis = gregorian.getTimeInMillis();
	}

	private static boolean isLeap(int year) {
		switch (year % 33) {
		case 1: case 5: case 9: case 13: case 17: case 22: case 26: case 30:
			return true;
		default:
			return false;
		}
	}

	private static int yearLength(int year) {
		return isLeap(year) ? 366 : 365;
	}

	public void setIranianDate(int year, int month, int day) {
		long days = (month <= 6 ? (month - 1) * 31 : 186 + (month - 7) * 30) + day - 1;
		for (int y = BASE_YEAR; y < year; y++)
			days += yearLength(y);
		for (int y = year; y < BASE_YEAR; y++)
			days -= yearLength(y);
		gregorian.setTimeInMillis(baseMillis + days * DAY_MILLIS);
	}

	/** month is 1 to 12 */
	public void setGregorianDate(int year, int month, int day) {
		gregorian.clear();
		gregorian.set(year, month - 1, day);
	}

	/** "year/month/day", month 1 to 12 */
	public String getGregorianDate() {
		return gregorian.get(Calendar.YEAR) + "/" + (gregorian.get(Calendar.MONTH) + 1) + "/"
				+ gregorian.get(Calendar.DAY_OF_MONTH);
	}

	/** "year/month/day", month 1 to 12 */
	public String getIranianDate() {
		int days = (int) ((gregorian.getTimeInMillis() - baseMillis) / DAY_MILLIS);
		int year = BASE_YEAR;
		while (days < 0)
			days += yearLength(--year);
		while (days >= yearLength(year))
			days -= yearLength(year++);
		int month = days < 186 ? days / 31 + 1 : (days - 186) / 30 + 7;
		int day = days < 186 ? days % 31 + 1 : (days - 186) % 30 + 1;
		return year + "/" + month + "/" + day;
	}
}
