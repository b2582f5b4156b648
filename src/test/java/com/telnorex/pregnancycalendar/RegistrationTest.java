/*
 * Covers the registration form, which sends one slash-separated record by SMS or posts it to the
 * URL in the registration.url system property. The user is marked registered in the PREGNANCYPREFS
 * preferences only when the carrier or server reports success. The @Before method installs a fake
 * SMS service so SmsManager can send under Robolectric. The helpers fill the form, fire the
 * carrier's result, press dialog buttons and wait for the background post to answer. Tests that
 * set registration.url clear it in finally so it does not leak into later tests.
 */
package com.telnorex.pregnancycalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.os.IInterface;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.SmsManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

	/** The phone's SMS service, as a phone with one SIM has it. */
	@Before
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void smsService() throws Exception {
		// ISms is a hidden interface, so it is loaded by name and answered by a dynamic proxy.
		Class isms = Class.forName("com.android.internal.telephony.ISms");
		Object service = Proxy.newProxyInstance(isms.getClassLoader(), new Class[] { isms }, (proxy, method, args) -> {
			switch (method.getName()) {
			case "getPreferredSmsSubscription":
				// Reports subscription 1 as the preferred one, as a single-SIM phone would.
				return 1;
			case "asBinder":
				return new Binder();
			default:
				// A proxy that returned null for a primitive return type would throw
				// NullPointerException, so boolean and int get false and 0, and other types get
				// null.
				return method.getReturnType() == boolean.class ? false
						: method.getReturnType() == int.class ? 0 : null;
			}
		});
		// Registered under the name isms, where SmsManager looks the service up.
		ShadowServiceManager.addBinderService("isms", isms, (IInterface) service);
		// Clears what an earlier test sent, so sentSms() starts out null.
		shadowOf(SmsManager.getDefault()).clearLastSentMultipartTextMessageParams();
	}

	static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	static void click(Activity screen, int id) {
		assertTrue(screen.findViewById(id).performClick());
		// Work that the click posts to the main looper is run before the next step.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A mother of two, pregnant at week 12. */
	static void fill(registration reg, String mail) {
		type(reg, R.id.et_name, "مریم");
		type(reg, R.id.et_mail, mail);
		click(reg, R.id.r_woman);
		click(reg, R.id.cb_have_child);
		type(reg, R.id.et_c_number, "2");
		((EditText) reg.findViewById(R.id.et_c_number)).onEditorAction(EditorInfo.IME_ACTION_DONE);
		type(reg, R.id.ca_1, "5");
		click(reg, R.id.next_child_age);
		assertEquals(View.GONE, reg.findViewById(R.id.next_child_age).getVisibility());
		type(reg, R.id.ca_2, "3");
		// r_p_pre is the status sent as 1, followed by the week typed after it.
		click(reg, R.id.r_p_pre);
		type(reg, R.id.et_pre_week, "12");
	}

	static ShadowSmsManager.TextMultipartParams sentSms() {
		return shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
	}

	/** The carrier's answer to the SMS that was sent. */
	static void carrierAnswers(registration reg, int resultCode) throws Exception {
		// The first sent PendingIntent is fired with the given result code, as the radio would
		// after sending; idling then delivers it to the screen's receiver.
		sentSms().getSentIntents().get(0).send(reg, resultCode, null);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void pressDialogButton(int which) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String latestDialog() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/** Waits up to ten seconds for the post's answer to reach the screen. */
	static void awaitDialog(String message) throws InterruptedException {
		// Each pass sleeps so the post's thread can finish, then runs the looper so its result can
		// show a dialog.
		for (int i = 0; i < 100 && !latestDialog().equals(message); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(message, latestDialog());
	}

	@Test
	public void frontMenuRegistrationPostsToTheServerAndIsShownWhenOpenedAgain() throws Exception {
		File recorded = File.createTempFile("registrations", ".txt");
		// Only the name is wanted; the file is removed so the stub server starts without it.
		recorded.delete();
		// Port 0 lets the system pick a free port, and errors are merged into the output that is
		// read next.
		Process server = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"stubs/RegistrationServer.java", "0", recorded.getPath()).redirectErrorStream(true).start();
		try {
			// Everything from "http" on in the server's first line is taken as the URL the screen
			// will post to.
			String listening = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
			System.setProperty("registration.url", listening.substring(listening.indexOf("http")));

			pregnancy_calendar front = Robolectric.buildActivity(pregnancy_calendar.class).setup().get();
			registration reg = FrontMenuTest.follow(front, R.id.fimageButton2);
			fill(reg, "maryam@mail.example");
			click(reg, R.id.net_reg);
			// A confirmation dialog repeats the entered data before anything is posted.
			assertTrue(latestDialog().contains("مریم"));
			pressDialogButton(AlertDialog.BUTTON_POSITIVE);
			awaitDialog("اطلاعات ارسال شد.");
			// The recorded post is tab-separated key=value pairs: sex f for r_woman, the two ages
			// followed by zeros for the absent children, and status 1.
			assertEquals("submitted=1\tfull_name=مریم\temail=maryam@mail.example\tsex=f\tchild_number=2"
					+ "\tchild_one=5\tchild_two=3\tchild_three=0\tchild_four=0\tstatus=1\tpregnancy_week=12",
					new String(Files.readAllBytes(recorded.toPath()), StandardCharsets.UTF_8).trim());
		} finally {
			server.destroy();
			System.clearProperty("registration.url");
		}
		// A fresh screen finds the flag saved in preferences and opens on a dialog that shows the
		// saved name.
		Robolectric.buildActivity(registration.class).setup();
		assertTrue(latestDialog().startsWith("شما قبلا با این اطلاعات ثبت نام کرده اید"));
		assertTrue(latestDialog().contains("مریم"));
	}

	@Test
	public void aFailedPostIsShownAndLeavesTheUserUnregistered() throws Exception {
		// Nothing listens on port 1 of the loopback address, so the connection is refused.
		System.setProperty("registration.url", "http://127.0.0.1:1/pregnancy/new.php");
		try {
			registration reg = Robolectric.buildActivity(registration.class).setup().get();
			fill(reg, "maryam@mail.example");
			click(reg, R.id.net_reg);
			pressDialogButton(AlertDialog.BUTTON_POSITIVE);
			awaitDialog("اطلاعات ارسال نشد.");
			assertFalse(reg.getSharedPreferences("PREGNANCYPREFS", Context.MODE_PRIVATE).getBoolean("registration", false));
		} finally {
			System.clearProperty("registration.url");
		}
	}

	@Test
	public void everyRecordMustBePostedAndAnEmptyLastFieldIsKept() throws Exception {
		AtomicInteger posts = new AtomicInteger();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// The first post is answered with 500 and every later one with 200; -1 sends no body.
			exchange.sendResponseHeaders(posts.getAndIncrement() == 0 ? 500 : 200, -1);
			exchange.close();
		});
		server.start();
		System.setProperty("registration.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
		try {
			// The trailing slash leaves the last field, the pregnancy week, empty.
			String record = "0/ali@mail.example/m/0/0/0/0/0/2/";
			// With two records the first gets the 500, and that single failure makes the whole
			// call return false.
			assertFalse(new MyAsyncTask().doInBackground(record, record));
			// The counter has moved past zero, so this lone record gets 200.
			assertTrue(new MyAsyncTask().doInBackground(record));
		} finally {
			server.stop(0);
			System.clearProperty("registration.url");
		}
	}

	@Test
	public void withoutANetworkTheWifiSettingsAreOffered() {
		registration reg = Robolectric.buildActivity(registration.class).setup().get();
		// A null active network is what the screen takes as being offline.
		shadowOf((ConnectivityManager) reg.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		fill(reg, "maryam@mail.example");
		click(reg, R.id.net_reg);
		pressDialogButton(AlertDialog.BUTTON_POSITIVE);
		assertEquals("اتصال به اینترنت وجود ندارد آیا می خواهید متصل شوید؟", latestDialog());
		pressDialogButton(AlertDialog.BUTTON_POSITIVE);
		assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(reg).getNextStartedActivity().getAction());
	}

	@Test
	public void anEmptyOrInvalidEmailIsRefused() {
		registration reg = Robolectric.buildActivity(registration.class).setup().get();
		fill(reg, "");
		click(reg, R.id.sms_reg);
		assertEquals("لطفا ایمیل خود را وارد نمایید", ShadowToast.getTextOfLatestToast());
		type(reg, R.id.et_mail, "maryam@mail");
		click(reg, R.id.sms_reg);
		assertEquals("لطفا ایمیل معتبر وارد نمایید", ShadowToast.getTextOfLatestToast());
		// Neither refusal sends a message or opens the confirmation dialog.
		assertNull(sentSms());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void theSmsCarriesTheRecordAndItsResultIsHeard() throws Exception {
		registration reg = Robolectric.buildActivity(registration.class).setup().get();
		fill(reg, "maryam@mail.example");
		click(reg, R.id.sms_reg);
		// The SMS button is hidden while the message is out, and it comes back after a failure.
		assertEquals(View.GONE, reg.findViewById(R.id.sms_reg).getVisibility());
		assertEquals("30001112223334", sentSms().getDestinationAddress());
		// The record is name/mail/sex/child count/four ages/status/week, joined from however many
		// parts the message was split into.
		assertEquals("مریم/maryam@mail.example/f/2/5/3/0/0/1/12", String.join("", sentSms().getParts()));

		carrierAnswers(reg, SmsManager.RESULT_ERROR_GENERIC_FAILURE);
		assertEquals("پیام شما ارسال نشد.", latestDialog());
		pressDialogButton(AlertDialog.BUTTON_POSITIVE);
		assertEquals(View.VISIBLE, reg.findViewById(R.id.sms_reg).getVisibility());
		assertFalse(reg.getSharedPreferences("PREGNANCYPREFS", Context.MODE_PRIVATE).getBoolean("registration", false));

		// The same sent intent is fired again, now with success, which sets the registration flag.
		carrierAnswers(reg, Activity.RESULT_OK);
		assertEquals("اطلاعات شما ارسال شد .", latestDialog());
		assertTrue(reg.getSharedPreferences("PREGNANCYPREFS", Context.MODE_PRIVATE).getBoolean("registration", false));
	}

	@Test
	public void theRecordCodesSexChildrenAndStatus() {
		registration reg = Robolectric.buildActivity(registration.class).setup().get();
		type(reg, R.id.et_mail, "ali@mail.example");
		click(reg, R.id.r_man);
		click(reg, R.id.r_p_inpre);
		click(reg, R.id.sms_reg);
		// With no name the first field is 0, r_man codes m, r_p_inpre codes status 2, and the
		// missing week is 0.
		assertEquals("0/ali@mail.example/m/0/0/0/0/0/2/0", String.join("", sentSms().getParts()));

		reg = Robolectric.buildActivity(registration.class).setup().get();
		type(reg, R.id.et_mail, "ali@mail.example");
		click(reg, R.id.sms_reg);
		assertEquals("no status is 0", "0/ali@mail.example/f/0/0/0/0/0/0/0", String.join("", sentSms().getParts()));

		reg = Robolectric.buildActivity(registration.class).setup().get();
		type(reg, R.id.et_mail, "ali@mail.example");
		click(reg, R.id.r_man);
		click(reg, R.id.r_p_notpre);
		click(reg, R.id.cb_have_child);
		type(reg, R.id.et_c_number, "4");
		((EditText) reg.findViewById(R.id.et_c_number)).onEditorAction(EditorInfo.IME_ACTION_DONE);
		type(reg, R.id.ca_1, "9");
		for (int i = 0; i < 3; i++) {
			// Ages go to ca_2, ca_3 and ca_4 as 7, 5 and 3, each confirmed with next_child_age.
			type(reg, reg.getResources().getIdentifier("ca_" + (i + 2), "id", reg.getPackageName()), "" + (7 - 2 * i));
			click(reg, R.id.next_child_age);
		}
		click(reg, R.id.sms_reg);
		// r_p_notpre codes status 3, and all four ages appear in order.
		assertEquals("0/ali@mail.example/m/4/9/7/5/3/3/0", String.join("", sentSms().getParts()));
	}

	@Test
	public void emptyCountAndWeekFieldsAreLeftAsTheyAre() {
		registration reg = Robolectric.buildActivity(registration.class).setup().get();
		click(reg, R.id.cb_have_child);
		type(reg, R.id.et_c_number, "3");
		((EditText) reg.findViewById(R.id.et_c_number)).onEditorAction(EditorInfo.IME_ACTION_DONE);
		// Clearing the count and confirming it again, and confirming an empty week, must be
		// ignored rather than show a toast.
		type(reg, R.id.et_c_number, "");
		((EditText) reg.findViewById(R.id.et_c_number)).onEditorAction(EditorInfo.IME_ACTION_DONE);
		click(reg, R.id.next_child_age);
		assertEquals(View.GONE, reg.findViewById(R.id.next_child_age).getVisibility());
		click(reg, R.id.r_p_pre);
		((EditText) reg.findViewById(R.id.et_pre_week)).onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void leavingTheScreenTwiceKeepsItsSmsReceiversUntilItCloses() throws Exception {
		ActivityController<registration> screen = Robolectric.buildActivity(registration.class).setup();
		// Two full leave-and-return cycles must leave the SMS result receivers registered, which
		// the result heard below proves.
		screen.pause().stop().restart().start().resume();
		screen.pause().stop().restart().start().resume();
		registration reg = screen.get();
		fill(reg, "maryam@mail.example");
		click(reg, R.id.sms_reg);
		carrierAnswers(reg, Activity.RESULT_OK);
		assertEquals("اطلاعات شما ارسال شد .", latestDialog());
		screen.pause().stop().destroy();
	}
}
