/*
 * Collects a registration form (name, email, sex, children and their ages, pregnancy state and
 * week), checks it, and sends it either as an HTTP post through MyAsyncTask or as an SMS.
 * send_registration reads the views and builds two strings. One is a readable summary, saved under
 * "registration_info" and shown in dialogs. The other is a slash-separated record, which is what
 * gets sent. The public View handlers show and hide the child-count, child-age and pregnancy-week
 * sections, and child_n counts the extra age fields shown so far. The "registration" flag in
 * PREGNANCYPREFS is set only after a successful post or an SMS sent result, and onCreate reads it
 * to show an earlier registration.
 */
package com.telnorex.pregnancycalendar;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.SmsManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class registration extends Activity {
	
	private BroadcastReceiver sendBroadcastReceiver;
	private BroadcastReceiver deliveryBroadcastReceiver ;  
	/**
	 * These action strings must match between the IntentFilters registered in onCreate and the
	 * PendingIntents built in sendSMS, or the send results never reach the receivers.
	 */
	String SENT = "SMS_SENT";
	String DELIVERED = "SMS_DELIVERED";
	/**
	 * Starts false, so onDestroy skips unregistering if onCreate never got as far as registering.
	 */
	boolean stop_bc = false;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// Entry animation; onPause plays the matching exit animation.
		overridePendingTransition(R.anim.push_up_in,R.anim.push_up_out);
        // Records that both receivers are registered, so onDestroy may unregister them.
        stop_bc = true;
    	//---when the SMS has been sent---
        sendBroadcastReceiver = new BroadcastReceiver(){
            @Override
            public void onReceive(Context arg0, Intent arg1) {
                // Handles the SENT broadcast for each SMS part. Only RESULT_OK marks the user as
                // registered. Every other code offers a retry.
                boolean try_again = false;
            	switch (getResultCode())
                {
                    case Activity.RESULT_OK:
                        Toast.makeText(getBaseContext(), "SMS sent", 
                                Toast.LENGTH_SHORT).show();
                        // The flag is written here, not in send_registration, so only a send the
                        // radio reports as OK counts as registered; onCreate reads it on the next
                        // visit.
                        SharedPreferences prefs = getSharedPreferences("PREGNANCYPREFS", MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean("registration", true);
                        editor.commit();
                    	new AlertDialog.Builder(registration.this).setMessage("اطلاعات شما ارسال شد .").setPositiveButton("تایید", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show();

                        break;
                    case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                        Toast.makeText(getBaseContext(), "Generic failure", 
                                Toast.LENGTH_SHORT).show();
                        try_again = true;
                        break;
                    case SmsManager.RESULT_ERROR_NO_SERVICE:
                        Toast.makeText(getBaseContext(), "No service", 
                                Toast.LENGTH_SHORT).show();
                        try_again = true;
                        break;
                    case SmsManager.RESULT_ERROR_NULL_PDU:
                        Toast.makeText(getBaseContext(), "Null PDU", 
                                Toast.LENGTH_SHORT).show();
                        try_again = true;
                        break;
                    case SmsManager.RESULT_ERROR_RADIO_OFF:
                        Toast.makeText(getBaseContext(), "Radio off", 
                                Toast.LENGTH_SHORT).show();
                        try_again = true;
                        break;
                    default:
                        try_again = true;
                        break;
                }
            	if(try_again){
                	new AlertDialog.Builder(registration.this).setMessage("پیام شما ارسال نشد.").setPositiveButton("تلاش مجدد", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Shows again the SMS button that send_registration hid before
                            // sending. Pressing it rebuilds the record from the current field
                            // values.
                            ImageButton sms_reg = (ImageButton) findViewById(R.id.sms_reg);
                            sms_reg.setVisibility(View.VISIBLE);
                            sms_reg.setClickable(true);
                        }
                    }).show();
            	}
            }
        };
		
    	//---when the SMS has been delivered---
		deliveryBroadcastReceiver = new BroadcastReceiver(){
		    @Override
		    public void onReceive(Context arg0, Intent arg1) 
		    {
		        // Delivery reports only show a toast; they never change the registration flag.
		        switch (getResultCode())
		        {
		            case Activity.RESULT_OK:
		                Toast.makeText(getBaseContext(), "SMS delivered", 
		                        Toast.LENGTH_SHORT).show();
		                break;
		            case Activity.RESULT_CANCELED:
		                Toast.makeText(getBaseContext(), "SMS not delivered", 
		                        Toast.LENGTH_SHORT).show();
		                break;                        
		        }
		    }
		};

        // Registered before any send can happen, so results of sendSMS from this screen reach the
        // receivers; they stay tied to this Activity until onDestroy.
        registerReceiver(deliveryBroadcastReceiver, new IntentFilter(DELIVERED));
        registerReceiver(sendBroadcastReceiver, new IntentFilter(SENT));
		setContentView(R.layout.registration);
        SharedPreferences prefs = getSharedPreferences("PREGNANCYPREFS", MODE_PRIVATE);
        // When already registered, the saved summary is shown. The positive button opens
        // pregnancy_calendar; the negative one only closes the dialog and leaves the form open for
        // editing.
        boolean befor_reg = prefs.getBoolean("registration", false);
        if(befor_reg == true){
            String befor_reg_info = prefs.getString("registration_info", "");
        	new AlertDialog.Builder(registration.this).setMessage("شما قبلا با این اطلاعات ثبت نام کرده اید آیا مایل هستید اطلاعات خود را تغییر دهید؟ \n" + befor_reg_info).setPositiveButton("خیر", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                	Intent intent;
        		    intent = new Intent(registration.this, pregnancy_calendar.class);
        		    startActivity(intent);
                }
            }).setNegativeButton("بله", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).show();
        }

		// The back button just finishes this screen; nothing is saved.
		ImageButton back_front = (ImageButton)findViewById(R.id.gofront);
		back_front.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		((EditText) findViewById(R.id.et_pre_week)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// Besides the IME actions, an Enter key-down from a hardware keyboard also
				// triggers the check.
				if ((actionId == EditorInfo.IME_ACTION_SEARCH)
						|| (actionId == EditorInfo.IME_ACTION_DONE)
						|| (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					// An empty week is allowed; it is sent as 0.
					if (v.length() == 0)
						return false;
					int value = Integer.parseInt(v.getText().toString());
					// Example: 45 is cleared with a toast, and returning true consumes the action
					// so focus stays. 12 falls through to return false, so the default editor
					// action goes on.
					if (value < 1 || value > 40) {
						v.setText(null);
						Toast.makeText(registration.this,"لطفا اعداد بین 1 تا 40 را انتخاب نمایید", Toast.LENGTH_SHORT).show();
						return true;
					}
				}
				return false;
			}
		});
        ((EditText) findViewById(R.id.et_c_number)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                if ((actionId == EditorInfo.IME_ACTION_SEARCH)
                        || (actionId == EditorInfo.IME_ACTION_DONE)
                        || (actionId == EditorInfo.IME_ACTION_NEXT)
                        ) {
                    // An empty count is left as it is; nothing is checked or reset.
                    if (v.length() == 0)
                        return false;
                    int value = Integer.parseInt(v.getText().toString());
                    View next_child_age = findViewById(R.id.next_child_age);
                    // Example: 3 shows the next-age button; 5 shows it too and adds a toast that
                    // only four children are kept; 1 hides it; 0 hides it, shows a toast and
                    // returns before anything is reset.
                    if ( value>1 ){
                        if(value>4){
                            Toast.makeText(registration.this,"تنها اطلاعات 4 فرزند شما ذخیره خواهد شد.",Toast.LENGTH_SHORT).show();
                        }
                        next_child_age.setVisibility(View.VISIBLE);
                    }else{
                        next_child_age.setVisibility(View.GONE);
                        if( value == 0 ){
                            Toast.makeText(registration.this,"لطفا از وارد نمودن عدد 0 خودداری نمایید",Toast.LENGTH_SHORT).show();
                            return true;
                        }
                    }
                    // For any nonzero count, ca_2..ca_4 are hidden and cleared and child_n goes
                    // back to 0. The user then reveals age fields again from the first, so child_n
                    // matches what send_registration reads.
                    EditText ca_4 = (EditText)findViewById(R.id.ca_4);
                    ca_4.setVisibility(View.GONE);
                    ca_4.setText(null);
                    EditText ca_3 = (EditText)findViewById(R.id.ca_3);
                    ca_3.setVisibility(View.GONE);
                    ca_3.setText(null);
                    EditText ca_2 = (EditText)findViewById(R.id.ca_2);
                    ca_2.setVisibility(View.GONE);
                    ca_2.setText(null);
                    child_n=0;
                }
                return false;
            }
        });

	}
	@Override
	protected void onPause() {
		// Exit animation, paired with the entry animation set in onCreate.
		overridePendingTransition(R.anim.push_down_in,R.anim.push_down_out);
		super.onPause();
	}

	public void opendes(View v) {
		View des = findViewById(R.id.des);
		// Toggles by the view's tag: on the first click the tag is unset, so the description is
		// shown and tagged; the next click hides it and clears the tag.
		if (v.getTag() != "visiable") {
			des.setVisibility(View.VISIBLE);
			v.setTag("visiable");
		} else {
			des.setVisibility(View.GONE);
			v.setTag("");
		}
	}

	public void select_women(View v) {
		// Only the pregnant option's label changes, to a wording for the chosen sex; which radio
		// button is checked stays the same.
		TextView r_p_pre = (RadioButton) findViewById(R.id.r_p_pre);
		r_p_pre.setText("باردارم");
	}

	public void select_men(View v) {
		TextView r_p_pre = (RadioButton) findViewById(R.id.r_p_pre);
		r_p_pre.setText("همسرم باردار است");
	}

	public void select_have_child(View v) {
		// The child-count section follows the checkbox state; hiding it keeps the typed values,
		// but send_registration ignores them while the box is unchecked.
		LinearLayout child_number = (LinearLayout) findViewById(R.id.child_number);
		CheckBox cb_have_child = (CheckBox) findViewById(R.id.cb_have_child);
		if (cb_have_child.isChecked()) {
			child_number.setVisibility(View.VISIBLE);
		} else {
			child_number.setVisibility(View.GONE);
		}
	}
	/**
	 * Number of extra age fields (ca_2, ca_3, ca_4) revealed, from 0 to 3. It decides how many age
	 * fields send_registration reads after ca_1.
	 */
	private int child_n = 0;
	public void next_child_age(View v) {
		View next_child_age = findViewById(R.id.next_child_age);

		// Each press reveals the next age field. Case 2 reveals ca_4 and hides the button, since a
		// fifth field doesn't exist; at 3 or more nothing more is revealed.
		switch (child_n) {
		case 0:
			EditText et = (EditText) findViewById(R.id.ca_2);
			et.setVisibility(View.VISIBLE);
			child_n++;
			break;
		case 1:
			EditText et2 = (EditText) findViewById(R.id.ca_3);
			et2.setVisibility(View.VISIBLE);
			child_n++;
			break;
		case 2:
			next_child_age.setVisibility(View.GONE);
			EditText et3 = (EditText) findViewById(R.id.ca_4);
			et3.setVisibility(View.VISIBLE);
			child_n++;
			break;
		default:

			break;
		}
		EditText et_c_number = (EditText) findViewById(R.id.et_c_number);
		// An empty count counts as 0, so no further age field is offered.
		int c_number = et_c_number.length() == 0 ? 0 : Integer.parseInt(et_c_number.getText().toString());
		// The count minus two is how many extra fields remain after ca_2. Example: count 3 gives
		// 1; the first press makes child_n 1, 1 < 1 is false and the button stays; the second
		// makes child_n 2 and hides it, leaving ca_1..ca_3. Count 2 gives 0, so the first press
		// hides the button.
		c_number=c_number - 2;
		if ( c_number < child_n)
		{
			next_child_age.setVisibility(View.GONE);
		}
	}

	public void pregnancy_state(View v) {
		RadioGroup r_p_state = (RadioGroup) findViewById(R.id.r_p_state);
		// Only the pregnant choice shows the week section. With nothing checked the id is -1, no
		// case matches, and visibility is left as it is.
		int r_p = r_p_state.getCheckedRadioButtonId();
		LinearLayout pregnancy_week = (LinearLayout) findViewById(R.id.pregnancy_week);
		switch (r_p) {
		case R.id.r_p_pre:
			pregnancy_week.setVisibility(View.VISIBLE);
			break;
		case R.id.r_p_notpre:
			pregnancy_week.setVisibility(View.GONE);
			break;
		case R.id.r_p_inpre:
			pregnancy_week.setVisibility(View.GONE);
			break;
		}
	}
	/**
	 * Shared by both send buttons: the id of the pressed view picks the web path (net_reg) or the
	 * SMS path. A missing or badly formed email stops here with a toast, and nothing is stored or
	 * sent.
	 */
	public void send_registration(View v) {
		int button_id = v.getId();
		String str = "نام: ";
		EditText et_name = (EditText) findViewById(R.id.et_name);
		String user_name = et_name.getText().toString();
		str += user_name;
		String org_str;
		// An empty name becomes "0" in the record so the fields keep their positions; the summary
		// keeps the name as typed.
		if(user_name.equalsIgnoreCase(""))
			org_str = "0";
		else
			org_str = user_name;
		str += "\nایمیل: ";
		EditText et_mail = (EditText) findViewById(R.id.et_mail);
		String user_et_mail = et_mail.getText().toString();
		str += user_et_mail;
		if(user_et_mail.equalsIgnoreCase(""))
			Toast.makeText(registration.this,"لطفا ایمیل خود را وارد نمایید", Toast.LENGTH_SHORT).show();
		else {
			String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@" + "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*" + "(\\.[A-Za-z]{2,})$";
			Pattern pattern = Pattern.compile( EMAIL_PATTERN );
			Matcher matcher = pattern.matcher( user_et_mail );
			if(matcher.matches()){
				org_str +=  "/" + user_et_mail;
				str += "\n جنسیت: ";
				RadioGroup sex = (RadioGroup) findViewById(R.id.sex);
				int sex_id = sex.getCheckedRadioButtonId();
				// Any choice but r_man, including no choice, is recorded as f.
				if (sex_id == R.id.r_man){
					str += " مرد ";
					org_str +=  "/m";
				}
				else {
					str += " زن ";
					org_str +=  "/f";
				}
				CheckBox cb_have_child = (CheckBox) findViewById(R.id.cb_have_child);
				// Defaults of "0" keep all five child fields in the record when the checkbox is
				// off or fewer ages are read.
				String sms_child_number = "0";
				String sms_child1 = "0";
				String sms_child2 = "0";
                String sms_child3 = "0";
                String sms_child4 = "0";
				if (cb_have_child.isChecked()) {
					str += "\n تعداد فرزند: ";
					EditText et_c_number = (EditText) findViewById(R.id.et_c_number);
					str += et_c_number.getText().toString();
					sms_child_number = et_c_number.getText().toString();
					// ca_1 is read whenever children are checked; each deeper level reads the next
					// field once child_n reaches 1, 2 or 3. Example: child_n 2 reads ca_1..ca_3,
					// and the fourth age stays "0".
					if (child_n >= 0) {
						str += "\n سن فرزند اول: ";
						EditText ca_1 = (EditText) findViewById(R.id.ca_1);
						str += ca_1.getText().toString();
						sms_child1 = ca_1.getText().toString();
						if (child_n >= 1) {
							str += "\n سن فرزند دوم: ";
							EditText ca_2 = (EditText) findViewById(R.id.ca_2);
							str += ca_2.getText().toString();
							sms_child2 = ca_2.getText().toString();
							if (child_n >= 2) {
								str += "\n سن فرزند سوم: ";
								EditText ca_3 = (EditText) findViewById(R.id.ca_3);
								str += ca_3.getText().toString();
								sms_child3 = ca_3.getText().toString();
								if (child_n >= 3) {
									str += "\n سن فرزند چهارم: ";
									EditText ca_4 = (EditText) findViewById(R.id.ca_4);
									str += ca_4.getText().toString();
									sms_child4 = ca_4.getText().toString();
								}
							}
						}
					}
				}
				org_str +=  "/" + sms_child_number + "/" + sms_child1 + "/"
				+ sms_child2 + "/" + sms_child3 + "/" + sms_child4;
				str += "\n وضعیت بارداری: ";
				RadioGroup r_p_state = (RadioGroup) findViewById(R.id.r_p_state);
				int r_p_state_num = r_p_state.getCheckedRadioButtonId();
				String sms_pre_week = "0";
				// State codes: 1 pregnant, 2 trying, 3 not wanting, 0 none chosen. The week is read
				// only when pregnant.
				switch (r_p_state_num) {
				case R.id.r_p_pre:
					str += " باردار ";
					org_str +=  "/1";
					str += "\n ماه بارداری: ";
					EditText et_pre_week = (EditText) findViewById(R.id.et_pre_week);
					String user_pre_week = et_pre_week.getText().toString();
					str+= et_pre_week.getText().toString();
					if(user_pre_week.equalsIgnoreCase(""))
						sms_pre_week = "0";
					else
						sms_pre_week = user_pre_week;
					break;
				case R.id.r_p_notpre:
					str += " نمی خواهیم باردار شوند ";
					org_str +=  "/3";
					break;
				case R.id.r_p_inpre:
					str += " تلاش برای بارداری ";
					org_str +=  "/2";
					break;
				default: // no state chosen: 0, so the record keeps its ten fields
					org_str +=  "/0";
					break;
				}
				// The week stays "0" unless the pregnant case set it.
				org_str += "/" + sms_pre_week;
                // The summary is saved before any send, while the registration flag waits for a
                // successful result in the receiver or in postData.
                SharedPreferences prefs = getSharedPreferences("PREGNANCYPREFS", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("registration_info", str);
                editor.commit();
				// Final copy so the dialog's anonymous listener can pass the record to postData.
				final String final_sms = org_str;
				// The web path asks for confirmation with the summary first. The SMS path sends at
				// once and hides its button until a failed send offers a retry.
				if(button_id == R.id.net_reg){
                	new AlertDialog.Builder(registration.this).setMessage(str).setPositiveButton("ارسال", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        	postData(final_sms);
                        }
                    }).setNegativeButton("برگشت", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).show();

				}
				else{
					ImageButton sms_reg = (ImageButton) findViewById(R.id.sms_reg);
					sms_reg.setVisibility(View.GONE);
					sms_reg.setClickable(false);
					sendSMS("30001112223334",final_sms);
				}
			}
			else
				Toast.makeText(registration.this,"لطفا ایمیل معتبر وارد نمایید", Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Posts only when an active network is connected and available. Otherwise it offers to open
	 * the Wi-Fi settings, and nothing is retried after the user returns.
	 */
	public void postData(String str){
		ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnected() && netInfo.isAvailable()) {
			// Success is shown, and the user marked as registered, only once the post has worked.
			MyAsyncTask async = new MyAsyncTask() {
				@Override
				protected void onPostExecute(Boolean sent) {
					// The flag is written even if the screen is finishing, so a post that worked
					// still counts as registered.
					if (sent) {
        	SharedPreferences prefs = getSharedPreferences("PREGNANCYPREFS", MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("registration", true);
			editor.commit();
					}
					// A screen closed while the post was under way shows nothing.
					if (isFinishing())
						return;
					if (!sent) {
						new AlertDialog.Builder(registration.this).setMessage("اطلاعات ارسال نشد.").setPositiveButton("تایید", null).show();
						return;
					}
        	new AlertDialog.Builder(registration.this).setMessage("اطلاعات ارسال شد.").setPositiveButton("خروج", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
					finish();
                }
            }).show();
				}
			};
			 
	        // The slash-separated record is the only parameter passed to the task.
	        async.execute(str);
		}
		else {
        	new AlertDialog.Builder(registration.this).setMessage("اتصال به اینترنت وجود ندارد آیا می خواهید متصل شوید؟").setPositiveButton("بله", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
				}
			}).setNegativeButton("خیر", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			}).show();

		}
	}

    private void sendSMS(String phoneNumber, String message)
    {

		PendingIntent sentPI;  
		PendingIntent deliveredPI;  
        SmsManager sm = SmsManager.getDefault();

        // divideMessage splits the text into parts that each fit one SMS. sendMultipartTextMessage
        // takes one sent and one delivery PendingIntent per part, so both lists are filled to the
        // same size as parts.
        ArrayList<String> parts = sm.divideMessage(message);
        int numParts = parts.size();

        ArrayList<PendingIntent> sentIntents = new ArrayList<PendingIntent>();
        ArrayList<PendingIntent> deliveryIntents = new ArrayList<PendingIntent>();

        for (int i = 0; i < numParts; i++) {
        	// The intents carry only the action, which is all the receivers filter on.
        	sentPI = PendingIntent.getBroadcast(registration.this, 0,new Intent(SENT), 0);
        	deliveredPI = PendingIntent.getBroadcast(registration.this, 0,new Intent(DELIVERED), 0);
            sentIntents.add(sentPI);
            deliveryIntents.add(deliveredPI);
        }

        // A null service-centre address makes the platform use the default one.
        sm.sendMultipartTextMessage(phoneNumber, null, parts, sentIntents, deliveryIntents);
    }

    @Override
    protected void onDestroy() {
        // Unregisters, once, the receivers that onCreate registered; they live as long as the screen.
        if (stop_bc){
            unregisterReceiver(sendBroadcastReceiver);
            unregisterReceiver(deliveryBroadcastReceiver);
        }
        super.onDestroy();
    }
}
