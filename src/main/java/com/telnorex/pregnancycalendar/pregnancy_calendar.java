/*
 * Front menu screen: each of four image buttons opens another activity, namely the date picker,
 * the week viewer at its first week, registration, and about. opensite opens the studio site in a
 * browser through an ACTION_VIEW intent, leaving the choice of app to the system.
 */
package com.telnorex.pregnancycalendar;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

public class pregnancy_calendar extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.front);

        // The ids' numbers do not follow the order here: 3 opens the date picker, 1 the weeks, 2
        // registration and 4 about.
        ImageButton calculateButton = (ImageButton) findViewById(R.id.fimageButton3);
        calculateButton.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent creatCalendarIntent = new Intent(pregnancy_calendar.this, CalculatingPregnancy.class);
                        startActivity(creatCalendarIntent);
                    }
                });

        ImageButton weeksButton = (ImageButton) findViewById(R.id.fimageButton1);
        weeksButton.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent showWeeksIntent = new Intent(pregnancy_calendar.this, ShowWeeks.class);
                        // The week goes as a string extra, the same form CalculatingPregnancy uses
                        // for its zero-based week, so "0" opens at the first week.
                        showWeeksIntent.putExtra("WEEK_NUMBER", "0");
                        startActivity(showWeeksIntent);
                    }
                });

        ImageButton registrationButton = (ImageButton) findViewById(R.id.fimageButton2);
        registrationButton.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent registrationIntent = new Intent(pregnancy_calendar.this, registration.class);
                        startActivity(registrationIntent);
                    }
                });

        ImageButton aboutButton = (ImageButton) findViewById(R.id.fimageButton4);
        aboutButton.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent aboutIntent = new Intent(pregnancy_calendar.this, about_us.class);
                        startActivity(aboutIntent);
                    }
                });

    }

    /**
     * Takes a View so that it fits the signature of a layout onClick handler; no listener in this
     * class calls it.
     */
    public void opensite(View v) {
        Uri uriUrl = Uri.parse("http://studio.example/");
        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
        startActivity(launchBrowser);
    }


}
