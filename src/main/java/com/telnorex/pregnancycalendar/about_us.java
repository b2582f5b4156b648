/*
 * Shows the about screen with push-up transitions; its back button finishes it. sendmail opens a
 * send intent to one of two fixed mail addresses, chosen by the clicked view's id, and hands it to
 * a Gmail client when one is found. opensite only shows a credits toast.
 */
package com.telnorex.pregnancycalendar;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import java.util.List;

public class about_us extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
		final about_us current = this;
		setContentView(R.layout.about_us);
		ImageButton back_front = (ImageButton) findViewById(R.id.gofront);
		back_front.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				current.finish();
			}
		});
	}

	@Override
	protected void onPause() {
		// Leaving plays the push-down pair, mirroring the push-up entrance set in onCreate.
		overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
		super.onPause();
	}

	public void sendmail(View v) {

		int id = v.getId();
		// ---set the data to pass along---
		Intent myIntent = new Intent(Intent.ACTION_SEND);
		myIntent.setType("text/plain");
		// Only the aboutme view picks the first address; any other view that calls sendmail gets
		// the second.
		if (id == R.id.aboutme) {
			myIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
					new String[]{"developer@mail.example"});
		} else {
			myIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
					new String[]{"info@studio.example"});
		}

		PackageManager pm = getPackageManager();

		// prefer a Gmail client if one is installed
		List<ResolveInfo> matches = pm.queryIntentActivities(myIntent, 0);
		ResolveInfo best = null;
		// Every matching activity overwrites best, so when several fit, the last one in the list
		// is used; with none, the system picks the handler.
		for (final ResolveInfo info : matches)
			if (info.activityInfo.packageName.endsWith(".gm")
					|| info.activityInfo.name.toLowerCase().contains("gmail"))
				best = info;
		if (best != null)
			myIntent.setClassName(best.activityInfo.packageName,
					best.activityInfo.name);

		startActivity(myIntent);

	}

	public void opensite(View v) {
		Toast.makeText(this, "اعضای تیم نمونه\nتصویرسازی از طراح نمونه",
				Toast.LENGTH_SHORT).show();
	}

}
