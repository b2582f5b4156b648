package com.telnorex.pregnancycalendar;

import java.util.Calendar;

public class Utilities {
	// Spelled as CalculatingPregnancy.monthname spells them; index 0 is Farvardin.
	private static final String[] MONTH_NAMES = "فروردین اردیبهشت خرداد تیر مرداد شهریور مهر آبان آذر دی بهمن اسفند"
			.split(" ");

	/**
	 * Today's Shamsi date as "year/month/day/monthname", month 1 to 12.
	 */
	public static String getCurrentShamsidate() {
		Calendar now = Calendar.getInstance();
		CalendarTool ct = new CalendarTool();
		ct.setGregorianDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1,
				now.get(Calendar.DAY_OF_MONTH));
		String date = ct.getIranianDate();
		int month = Integer.parseInt(date.split("/")[1]);
		return date + "/" + MONTH_NAMES[month - 1];
	}
}
