package com.telnorex.pregnancycalendar;

import android.os.AsyncTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/**
 * Each record is one '/'-separated line with at least ten fields, in this order: name, email, sex,
 * child count, four child birthdates, status and pregnancy week.
 */
public class MyAsyncTask extends AsyncTask<String, Void, Boolean> {
	@Override
	protected Boolean doInBackground(String... records) {
		// True only when every record has been posted and answered with success.
		boolean ret = true;
		String delimiter = "/";

		int len = records.length;
		for (int i = 0; i < len; i++) {
			// A '/' inside a field shifts every later field, and fewer than ten parts throws
			// ArrayIndexOutOfBoundsException. Empty fields, the last ones included, are kept.
			String[] items = records[i].split(delimiter, -1);
			HttpClient httpclient = new DefaultHttpClient();
			// The system property registration.url points the post at another server, such as
			// the stand-in in stubs/.
			HttpPost httppost = new HttpPost(System.getProperty("registration.url",
					"https://registration.example/pregnancy/new.php"));
			try {
				// Add your data
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
				nameValuePairs.add(new BasicNameValuePair("submitted", "1"));
				nameValuePairs.add(new BasicNameValuePair("full_name",
						items[0])); // Full Name
				nameValuePairs.add(new BasicNameValuePair("email", items[1])); // Email 
				nameValuePairs.add(new BasicNameValuePair("sex", items[2])); // Sex
				nameValuePairs.add(new BasicNameValuePair("child_number",
						items[3])); // Child Number
				nameValuePairs.add(new BasicNameValuePair("child_one",
						items[4])); // Child One Birthdate
				nameValuePairs.add(new BasicNameValuePair("child_two",
						items[5])); // Child Two Birthdate
				nameValuePairs.add(new BasicNameValuePair("child_three",
						items[6])); // Child Three Birthdate
				nameValuePairs.add(new BasicNameValuePair("child_four",
						items[7])); // Child Four Birthdate
				nameValuePairs.add(new BasicNameValuePair("status",
						items[8])); // Status
				nameValuePairs.add(new BasicNameValuePair("pregnancy_week",
						items[9])); // Pregnancy Week
				
				// Encoded as UTF-8 so non-ASCII text keeps its characters.
				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,"UTF-8"));
				// Execute HTTP Post Request
				if (httpclient.execute(httppost).getStatusLine().getStatusCode() >= 300)
					ret = false;
			} catch (ClientProtocolException e1) {
				ret = false;
			} catch (IOException e2) {
				ret = false;
			}
			// Closes this record's connection.
			httpclient.getConnectionManager().shutdown();
		}
		return ret;
	}
	
}
