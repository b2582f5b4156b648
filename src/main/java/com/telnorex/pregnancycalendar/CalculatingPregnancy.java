/*
 * Lets the user pick an expected childbirth date on the Solar Hijri calendar with plus and minus
 * buttons for year, month and day. It then turns that date into a zero-based pregnancy week and
 * opens ShowWeeks with it. The picked date exists only in the three TextViews. Each handler reads
 * them back, changes one part, and switches buttons on or off by setting clickable and swapping
 * the image, keeping the choice between today and nine months ahead. Today's date, read once in
 * onCreate into the cd fields, is the lower bound for every step. Changing the year resets month
 * and day to placeholder words, and changing the month resets the day, so a later field is always
 * picked after an earlier one.
 */
package com.telnorex.pregnancycalendar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;

public class CalculatingPregnancy extends Activity {
	/**
	 * Today's Solar Hijri date, kept as strings and filled once in onCreate; every bound in the
	 * handlers below is compared against these.
	 */
	public String cdyear;
	public String cdday;
	public String cdmonth;
	String cdmonthname;
	/**
	 * Index 0 is empty so that indexes 1 to 12 equal month numbers; every lookup loops from 1, so
	 * a name that is not found leaves the caller's default.
	 */
	public String[] monthname = { "", "فروردین", "اردیبهشت", "خرداد", "تیر",
			"مرداد", "شهریور", "مهر", "آبان",
			"آذر", "دی", "بهمن", "اسفند"};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.turn_to_show, R.anim.stay);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.select_childbirth_form);

		// The result is split on '/' and read as year, month, day and month name; index 3 is what
		// the month field shows, and the handlers later match it against monthname.
		String[] currentDate = Utilities.getCurrentShamsidate().split("\\/");
		cdyear = currentDate[0];
		cdmonth = currentDate[1];
		cdday = currentDate[2];
		cdmonthname = currentDate[3];

		// set default date
		TextView yearTV = (TextView) findViewById(R.id.yeartext);
		yearTV.setText(cdyear);
		TextView monthTV = (TextView) findViewById(R.id.monthtext);
		monthTV.setText(cdmonthname);
		TextView dayTV = (TextView) findViewById(R.id.daytext);
		dayTV.setText(cdday);

		// set buttons status according to current month
		ImageButton plusyearImageButton = (ImageButton) findViewById(R.id.plusyear);
		// The picker opens on today, the earliest allowed date, so both year buttons and every
		// minus start off; plus year may come on again just below.
		plusyearImageButton.setClickable(false);
		ImageButton minusyearImageButton = (ImageButton) findViewById(R.id.minusyear);
		minusyearImageButton.setClickable(false);

		ImageButton minusmonthImageButton = (ImageButton) findViewById(R.id.minusmonth);
		minusmonthImageButton.setClickable(false);

		ImageButton minusdayImageButton = (ImageButton) findViewById(R.id.minusday);
		minusdayImageButton.setClickable(false);

		// Nine months from month 4 or later reach into the next year (month 7 runs to month 4 of
		// next year), so only then can the year go up; from months 1 to 3 the limit falls inside
		// this year.
		if (Integer.parseInt(cdmonth) > 3)
		{
			plusyearImageButton = (ImageButton) findViewById(R.id.plusyear);
			plusyearImageButton.setClickable(true);
			plusyearImageButton.setImageResource(R.drawable.activeplusexml);
		}

	}

	/**
	 * onPause and onStop both set the closing transition, so the screen plays turn_to_hide when it
	 * goes away.
	 */
	@Override
	protected void onPause() {
		overridePendingTransition(R.anim.stay, R.anim.turn_to_hide);
		super.onPause();
	}

	@Override
	protected void onStop() {
		overridePendingTransition(R.anim.stay, R.anim.turn_to_hide);
		super.onStop();
	}

	/**
	 * Moves to the next year, the only other year the picker allows, so plus year goes off and
	 * minus year on. Month and day return to their placeholders and must be picked again; the next
	 * plusmonth starts from month 1.
	 */
	public void plusyear(View view) {

		// set buttons status according to current month
		ImageButton plusmonthImageButton = (ImageButton) findViewById(R.id.plusmonth);
		plusmonthImageButton.setClickable(true);
		plusmonthImageButton.setImageResource(R.drawable.activeplusexml);

		ImageButton minusmonthImageButton;
		minusmonthImageButton = (ImageButton) findViewById(R.id.minusmonth);
		minusmonthImageButton.setClickable(false);

		ImageButton plusyearImageButton = (ImageButton) findViewById(R.id.plusyear);
		plusyearImageButton.setClickable(false);
		plusyearImageButton.setImageResource(R.drawable.offactiveplusemin);

		ImageButton minusyearImageButton = (ImageButton) findViewById(R.id.minusyear);
		minusyearImageButton.setClickable(true);
		minusyearImageButton.setImageResource(R.drawable.activeminusxml);

		// plus 1 to year field
		TextView yearTV = (TextView) findViewById(R.id.yeartext);
		String yeartext = (String) yearTV.getText();
		int yeartexti = Integer.parseInt(yeartext);
		yeartexti++;
		yearTV.setText("" + yeartexti);

		// change month and day
		TextView monthTV = (TextView) findViewById(R.id.monthtext);
		monthTV.setText("ماه");
		TextView dayTV = (TextView) findViewById(R.id.daytext);
		dayTV.setText("روز");
	}

	/**
	 * Returns from the next year to the current one. The month goes back to its placeholder, so
	 * minus month stays off and plusmonth counts on from today's month.
	 */
	public void minusyear(View view) {

		// set buttons status according to current month
		ImageButton plusmonthImageButton = (ImageButton) findViewById(R.id.plusmonth);
		plusmonthImageButton.setClickable(true);
		plusmonthImageButton.setImageResource(R.drawable.activeplusexml);

		ImageButton minusmonthImageButton;
		minusmonthImageButton = (ImageButton) findViewById(R.id.minusmonth);
		minusmonthImageButton.setClickable(false);
		minusmonthImageButton.setImageResource(R.drawable.offactiveminusmin);

		ImageButton plusyearImageButton = (ImageButton) findViewById(R.id.plusyear);
		plusyearImageButton.setClickable(true);
		plusyearImageButton.setImageResource(R.drawable.activeplusexml);

		ImageButton minusyearImageButton = (ImageButton) findViewById(R.id.minusyear);
		minusyearImageButton.setClickable(false);
		minusyearImageButton.setImageResource(R.drawable.offactiveminusmin);

		// minus 1 to year field
		TextView yearTV = (TextView) findViewById(R.id.yeartext);
		String yeartext = (String) yearTV.getText();
		int yeartexti = Integer.parseInt(yeartext);
		yeartexti--;
		yearTV.setText("" + yeartexti);

		// change month and day
		TextView monthTV = (TextView) findViewById(R.id.monthtext);
		monthTV.setText("ماه");
		TextView dayTV = (TextView) findViewById(R.id.daytext);
		dayTV.setText("روز");

	}

	/**
	 * Finds the shown month's number (j stays 0 for the placeholder), shows month j+1, and turns
	 * plus off when that month is the last one allowed. In the current year the last is cdmonth+9,
	 * capped at 12; in the next year it is cdmonth+9-12.
	 */
	public void plusmonth(View view) {

		boolean stop = false;

		// set buttons status according to current month
		ImageButton minusmonthImageButton;
		minusmonthImageButton = (ImageButton) findViewById(R.id.minusmonth);
		minusmonthImageButton.setClickable(true);
		minusmonthImageButton.setImageResource(R.drawable.activeminusxml);

		ImageButton minusdayImageButton;
		minusdayImageButton = (ImageButton) findViewById(R.id.minusday);
		minusdayImageButton.setClickable(false);
		minusdayImageButton.setImageResource(R.drawable.offactiveminusmin);
		// The day goes back to its placeholder below, so plus may have to come on again.
		ImageButton plusdayImageButton = (ImageButton) findViewById(R.id.plusday);
		plusdayImageButton.setClickable(true);
		plusdayImageButton.setImageResource(R.drawable.activeplusexml);

		// get current set month
		TextView monthTV = (TextView) findViewById(R.id.monthtext);
		String monthtext = (String) monthTV.getText();

		// get current set year
		TextView yearTV = (TextView) findViewById(R.id.yeartext);
		String yeartext = (String) yearTV.getText();

		// get month number
		int j = 0;
		for (int i = 1; i < monthname.length; i++) {
			if (monthname[i].equalsIgnoreCase(monthtext)) {
				j = i;
				break;
			}
		}

		// Years are compared as strings: equal means today's year, and anything else is taken to
		// be the next year.
		if (cdyear.equalsIgnoreCase(yeartext)) {

			// current month
			if (j == 0)
				j = Integer.parseInt(cdmonth);
			// Esfand has no later month in the current year. It shows itself, the last month and
			// the lowest, so minus goes off here and plus at j 11 below.
			if (j == 12) {
				j = 11;
				minusmonthImageButton.setClickable(false);
				minusmonthImageButton.setImageResource(R.drawable.offactiveminusmin);
			}
			// With the placeholder, j was set to today's month, so the first press here shows the
			// month after it.
			monthTV.setText(monthname[(j + 1)]);

			// From month 1 the stop is at month 10, and from month 2 at month 11, nine months on.
			// From month 3 onward the stop is at Esfand, and the rest of the range lies in the
			// next year.
			switch (Integer.parseInt(cdmonth)) {
				case 1:
					if (j == 9)
						stop = true;
					break;
				case 2:
					if (j == 10)
						stop = true;
					break;
				default:
					if (j == 11)
						stop = true;
					break;
			}

		}

		else { // next year
			// The placeholder gives j 0, so the first month shown in the next year is month 1, and
			// minus goes off because nothing lies before it.
			monthTV.setText(monthname[(j + 1)]);
			if (j == 0) { // no month selected yet
				minusmonthImageButton.setClickable(false);
				minusmonthImageButton.setImageResource(R.drawable.offactiveminusmin);
			}

			// For cdmonth n the stop comes at j n-4, showing month n-3, nine months after n. For
			// example, n 9 stops at j 5 and shows month 6, and the default case covers 12,
			// stopping at month 9.
			switch (Integer.parseInt(cdmonth)) {
				case 4:
					if (j == 0)
						stop = true;
					break;
				case 5:
					if (j == 1)
						stop = true;
					break;
				case 6:
					if (j == 2)
						stop = true;
					break;
				case 7:
					if (j == 3)
						stop = true;
					break;
				case 8:
					if (j == 4)
						stop = true;
					break;
				case 9:
					if (j == 5)
						stop = true;
					break;
				case 10:
					if (j == 6)
						stop = true;
					break;
				case 11:
					if (j == 7)
						stop = true;
					break;
				default:
					if (j == 8)
						stop = true;
					break;
			}
		}

		if (stop) {
			ImageButton plusmonthImageButton = (ImageButton) findViewById(R.id.plusmonth);
			plusmonthImageButton.setClickable(false);
			plusmonthImageButton.setImageResource(R.drawable.offactiveplusemin);
		}

		// change day
		TextView dayTV = (TextView) findViewById(R.id.daytext);
		// Any month change voids the picked day; above, minus day was turned off and plus day on,
		// which matches this placeholder.
		dayTV.setText("روز");
	}

	/**
	 * Finds the shown month (j stays 1 if no name matches), shows month j-1, and turns minus off
	 * at the lowest allowed month: today's month in the current year, month 1 in the next. Plus
	 * month always comes back on, since a step back leaves room above.
	 */
	public void minusmonth(View view) {

		ImageButton plusmonthImageButton = (ImageButton) findViewById(R.id.plusmonth);
		plusmonthImageButton.setClickable(true);
		plusmonthImageButton.setImageResource(R.drawable.activeplusexml);

		ImageButton minusdayImageButton;
		minusdayImageButton = (ImageButton) findViewById(R.id.minusday);
		minusdayImageButton.setClickable(false);
		minusdayImageButton.setImageResource(R.drawable.offactiveminusmin);
		ImageButton plusdayImageButton = (ImageButton) findViewById(R.id.plusday);
		plusdayImageButton.setClickable(true);
		plusdayImageButton.setImageResource(R.drawable.activeplusexml);

		int j = 1;
		TextView monthTV = (TextView) findViewById(R.id.monthtext);
		String monthtext = (String) monthTV.getText();
		for (int i = 1; i < monthname.length; i++) {
			if (monthname[i].equalsIgnoreCase(monthtext)) {
				j = i;
				break;
			}
		}

		TextView yearTV = (TextView) findViewById(R.id.yeartext);
		String yeartext = (String) yearTV.getText();

		monthTV.setText(monthname[(j - 1)]);
		--j;
		if (cdyear.equalsIgnoreCase(yeartext)) {

			if (j == Integer.parseInt(cdmonth)) {
				ImageButton minusmonthImageButton;
				minusmonthImageButton = (ImageButton) findViewById(R.id.minusmonth);
				minusmonthImageButton.setClickable(false);
				minusmonthImageButton
						.setImageResource(R.drawable.offactiveminusmin);
			}

		} else { // next year
			if (j == 1) { // first month of the year
				ImageButton minusmonthImageButton;
				minusmonthImageButton = (ImageButton) findViewById(R.id.minusmonth);
				minusmonthImageButton.setClickable(false);
				minusmonthImageButton
						.setImageResource(R.drawable.offactiveminusmin);
			}
		}

		// change day
		TextView dayTV = (TextView) findViewById(R.id.daytext);
		dayTV.setText("روز");
	}

	/**
	 * Adds one to the shown day, starting from today's day when the field holds the placeholder,
	 * so the first press in any month shows today's day plus one. Months 1 to 6 end at 31 and
	 * months 7 to 12 at 30; reaching the end turns plus off. For example, in month 8, day 29
	 * becomes 30 and stops.
	 */
	public void plusday(View view) {

		boolean stop = false;

		// set buttons status according to current month
		ImageButton minusdayImageButton;
		minusdayImageButton = (ImageButton) findViewById(R.id.minusday);
		minusdayImageButton.setClickable(true);
		minusdayImageButton.setImageResource(R.drawable.activeminusxml);

		// get current day
		TextView dayTV = (TextView) findViewById(R.id.daytext);
		String daytext = (String) dayTV.getText();

		int i;
		if (daytext.equalsIgnoreCase("روز")) // no day select yet
			i = Integer.parseInt(cdday);
		else
			i = Integer.parseInt(daytext);

		i = i + 1;
		String si = i + "";
		dayTV.setText(si);

		// get current set month
		TextView monthTV = (TextView) findViewById(R.id.monthtext);
		String monthtext = (String) monthTV.getText();
		// monthNumber falls back to today's month for a name it cannot match.
		int mi = monthNumber(monthtext);

		if (mi < 7) {// 31 days
			if (i >= 31)
				stop = true;
		} else {
			if (i >= 30)// 30 days
				stop = true;
		}

		if (stop) {
			// A blank day whose start is already at the limit would pass it: the day stays at the
			// limit, which in today's month is today, the lowest, so minus goes off too.
			if (i > (mi < 7 ? 31 : 30)) {
				dayTV.setText((mi < 7 ? 31 : 30) + "");
				if (monthtext.equalsIgnoreCase(cdmonthname)) {
					minusdayImageButton.setClickable(false);
					minusdayImageButton.setImageResource(R.drawable.offactiveminusmin);
				}
			}
			ImageButton plusdayImageButton;
			plusdayImageButton = (ImageButton) findViewById(R.id.plusday);
			plusdayImageButton.setClickable(false);
			plusdayImageButton.setImageResource(R.drawable.offactiveplusemin);
		}

	}

	/**
	 * Takes one off the shown day. The floor is today's day inside today's month and 1 in any
	 * other month: with today at 12 and 13 shown, the result is 12 and minus goes off.
	 */
	public void minusday(View view) {

		boolean stop = false;

		// set buttons status according to current month
		ImageButton plusdayImageButton;
		plusdayImageButton = (ImageButton) findViewById(R.id.plusday);
		plusdayImageButton.setClickable(true);
		plusdayImageButton.setImageResource(R.drawable.activeplusexml);

		// get current day
		TextView dayTV = (TextView) findViewById(R.id.daytext);
		String daytext = (String) dayTV.getText();

		int i;
		if (daytext.equalsIgnoreCase("روز")) // no day select yet
			i = Integer.parseInt(cdday);
		else
			i = Integer.parseInt(daytext);

		i = i - 1;
		String si = i + "";
		dayTV.setText(si);

		// get current set month
		TextView monthTV = (TextView) findViewById(R.id.monthtext);
		String monthtext = (String) monthTV.getText();

		if (monthtext.equalsIgnoreCase(cdmonthname)) { // first month
			if (i == Integer.parseInt(cdday))
				stop = true;
		} else {
			if (i == 1)// first day
				stop = true;
		}

		if (stop) {
			ImageButton minusdayImageButton;
			minusdayImageButton = (ImageButton) findViewById(R.id.minusday);
			minusdayImageButton.setClickable(false);
			minusdayImageButton.setImageResource(R.drawable.offactiveminusmin);
		}

	}

	/**
	 * Checks that both month and day were picked, converts the Solar Hijri date to Gregorian
	 * through CalendarTool, and turns the whole weeks left until that date into a zero-based
	 * pregnancy week for ShowWeeks.
	 */
	public void createPrignancyCalendar(View view) {

		// get current set year
		TextView yearTV = (TextView) findViewById(R.id.yeartext);
		String yeartext = (String) yearTV.getText();

		// get current set month
		TextView monthTV = (TextView) findViewById(R.id.monthtext);
		String monthtext = (String) monthTV.getText();

		// get current day
		TextView dayTV = (TextView) findViewById(R.id.daytext);
		String daytext = (String) dayTV.getText();

		// The placeholder words mean nothing has been chosen yet; a short toast asks for that
		// field and nothing is opened.
		if (monthtext.equalsIgnoreCase("ماه")) // no month select yet
		{
			Toast.makeText(this, "لطفا ماه را انتخاب نمایید.", Toast.LENGTH_SHORT)
					.show();
			return;
		}

		int month = monthNumber(monthtext);

		if (daytext.equalsIgnoreCase("روز")) { // no day select yet
			Toast.makeText(this, "لطفا روز را انتخاب نمایید.",
					Toast.LENGTH_SHORT).show();
			return;
		}

		int day = Integer.parseInt(daytext);
		int year = Integer.parseInt(yeartext);

		CalendarTool CT = new CalendarTool();
		CT.setIranianDate(year, month, day);

		// The Gregorian result is split as year/month/day; Calendar counts months from 0, so the
		// month is lowered by one before set.
		String gDate = CT.getGregorianDate();
		String[] gDateArr = gDate.split("\\/");
		String sgyear = gDateArr[0];
		String sgmonth = gDateArr[1];
		String sgday = gDateArr[2];

		int gyear = Integer.parseInt(sgyear);
		int gmonth = Integer.parseInt(sgmonth);
		--gmonth;
		int gday = Integer.parseInt(sgday);

		Calendar cal = Calendar.getInstance();
		// set(year, month, day) leaves the other fields from getInstance, so the time of day is
		// the current one and the difference below comes out in whole days.
		cal.set(gyear, gmonth, gday);
		

		long childbirthUnixTime  = cal.getTimeInMillis()/1000;
		long currentUnixTime     = System.currentTimeMillis()/1000;
		
		final long WeekSeconds =604800 ;//60 * 60 * 24 * 7;
		
		// weeks of pregnancy passed, counted back from the childbirth date
		double week = 40 - Math.abs(Math.ceil((currentUnixTime - childbirthUnixTime) / WeekSeconds));
		
		// The line above divides longs, which already truncates toward zero, so only whole weeks
		// count. A date 10 weeks and 3 days ahead gives -10 and so week 30. The clamp keeps 1 to
		// 40; a date 45 weeks ahead gives -5 and becomes 1.
		if (week < 1)
			week = 1;
		if (week > 40)
			week = 40;
		int weekInt = (int) week;
		// Lowered to a zero-based 0 to 39 and sent as a string, the same form the front screen
		// uses when it sends "0".
		--weekInt;
		
		Intent showWeeksIntent = new Intent(this, ShowWeeks.class);
		showWeeksIntent.putExtra("WEEK_NUMBER", weekInt + "");
		startActivity(showWeeksIntent);
		
	}

	// get month number
	public int monthNumber(String monthName) {
		// Starts from today's month, so a placeholder or unknown name returns it; otherwise
		// returns the 1-based index of the matching name.
		int j = Integer.parseInt(cdmonth);
		for (int i = 1; i < monthname.length; i++) {
			if (monthname[i].equalsIgnoreCase(monthName)) {
				j = i;
				break;
			}
		}
		return j;
	}

}
