/*
 * Shows one week of a 40-week calendar at a time, picked from a horizontal strip of 40 image
 * buttons, each paired with its own body view. onCreate reads the starting week string from the
 * intent extras and passes it to showweek, which inflates the layout and fills the shared header,
 * caption and picture for that week. The tag "scrollBTag" is the shared state that marks the
 * selected button. changeweek finds that button by its tag and passes it to changeblacktowhite,
 * which gives it its white image and hides its body; changeweek then marks and shows the tapped
 * week. onWindowFocusChanged and the end of changeweek both scroll the strip so the selected
 * button sits in the middle of the screen.
 */
package com.telnorex.pregnancycalendar;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Activity for the week screen; apart from week_number, its selection state lives in the view
 * tree: which button carries the "scrollBTag" tag, which image each button shows and which body
 * view is visible.
 */
public class ShowWeeks extends Activity {
	/**
	 * Holds the week value parsed from the launching intent. It is set back to 0 when that value
	 * falls outside 0 to 39.
	 */
	public int week_number;

	/**
	 * The launching intent must carry a decimal week string under "WEEK_NUMBER" in its extras,
	 * because that string goes straight to Integer.parseInt inside showweek.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Replaces the default opening transition for this screen with the push-up animation pair.
		overridePendingTransition(R.anim.push_up_in,R.anim.push_up_out);
		Bundle wn=getIntent().getExtras();
		String week_num =wn.getString("WEEK_NUMBER");
		// The layout is inflated inside showweek, not here, so every view lookup in this class
		// depends on showweek having run first.
		showweek(week_num);
	}
	/**
	 * Sets the push-down pair for the transition as this screen goes away, then hands off to the
	 * superclass. It runs on every pause, including when opensite starts another app.
	 */
	protected void onPause (){
		overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
		super.onPause();
    }

	/**
	 * Runs on every focus change, but only gaining focus recentres. The strip therefore lines up
	 * on first display and again whenever the screen regains focus, for example after returning
	 * from the app opened by opensite.
	 */
	public void onWindowFocusChanged(boolean hasFocus) {
	    super.onWindowFocusChanged(hasFocus);
	    if(hasFocus){
	    	// Reads the display width in pixels to find the horizontal middle of the screen.
	    	DisplayMetrics displaymetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
			int wwidth=displaymetrics.widthPixels;
			// wwidth/2 is integer division, so the value is already rounded down before Math.ceil
			// sees it: a width of 1080 gives 540, and 1081 also gives 540.
			int ihw=(int) Math.ceil(wwidth/2);
			// The selected button is found by its tag rather than by its id, so this works for
			// whichever week showweek or changeweek marked last. findViewWithTag searches the
			// strip's subtree and returns the first match it finds.
			View currentBlack = findViewById(R.id.horizontalScrollView1).findViewWithTag("scrollBTag");
			// getRight is the button's right edge in its parent's coordinates. The scroll offset
			// below is worked out in those same coordinates.
			int bleft=currentBlack.getRight();
			int bwidth= currentBlack.getWidth();
			// Same integer halving as the screen width: a 101-pixel button gives 50.
			int bhwidth=(int) Math.ceil(bwidth/2);
			// This is the scroll offset that puts the button's centre at the middle of the screen:
			// the right edge minus half the width gives the centre, and subtracting half the
			// screen width gives the offset. With right edge 1500, width 100 and screen 1080: 1500
			// - 540 - 50 = 910.
			final int center= bleft-ihw-bhwidth;
			final HorizontalScrollView scroll = (HorizontalScrollView) findViewById(R.id.horizontalScrollView1);
			// post queues the scroll to run later on the UI thread instead of inside this
			// callback. scrollTo jumps straight to the offset without animating, unlike the
			// smoothScrollTo in changeweek.
			scroll.post(new Runnable() { 
		            public void run() { 
		            	// center is a final local fixed when the runnable was posted, so each
		            	// focus gain posts its own value.
		            	scroll.scrollTo(center, 0);
		         } 
		    }); 
	    }
	}
	
	//OPEN THE WEBSITE IN A BROWSER:
	public void opensite(View view){			
	    // The single View parameter fits the shape of a layout onClick handler; the view itself is
	    // not used.
	    Uri uriUrl = Uri.parse("http://calendar-site.example/");
	    // ACTION_VIEW with an http URI lets the system choose an app that handles web links.
	    // startActivity throws ActivityNotFoundException when no app can handle it.
	    Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
	    startActivity(launchBrowser);
	}
	
	/**
	 * Handles a tap on one of the 40 week buttons; the tapped view's id picks the week. It resets
	 * the vertical scroll, plays a slide animation, unselects the button tagged "scrollBTag",
	 * selects the tapped one and centres it in the strip. Tapping the button that is already
	 * selected runs the same steps and leaves it selected.
	 */
	public void changeweek(View view){
		int i;
		i=view.getId();
		// These header views are shared by all weeks; each case below only changes their content.
		final TextView tv = (TextView) findViewById(R.id.textView3);
        final TextView tv2 = (TextView) findViewById(R.id.textView4);
        final ImageView iv = (ImageView) findViewById(R.id.imageView1);
        LinearLayout ll=(LinearLayout) findViewById(R.id.parrent_body);
		// sv and tv are final because the posted runnable captures them.
		final ScrollView sv = (ScrollView) findViewById(R.id.w1_scrollView1);
        
		// The vertical reset is posted, so it runs after this method has swapped the content.
		// tv.getTop() is read when the runnable runs, not when it is posted, and is measured
		// within tv's parent.
		sv.post(new Runnable() { 
            public void run() { 
            	sv.scrollTo(0, tv.getTop());
         } 
    }); 
		
		
		// The current selection must be looked up before the switch retags a button. After the
		// switch, the lookup could return the tapped button instead of the old one.
		View parrent=findViewById(R.id.horizontalScrollView1);
		// The cast holds for the tags set in this class, since only ImageButtons are ever given
		// "scrollBTag". changeblacktowhite needs an ImageButton.
		ImageButton preblack = (ImageButton) parrent.findViewWithTag("scrollBTag");
		Animation shift;
		// The direction comes from comparing raw view ids as numbers, so it follows week order
		// only as far as the generated ids for imageButton1 to imageButton40 rise in that order.
		// An equal id, meaning the same button tapped again, gets shift_right.
		if (i > preblack.getId()){  //shift left
		    shift = AnimationUtils.loadAnimation(this, R.anim.shift_left);
		} else {
		    shift = AnimationUtils.loadAnimation(this, R.anim.shift_right);
		}
	    // The animation starts on the whole body container before the content is swapped. The swap
	    // happens later in this same call, before the UI thread draws again, so the animated
	    // frames show the new week.
	    ll.startAnimation(shift);
	    
		// Order matters here: the old button is untagged and whitened before the new one is
		// marked. A repeat tap on the same button therefore ends black, tagged and visible. In the
		// reverse order that button would be left white and hidden.
		preblack.setTag("");
		changeblacktowhite(preblack);
		// Each case sets the shared header background, caption and picture for its week. It then
		// gives the button its black b image and the selection tag, and shows that week's bodyw
		// view. The caption string, the images and the body are all numbered to match the button.
		switch (i) {
		case R.id.imageButton1:
			tv.setBackgroundResource(R.drawable.wt1);
			tv2.setText(R.string.week_above_image_1);
			iv.setImageResource(R.drawable.week1);
			// findViewById returns the button that was tapped, so this is the same object as view.
			final ImageButton currentBlack1 = (ImageButton) findViewById(R.id.imageButton1);
			currentBlack1.setImageResource(R.drawable.b1);
			currentBlack1.setTag("scrollBTag");
			final View newbody1 = findViewById(R.id.bodyw1);
			newbody1.setVisibility(View.VISIBLE);			
			break;
		case R.id.imageButton2:tv.setBackgroundResource(R.drawable.wt2);	
		tv2.setText(R.string.week_above_image_2);
		iv.setImageResource(R.drawable.week2);

		final ImageButton currentBlack2 = (ImageButton) findViewById(R.id.imageButton2);
		currentBlack2.setImageResource(R.drawable.b2);
		currentBlack2.setTag("scrollBTag");
		final View newbody2 = findViewById(R.id.bodyw2);
		newbody2.setVisibility(View.VISIBLE);
		break;
		
		
case R.id.imageButton3:tv.setBackgroundResource(R.drawable.wt3);	
tv2.setText(R.string.week_above_image_3);
iv.setImageResource(R.drawable.week3);

final ImageButton currentBlack3 = (ImageButton) findViewById(R.id.imageButton3);
currentBlack3.setImageResource(R.drawable.b3);
currentBlack3.setTag("scrollBTag");
final View newbody3 = findViewById(R.id.bodyw3);
newbody3.setVisibility(View.VISIBLE);
break;

case R.id.imageButton4:tv.setBackgroundResource(R.drawable.wt4);	
tv2.setText(R.string.week_above_image_4);
iv.setImageResource(R.drawable.week4);

final ImageButton currentBlack4 = (ImageButton) findViewById(R.id.imageButton4);
currentBlack4.setImageResource(R.drawable.b4);
currentBlack4.setTag("scrollBTag");
final View newbody4 = findViewById(R.id.bodyw4);
newbody4.setVisibility(View.VISIBLE);
break;

case R.id.imageButton5:tv.setBackgroundResource(R.drawable.wt5);	
tv2.setText(R.string.week_above_image_5);
iv.setImageResource(R.drawable.week5);

// From this case on the locals are not declared final. That makes no difference, since no runnable
// captures them.
ImageButton currentBlack5 = (ImageButton) findViewById(R.id.imageButton5);
currentBlack5.setImageResource(R.drawable.b5);
currentBlack5.setTag("scrollBTag");
View newbody5 = findViewById(R.id.bodyw5);
newbody5.setVisibility(View.VISIBLE);
break;

case R.id.imageButton6:tv.setBackgroundResource(R.drawable.wt6);	
tv2.setText(R.string.week_above_image_6);
iv.setImageResource(R.drawable.week6);

ImageButton currentBlack6 = (ImageButton) findViewById(R.id.imageButton6);
currentBlack6.setImageResource(R.drawable.b6);
currentBlack6.setTag("scrollBTag");
View newbody6 = findViewById(R.id.bodyw6);
newbody6.setVisibility(View.VISIBLE);
break;

case R.id.imageButton7:tv.setBackgroundResource(R.drawable.wt7);	
tv2.setText(R.string.week_above_image_7);
iv.setImageResource(R.drawable.week7);

ImageButton currentBlack7 = (ImageButton) findViewById(R.id.imageButton7);
currentBlack7.setImageResource(R.drawable.b7);
currentBlack7.setTag("scrollBTag");
View newbody7 = findViewById(R.id.bodyw7);
newbody7.setVisibility(View.VISIBLE);
break;

case R.id.imageButton8:tv.setBackgroundResource(R.drawable.wt8);	
tv2.setText(R.string.week_above_image_8);
iv.setImageResource(R.drawable.week8);

ImageButton currentBlack8 = (ImageButton) findViewById(R.id.imageButton8);
currentBlack8.setImageResource(R.drawable.b8);
currentBlack8.setTag("scrollBTag");
View newbody8 = findViewById(R.id.bodyw8);
newbody8.setVisibility(View.VISIBLE);
break;

case R.id.imageButton9:tv.setBackgroundResource(R.drawable.wt9);	
tv2.setText(R.string.week_above_image_9);
iv.setImageResource(R.drawable.week9);

ImageButton currentBlack9 = (ImageButton) findViewById(R.id.imageButton9);
currentBlack9.setImageResource(R.drawable.b9);
currentBlack9.setTag("scrollBTag");
View newbody9 = findViewById(R.id.bodyw9);
newbody9.setVisibility(View.VISIBLE);
break;

case R.id.imageButton10:tv.setBackgroundResource(R.drawable.wt10);	
tv2.setText(R.string.week_above_image_10);
iv.setImageResource(R.drawable.week10);

ImageButton currentBlack10 = (ImageButton) findViewById(R.id.imageButton10);
currentBlack10.setImageResource(R.drawable.b10);
currentBlack10.setTag("scrollBTag");
View newbody10 = findViewById(R.id.bodyw10);
newbody10.setVisibility(View.VISIBLE);
break;

case R.id.imageButton11:tv.setBackgroundResource(R.drawable.wt11);	
tv2.setText(R.string.week_above_image_11);
iv.setImageResource(R.drawable.week11);

ImageButton currentBlack11 = (ImageButton) findViewById(R.id.imageButton11);
currentBlack11.setImageResource(R.drawable.b11);
currentBlack11.setTag("scrollBTag");
View newbody11 = findViewById(R.id.bodyw11);
newbody11.setVisibility(View.VISIBLE);
break;

case R.id.imageButton12:tv.setBackgroundResource(R.drawable.wt12);	
tv2.setText(R.string.week_above_image_12);
iv.setImageResource(R.drawable.week12);

ImageButton currentBlack12 = (ImageButton) findViewById(R.id.imageButton12);
currentBlack12.setImageResource(R.drawable.b12);
currentBlack12.setTag("scrollBTag");
View newbody12 = findViewById(R.id.bodyw12);
newbody12.setVisibility(View.VISIBLE);
break;

case R.id.imageButton13:tv.setBackgroundResource(R.drawable.wt13);	
tv2.setText(R.string.week_above_image_13);
iv.setImageResource(R.drawable.week13);

ImageButton currentBlack13 = (ImageButton) findViewById(R.id.imageButton13);
currentBlack13.setImageResource(R.drawable.b13);
currentBlack13.setTag("scrollBTag");
View newbody13 = findViewById(R.id.bodyw13);
newbody13.setVisibility(View.VISIBLE);
break;

case R.id.imageButton14:tv.setBackgroundResource(R.drawable.wt14);	
tv2.setText(R.string.week_above_image_14);
iv.setImageResource(R.drawable.week14);

ImageButton currentBlack14 = (ImageButton) findViewById(R.id.imageButton14);
currentBlack14.setImageResource(R.drawable.b14);
currentBlack14.setTag("scrollBTag");
View newbody14 = findViewById(R.id.bodyw14);
newbody14.setVisibility(View.VISIBLE);
break;

case R.id.imageButton15:tv.setBackgroundResource(R.drawable.wt15);	
tv2.setText(R.string.week_above_image_15);
iv.setImageResource(R.drawable.week15);

ImageButton currentBlack15 = (ImageButton) findViewById(R.id.imageButton15);
currentBlack15.setImageResource(R.drawable.b15);
currentBlack15.setTag("scrollBTag");
View newbody15 = findViewById(R.id.bodyw15);
newbody15.setVisibility(View.VISIBLE);
break;

case R.id.imageButton16:tv.setBackgroundResource(R.drawable.wt16);	
tv2.setText(R.string.week_above_image_16);
iv.setImageResource(R.drawable.week16);

ImageButton currentBlack16 = (ImageButton) findViewById(R.id.imageButton16);
currentBlack16.setImageResource(R.drawable.b16);
currentBlack16.setTag("scrollBTag");
View newbody16 = findViewById(R.id.bodyw16);
newbody16.setVisibility(View.VISIBLE);
break;

case R.id.imageButton17:tv.setBackgroundResource(R.drawable.wt17);	
tv2.setText(R.string.week_above_image_17);
iv.setImageResource(R.drawable.week17);

ImageButton currentBlack17 = (ImageButton) findViewById(R.id.imageButton17);
currentBlack17.setImageResource(R.drawable.b17);
currentBlack17.setTag("scrollBTag");
View newbody17 = findViewById(R.id.bodyw17);
newbody17.setVisibility(View.VISIBLE);
break;

case R.id.imageButton18:tv.setBackgroundResource(R.drawable.wt18);	
tv2.setText(R.string.week_above_image_18);
// Weeks 18 and 19 share the picture week1819, so replacing that drawable changes both weeks.
iv.setImageResource(R.drawable.week1819);

ImageButton currentBlack18 = (ImageButton) findViewById(R.id.imageButton18);
currentBlack18.setImageResource(R.drawable.b18);
currentBlack18.setTag("scrollBTag");
View newbody18 = findViewById(R.id.bodyw18);
newbody18.setVisibility(View.VISIBLE);
break;

case R.id.imageButton19:tv.setBackgroundResource(R.drawable.wt19);	
tv2.setText(R.string.week_above_image_19);
iv.setImageResource(R.drawable.week1819);

ImageButton currentBlack19 = (ImageButton) findViewById(R.id.imageButton19);
currentBlack19.setImageResource(R.drawable.b19);
currentBlack19.setTag("scrollBTag");
View newbody19 = findViewById(R.id.bodyw19);
newbody19.setVisibility(View.VISIBLE);
break;

case R.id.imageButton20:tv.setBackgroundResource(R.drawable.wt20);	
tv2.setText(R.string.week_above_image_20);
// Weeks 20 and 21 share the picture week2021.
iv.setImageResource(R.drawable.week2021);

ImageButton currentBlack20 = (ImageButton) findViewById(R.id.imageButton20);
currentBlack20.setImageResource(R.drawable.b20);
currentBlack20.setTag("scrollBTag");
View newbody20 = findViewById(R.id.bodyw20);
newbody20.setVisibility(View.VISIBLE);
break;

case R.id.imageButton21:tv.setBackgroundResource(R.drawable.wt21);	
tv2.setText(R.string.week_above_image_21);
iv.setImageResource(R.drawable.week2021);

ImageButton currentBlack21 = (ImageButton) findViewById(R.id.imageButton21);
currentBlack21.setImageResource(R.drawable.b21);
currentBlack21.setTag("scrollBTag");
View newbody21 = findViewById(R.id.bodyw21);
newbody21.setVisibility(View.VISIBLE);
break;

case R.id.imageButton22:tv.setBackgroundResource(R.drawable.wt22);	
tv2.setText(R.string.week_above_image_22);
// Weeks 22 and 23 share the picture week2223.
iv.setImageResource(R.drawable.week2223);

ImageButton currentBlack22 = (ImageButton) findViewById(R.id.imageButton22);
currentBlack22.setImageResource(R.drawable.b22);
currentBlack22.setTag("scrollBTag");
View newbody22 = findViewById(R.id.bodyw22);
newbody22.setVisibility(View.VISIBLE);
break;

case R.id.imageButton23:tv.setBackgroundResource(R.drawable.wt23);	
tv2.setText(R.string.week_above_image_23);
iv.setImageResource(R.drawable.week2223);

ImageButton currentBlack23 = (ImageButton) findViewById(R.id.imageButton23);
currentBlack23.setImageResource(R.drawable.b23);
currentBlack23.setTag("scrollBTag");
View newbody23 = findViewById(R.id.bodyw23);
newbody23.setVisibility(View.VISIBLE);
break;

case R.id.imageButton24:tv.setBackgroundResource(R.drawable.wt24);	
tv2.setText(R.string.week_above_image_24);
// From week 24 to week 36, each week again has its own picture.
iv.setImageResource(R.drawable.week24);

ImageButton currentBlack24 = (ImageButton) findViewById(R.id.imageButton24);
currentBlack24.setImageResource(R.drawable.b24);
currentBlack24.setTag("scrollBTag");
View newbody24 = findViewById(R.id.bodyw24);
newbody24.setVisibility(View.VISIBLE);
break;

case R.id.imageButton25:tv.setBackgroundResource(R.drawable.wt25);	
tv2.setText(R.string.week_above_image_25);
iv.setImageResource(R.drawable.week25);

ImageButton currentBlack25 = (ImageButton) findViewById(R.id.imageButton25);
currentBlack25.setImageResource(R.drawable.b25);
currentBlack25.setTag("scrollBTag");
View newbody25 = findViewById(R.id.bodyw25);
newbody25.setVisibility(View.VISIBLE);
break;

case R.id.imageButton26:tv.setBackgroundResource(R.drawable.wt26);	
tv2.setText(R.string.week_above_image_26);
iv.setImageResource(R.drawable.week26);

ImageButton currentBlack26 = (ImageButton) findViewById(R.id.imageButton26);
currentBlack26.setImageResource(R.drawable.b26);
currentBlack26.setTag("scrollBTag");
View newbody26 = findViewById(R.id.bodyw26);
newbody26.setVisibility(View.VISIBLE);
break;

case R.id.imageButton27:tv.setBackgroundResource(R.drawable.wt27);	
tv2.setText(R.string.week_above_image_27);
iv.setImageResource(R.drawable.week27);

ImageButton currentBlack27 = (ImageButton) findViewById(R.id.imageButton27);
currentBlack27.setImageResource(R.drawable.b27);
currentBlack27.setTag("scrollBTag");
View newbody27 = findViewById(R.id.bodyw27);
newbody27.setVisibility(View.VISIBLE);
break;

case R.id.imageButton28:tv.setBackgroundResource(R.drawable.wt28);	
tv2.setText(R.string.week_above_image_28);
iv.setImageResource(R.drawable.week28);

ImageButton currentBlack28 = (ImageButton) findViewById(R.id.imageButton28);
currentBlack28.setImageResource(R.drawable.b28);
currentBlack28.setTag("scrollBTag");
View newbody28 = findViewById(R.id.bodyw28);
newbody28.setVisibility(View.VISIBLE);
break;

case R.id.imageButton29:tv.setBackgroundResource(R.drawable.wt29);	
tv2.setText(R.string.week_above_image_29);
iv.setImageResource(R.drawable.week29);

ImageButton currentBlack29 = (ImageButton) findViewById(R.id.imageButton29);
currentBlack29.setImageResource(R.drawable.b29);
currentBlack29.setTag("scrollBTag");
View newbody29 = findViewById(R.id.bodyw29);
newbody29.setVisibility(View.VISIBLE);
break;

case R.id.imageButton30:tv.setBackgroundResource(R.drawable.wt30);	
tv2.setText(R.string.week_above_image_30);
iv.setImageResource(R.drawable.week30);

ImageButton currentBlack30 = (ImageButton) findViewById(R.id.imageButton30);
currentBlack30.setImageResource(R.drawable.b30);
currentBlack30.setTag("scrollBTag");
View newbody30 = findViewById(R.id.bodyw30);
newbody30.setVisibility(View.VISIBLE);
break;

case R.id.imageButton31:tv.setBackgroundResource(R.drawable.wt31);	
tv2.setText(R.string.week_above_image_31);
iv.setImageResource(R.drawable.week31);

ImageButton currentBlack31 = (ImageButton) findViewById(R.id.imageButton31);
currentBlack31.setImageResource(R.drawable.b31);
currentBlack31.setTag("scrollBTag");
View newbody31 = findViewById(R.id.bodyw31);
newbody31.setVisibility(View.VISIBLE);
break;

case R.id.imageButton32:tv.setBackgroundResource(R.drawable.wt32);	
tv2.setText(R.string.week_above_image_32);
iv.setImageResource(R.drawable.week32);

ImageButton currentBlack32 = (ImageButton) findViewById(R.id.imageButton32);
currentBlack32.setImageResource(R.drawable.b32);
currentBlack32.setTag("scrollBTag");
View newbody32 = findViewById(R.id.bodyw32);
newbody32.setVisibility(View.VISIBLE);
break;

case R.id.imageButton33:tv.setBackgroundResource(R.drawable.wt33);	
tv2.setText(R.string.week_above_image_33);
iv.setImageResource(R.drawable.week33);

ImageButton currentBlack33 = (ImageButton) findViewById(R.id.imageButton33);
currentBlack33.setImageResource(R.drawable.b33);
currentBlack33.setTag("scrollBTag");
View newbody33 = findViewById(R.id.bodyw33);
newbody33.setVisibility(View.VISIBLE);
break;

case R.id.imageButton34:tv.setBackgroundResource(R.drawable.wt34);	
tv2.setText(R.string.week_above_image_34);
iv.setImageResource(R.drawable.week34);

ImageButton currentBlack34 = (ImageButton) findViewById(R.id.imageButton34);
currentBlack34.setImageResource(R.drawable.b34);
currentBlack34.setTag("scrollBTag");
View newbody34 = findViewById(R.id.bodyw34);
newbody34.setVisibility(View.VISIBLE);
break;

case R.id.imageButton35:tv.setBackgroundResource(R.drawable.wt35);	
tv2.setText(R.string.week_above_image_35);
iv.setImageResource(R.drawable.week35);

ImageButton currentBlack35 = (ImageButton) findViewById(R.id.imageButton35);
currentBlack35.setImageResource(R.drawable.b35);
currentBlack35.setTag("scrollBTag");
View newbody35 = findViewById(R.id.bodyw35);
newbody35.setVisibility(View.VISIBLE);
break;

case R.id.imageButton36:tv.setBackgroundResource(R.drawable.wt36);	
tv2.setText(R.string.week_above_image_36);
iv.setImageResource(R.drawable.week36);

ImageButton currentBlack36 = (ImageButton) findViewById(R.id.imageButton36);
currentBlack36.setImageResource(R.drawable.b36);
currentBlack36.setTag("scrollBTag");
View newbody36 = findViewById(R.id.bodyw36);
newbody36.setVisibility(View.VISIBLE);
break;

case R.id.imageButton37:tv.setBackgroundResource(R.drawable.wt37);	
tv2.setText(R.string.week_above_image_37);
// Weeks 37 and 38 share the picture week3738.
iv.setImageResource(R.drawable.week3738);

ImageButton currentBlack37 = (ImageButton) findViewById(R.id.imageButton37);
currentBlack37.setImageResource(R.drawable.b37);
currentBlack37.setTag("scrollBTag");
View newbody37 = findViewById(R.id.bodyw37);
newbody37.setVisibility(View.VISIBLE);
break;

case R.id.imageButton38:tv.setBackgroundResource(R.drawable.wt38);	
tv2.setText(R.string.week_above_image_38);
iv.setImageResource(R.drawable.week3738);

ImageButton currentBlack38 = (ImageButton) findViewById(R.id.imageButton38);
currentBlack38.setImageResource(R.drawable.b38);
currentBlack38.setTag("scrollBTag");
View newbody38 = findViewById(R.id.bodyw38);
newbody38.setVisibility(View.VISIBLE);
break;

case R.id.imageButton39:tv.setBackgroundResource(R.drawable.wt39);	
tv2.setText(R.string.week_above_image_39);
iv.setImageResource(R.drawable.week39);

ImageButton currentBlack39 = (ImageButton) findViewById(R.id.imageButton39);
currentBlack39.setImageResource(R.drawable.b39);
currentBlack39.setTag("scrollBTag");
View newbody39 = findViewById(R.id.bodyw39);
newbody39.setVisibility(View.VISIBLE);
break;

case R.id.imageButton40:tv.setBackgroundResource(R.drawable.wt40);	
tv2.setText(R.string.week_above_image_40);
// This is the last button. showweek reaches the same state from the week value 39.
iv.setImageResource(R.drawable.week40);

ImageButton currentBlack40 = (ImageButton) findViewById(R.id.imageButton40);
currentBlack40.setImageResource(R.drawable.b40);
currentBlack40.setTag("scrollBTag");
View newbody40 = findViewById(R.id.bodyw40);
newbody40.setVisibility(View.VISIBLE);
break;
// Any other id is only logged at error level, under the log tag "i". This branch tags and shows
// nothing.
default:Log.e("i", ""+i);
			break;

		}

        
		
		// Centres the tapped view with the same sum as onWindowFocusChanged. With a 720-pixel
		// screen, a right edge of 900 and a width of 80: center = 900 - 360 - 40 = 500.
		int left=view.getRight();
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		int wwidth=displaymetrics.widthPixels;
		int ihw=(int) Math.ceil(wwidth/2);
		int bhwidth=(int) Math.ceil(view.getWidth()/2);
		final int center= left-ihw-bhwidth;
		final HorizontalScrollView scroll = (HorizontalScrollView) findViewById(R.id.horizontalScrollView1);
		// smoothScrollTo animates from the current offset to the target. HorizontalScrollView
		// clamps the target to its scroll range, so a negative center for the first buttons ends
		// at offset 0.
		scroll.post(new Runnable() { 
          public void run() { 
        	  scroll.smoothScrollTo(center, 0);
       } 
    }); 

	}
	
	
	/**
	 * Inflates the weeks layout and selects the week given as a zero-based decimal string. Each
	 * setContentView call builds a new view tree, so every lookup below finds fresh views and any
	 * tag from an earlier tree is gone. That is why the selection is built up from scratch here
	 * instead of being undone first, as changeweek does.
	 */
	public void showweek(String week_num){
		setContentView(R.layout.weeks);

		// Integer.parseInt accepts only an optional sign followed by decimal digits. Any other
		// string throws NumberFormatException out of this method before week_number is set.
		final int week=Integer.parseInt(week_num);
		week_number=week;
		TextView tv = (TextView) findViewById(R.id.textView3);
		TextView tv2 = (TextView) findViewById(R.id.textView4);
		ImageView iv = (ImageView) findViewById(R.id.imageView1);
		// gofront gets its listener from code here rather than from the layout; tapping it ends
		// this activity with finish.
		ImageButton back_front=(ImageButton) findViewById(R.id.gofront);
		back_front.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		// The accepted values are 0 to 39, a zero-based week: the switch adds 1, so case N opens
		// week N on button N. Each case follows the same pattern as in changeweek.
		switch (week + 1) {
		// Value 0 selects week 1. The case sets the header, caption and picture, gives button 1
		// its black image and the selection tag, and shows its body. Unlike changeweek, nothing is
		// whitened or hidden first; the freshly inflated tree is taken as it stands.
		case 1:tv.setBackgroundResource(R.drawable.wt1);	
		tv2.setText(R.string.week_above_image_1);
		iv.setImageResource(R.drawable.week1);

		// The tag set here is what onWindowFocusChanged and the first changeweek call look up to
		// find the selection.
		final ImageButton currentBlack1 = (ImageButton) findViewById(R.id.imageButton1);
		currentBlack1.setImageResource(R.drawable.b1);
		currentBlack1.setTag("scrollBTag");
		final View newbody1 = findViewById(R.id.bodyw1);
		newbody1.setVisibility(View.VISIBLE);
		break;


case 2:tv.setBackgroundResource(R.drawable.wt2);	
tv2.setText(R.string.week_above_image_2);
iv.setImageResource(R.drawable.week2);

final ImageButton currentBlack2 = (ImageButton) findViewById(R.id.imageButton2);
currentBlack2.setImageResource(R.drawable.b2);
currentBlack2.setTag("scrollBTag");
final View newbody2 = findViewById(R.id.bodyw2);
newbody2.setVisibility(View.VISIBLE);
break;


case 3:tv.setBackgroundResource(R.drawable.wt3);	
tv2.setText(R.string.week_above_image_3);
iv.setImageResource(R.drawable.week3);

final ImageButton currentBlack3 = (ImageButton) findViewById(R.id.imageButton3);
currentBlack3.setImageResource(R.drawable.b3);
currentBlack3.setTag("scrollBTag");
final View newbody3 = findViewById(R.id.bodyw3);
newbody3.setVisibility(View.VISIBLE);
break;


case 4:tv.setBackgroundResource(R.drawable.wt4);	
tv2.setText(R.string.week_above_image_4);
iv.setImageResource(R.drawable.week4);

final ImageButton currentBlack4 = (ImageButton) findViewById(R.id.imageButton4);
currentBlack4.setImageResource(R.drawable.b4);
currentBlack4.setTag("scrollBTag");
final View newbody4 = findViewById(R.id.bodyw4);
newbody4.setVisibility(View.VISIBLE);
break;


case 5:tv.setBackgroundResource(R.drawable.wt5);	
tv2.setText(R.string.week_above_image_5);
iv.setImageResource(R.drawable.week5);

ImageButton currentBlack5 = (ImageButton) findViewById(R.id.imageButton5);
currentBlack5.setImageResource(R.drawable.b5);
currentBlack5.setTag("scrollBTag");
View newbody5 = findViewById(R.id.bodyw5);
newbody5.setVisibility(View.VISIBLE);
break;


case 6:tv.setBackgroundResource(R.drawable.wt6);	
tv2.setText(R.string.week_above_image_6);
iv.setImageResource(R.drawable.week6);

ImageButton currentBlack6 = (ImageButton) findViewById(R.id.imageButton6);
currentBlack6.setImageResource(R.drawable.b6);
currentBlack6.setTag("scrollBTag");
View newbody6 = findViewById(R.id.bodyw6);
newbody6.setVisibility(View.VISIBLE);
break;


case 7:tv.setBackgroundResource(R.drawable.wt7);	
tv2.setText(R.string.week_above_image_7);
iv.setImageResource(R.drawable.week7);

ImageButton currentBlack7 = (ImageButton) findViewById(R.id.imageButton7);
currentBlack7.setImageResource(R.drawable.b7);
currentBlack7.setTag("scrollBTag");
View newbody7 = findViewById(R.id.bodyw7);
newbody7.setVisibility(View.VISIBLE);
break;


case 8:tv.setBackgroundResource(R.drawable.wt8);	
tv2.setText(R.string.week_above_image_8);
iv.setImageResource(R.drawable.week8);

ImageButton currentBlack8 = (ImageButton) findViewById(R.id.imageButton8);
currentBlack8.setImageResource(R.drawable.b8);
currentBlack8.setTag("scrollBTag");
View newbody8 = findViewById(R.id.bodyw8);
newbody8.setVisibility(View.VISIBLE);
break;


case 9:tv.setBackgroundResource(R.drawable.wt9);	
tv2.setText(R.string.week_above_image_9);
iv.setImageResource(R.drawable.week9);

ImageButton currentBlack9 = (ImageButton) findViewById(R.id.imageButton9);
currentBlack9.setImageResource(R.drawable.b9);
currentBlack9.setTag("scrollBTag");
View newbody9 = findViewById(R.id.bodyw9);
newbody9.setVisibility(View.VISIBLE);
break;


case 10:tv.setBackgroundResource(R.drawable.wt10);	
tv2.setText(R.string.week_above_image_10);
iv.setImageResource(R.drawable.week10);

ImageButton currentBlack10 = (ImageButton) findViewById(R.id.imageButton10);
currentBlack10.setImageResource(R.drawable.b10);
currentBlack10.setTag("scrollBTag");
View newbody10 = findViewById(R.id.bodyw10);
newbody10.setVisibility(View.VISIBLE);
break;


case 11:tv.setBackgroundResource(R.drawable.wt11);	
tv2.setText(R.string.week_above_image_11);
iv.setImageResource(R.drawable.week11);

ImageButton currentBlack11 = (ImageButton) findViewById(R.id.imageButton11);
currentBlack11.setImageResource(R.drawable.b11);
currentBlack11.setTag("scrollBTag");
View newbody11 = findViewById(R.id.bodyw11);
newbody11.setVisibility(View.VISIBLE);
break;


case 12:tv.setBackgroundResource(R.drawable.wt12);	
tv2.setText(R.string.week_above_image_12);
iv.setImageResource(R.drawable.week12);

ImageButton currentBlack12 = (ImageButton) findViewById(R.id.imageButton12);
currentBlack12.setImageResource(R.drawable.b12);
currentBlack12.setTag("scrollBTag");
View newbody12 = findViewById(R.id.bodyw12);
newbody12.setVisibility(View.VISIBLE);
break;


case 13:tv.setBackgroundResource(R.drawable.wt13);	
tv2.setText(R.string.week_above_image_13);
iv.setImageResource(R.drawable.week13);

ImageButton currentBlack13 = (ImageButton) findViewById(R.id.imageButton13);
currentBlack13.setImageResource(R.drawable.b13);
currentBlack13.setTag("scrollBTag");
View newbody13 = findViewById(R.id.bodyw13);
newbody13.setVisibility(View.VISIBLE);
break;


case 14:tv.setBackgroundResource(R.drawable.wt14);	
tv2.setText(R.string.week_above_image_14);
iv.setImageResource(R.drawable.week14);

ImageButton currentBlack14 = (ImageButton) findViewById(R.id.imageButton14);
currentBlack14.setImageResource(R.drawable.b14);
currentBlack14.setTag("scrollBTag");
View newbody14 = findViewById(R.id.bodyw14);
newbody14.setVisibility(View.VISIBLE);
break;


case 15:tv.setBackgroundResource(R.drawable.wt15);	
tv2.setText(R.string.week_above_image_15);
iv.setImageResource(R.drawable.week15);

ImageButton currentBlack15 = (ImageButton) findViewById(R.id.imageButton15);
currentBlack15.setImageResource(R.drawable.b15);
currentBlack15.setTag("scrollBTag");
View newbody15 = findViewById(R.id.bodyw15);
newbody15.setVisibility(View.VISIBLE);
break;


case 16:tv.setBackgroundResource(R.drawable.wt16);	
tv2.setText(R.string.week_above_image_16);
iv.setImageResource(R.drawable.week16);

ImageButton currentBlack16 = (ImageButton) findViewById(R.id.imageButton16);
currentBlack16.setImageResource(R.drawable.b16);
currentBlack16.setTag("scrollBTag");
View newbody16 = findViewById(R.id.bodyw16);
newbody16.setVisibility(View.VISIBLE);
break;


case 17:tv.setBackgroundResource(R.drawable.wt17);	
tv2.setText(R.string.week_above_image_17);
iv.setImageResource(R.drawable.week17);

ImageButton currentBlack17 = (ImageButton) findViewById(R.id.imageButton17);
currentBlack17.setImageResource(R.drawable.b17);
currentBlack17.setTag("scrollBTag");
View newbody17 = findViewById(R.id.bodyw17);
newbody17.setVisibility(View.VISIBLE);
break;


case 18:tv.setBackgroundResource(R.drawable.wt18);	
tv2.setText(R.string.week_above_image_18);
// As in changeweek, weeks 18 and 19 share week1819. Both switches map the same weeks to the same
// resources, so a change to one mapping must be made in both.
iv.setImageResource(R.drawable.week1819);

ImageButton currentBlack18 = (ImageButton) findViewById(R.id.imageButton18);
currentBlack18.setImageResource(R.drawable.b18);
currentBlack18.setTag("scrollBTag");
View newbody18 = findViewById(R.id.bodyw18);
newbody18.setVisibility(View.VISIBLE);
break;


case 19:tv.setBackgroundResource(R.drawable.wt19);	
tv2.setText(R.string.week_above_image_19);
iv.setImageResource(R.drawable.week1819);

ImageButton currentBlack19 = (ImageButton) findViewById(R.id.imageButton19);
currentBlack19.setImageResource(R.drawable.b19);
currentBlack19.setTag("scrollBTag");
View newbody19 = findViewById(R.id.bodyw19);
newbody19.setVisibility(View.VISIBLE);
break;


case 20:tv.setBackgroundResource(R.drawable.wt20);	
tv2.setText(R.string.week_above_image_20);
iv.setImageResource(R.drawable.week2021);

ImageButton currentBlack20 = (ImageButton) findViewById(R.id.imageButton20);
currentBlack20.setImageResource(R.drawable.b20);
currentBlack20.setTag("scrollBTag");
View newbody20 = findViewById(R.id.bodyw20);
newbody20.setVisibility(View.VISIBLE);
break;


case 21:tv.setBackgroundResource(R.drawable.wt21);	
tv2.setText(R.string.week_above_image_21);
iv.setImageResource(R.drawable.week2021);

ImageButton currentBlack21 = (ImageButton) findViewById(R.id.imageButton21);
currentBlack21.setImageResource(R.drawable.b21);
currentBlack21.setTag("scrollBTag");
View newbody21 = findViewById(R.id.bodyw21);
newbody21.setVisibility(View.VISIBLE);
break;


// Weeks 22 and 23 share week2223 here, matching changeweek.
case 22:tv.setBackgroundResource(R.drawable.wt22);	
tv2.setText(R.string.week_above_image_22);
iv.setImageResource(R.drawable.week2223);

ImageButton currentBlack22 = (ImageButton) findViewById(R.id.imageButton22);
currentBlack22.setImageResource(R.drawable.b22);
currentBlack22.setTag("scrollBTag");
View newbody22 = findViewById(R.id.bodyw22);
newbody22.setVisibility(View.VISIBLE);
break;


case 23:tv.setBackgroundResource(R.drawable.wt23);	
tv2.setText(R.string.week_above_image_23);
iv.setImageResource(R.drawable.week2223);

ImageButton currentBlack23 = (ImageButton) findViewById(R.id.imageButton23);
currentBlack23.setImageResource(R.drawable.b23);
currentBlack23.setTag("scrollBTag");
View newbody23 = findViewById(R.id.bodyw23);
newbody23.setVisibility(View.VISIBLE);
break;


case 24:tv.setBackgroundResource(R.drawable.wt24);	
tv2.setText(R.string.week_above_image_24);
iv.setImageResource(R.drawable.week24);

ImageButton currentBlack24 = (ImageButton) findViewById(R.id.imageButton24);
currentBlack24.setImageResource(R.drawable.b24);
currentBlack24.setTag("scrollBTag");
View newbody24 = findViewById(R.id.bodyw24);
newbody24.setVisibility(View.VISIBLE);
break;


case 25:tv.setBackgroundResource(R.drawable.wt25);	
tv2.setText(R.string.week_above_image_25);
iv.setImageResource(R.drawable.week25);

ImageButton currentBlack25 = (ImageButton) findViewById(R.id.imageButton25);
currentBlack25.setImageResource(R.drawable.b25);
currentBlack25.setTag("scrollBTag");
View newbody25 = findViewById(R.id.bodyw25);
newbody25.setVisibility(View.VISIBLE);
break;


case 26:tv.setBackgroundResource(R.drawable.wt26);	
tv2.setText(R.string.week_above_image_26);
iv.setImageResource(R.drawable.week26);

ImageButton currentBlack26 = (ImageButton) findViewById(R.id.imageButton26);
currentBlack26.setImageResource(R.drawable.b26);
currentBlack26.setTag("scrollBTag");
View newbody26 = findViewById(R.id.bodyw26);
newbody26.setVisibility(View.VISIBLE);
break;


case 27:tv.setBackgroundResource(R.drawable.wt27);	
tv2.setText(R.string.week_above_image_27);
iv.setImageResource(R.drawable.week27);

ImageButton currentBlack27 = (ImageButton) findViewById(R.id.imageButton27);
currentBlack27.setImageResource(R.drawable.b27);
currentBlack27.setTag("scrollBTag");
View newbody27 = findViewById(R.id.bodyw27);
newbody27.setVisibility(View.VISIBLE);
break;


case 28:tv.setBackgroundResource(R.drawable.wt28);	
tv2.setText(R.string.week_above_image_28);
iv.setImageResource(R.drawable.week28);

ImageButton currentBlack28 = (ImageButton) findViewById(R.id.imageButton28);
currentBlack28.setImageResource(R.drawable.b28);
currentBlack28.setTag("scrollBTag");
View newbody28 = findViewById(R.id.bodyw28);
newbody28.setVisibility(View.VISIBLE);
break;


case 29:tv.setBackgroundResource(R.drawable.wt29);	
tv2.setText(R.string.week_above_image_29);
iv.setImageResource(R.drawable.week29);

ImageButton currentBlack29 = (ImageButton) findViewById(R.id.imageButton29);
currentBlack29.setImageResource(R.drawable.b29);
currentBlack29.setTag("scrollBTag");
View newbody29 = findViewById(R.id.bodyw29);
newbody29.setVisibility(View.VISIBLE);
break;


case 30:tv.setBackgroundResource(R.drawable.wt30);	
tv2.setText(R.string.week_above_image_30);
iv.setImageResource(R.drawable.week30);

ImageButton currentBlack30 = (ImageButton) findViewById(R.id.imageButton30);
currentBlack30.setImageResource(R.drawable.b30);
currentBlack30.setTag("scrollBTag");
View newbody30 = findViewById(R.id.bodyw30);
newbody30.setVisibility(View.VISIBLE);
break;


case 31:tv.setBackgroundResource(R.drawable.wt31);	
tv2.setText(R.string.week_above_image_31);
iv.setImageResource(R.drawable.week31);

ImageButton currentBlack31 = (ImageButton) findViewById(R.id.imageButton31);
currentBlack31.setImageResource(R.drawable.b31);
currentBlack31.setTag("scrollBTag");
View newbody31 = findViewById(R.id.bodyw31);
newbody31.setVisibility(View.VISIBLE);
break;


case 32:tv.setBackgroundResource(R.drawable.wt32);	
tv2.setText(R.string.week_above_image_32);
iv.setImageResource(R.drawable.week32);

ImageButton currentBlack32 = (ImageButton) findViewById(R.id.imageButton32);
currentBlack32.setImageResource(R.drawable.b32);
currentBlack32.setTag("scrollBTag");
View newbody32 = findViewById(R.id.bodyw32);
newbody32.setVisibility(View.VISIBLE);
break;


case 33:tv.setBackgroundResource(R.drawable.wt33);	
tv2.setText(R.string.week_above_image_33);
iv.setImageResource(R.drawable.week33);

ImageButton currentBlack33 = (ImageButton) findViewById(R.id.imageButton33);
currentBlack33.setImageResource(R.drawable.b33);
currentBlack33.setTag("scrollBTag");
View newbody33 = findViewById(R.id.bodyw33);
newbody33.setVisibility(View.VISIBLE);
break;


case 34:tv.setBackgroundResource(R.drawable.wt34);	
tv2.setText(R.string.week_above_image_34);
iv.setImageResource(R.drawable.week34);

ImageButton currentBlack34 = (ImageButton) findViewById(R.id.imageButton34);
currentBlack34.setImageResource(R.drawable.b34);
currentBlack34.setTag("scrollBTag");
View newbody34 = findViewById(R.id.bodyw34);
newbody34.setVisibility(View.VISIBLE);
break;


case 35:tv.setBackgroundResource(R.drawable.wt35);	
tv2.setText(R.string.week_above_image_35);
iv.setImageResource(R.drawable.week35);

ImageButton currentBlack35 = (ImageButton) findViewById(R.id.imageButton35);
currentBlack35.setImageResource(R.drawable.b35);
currentBlack35.setTag("scrollBTag");
View newbody35 = findViewById(R.id.bodyw35);
newbody35.setVisibility(View.VISIBLE);
break;


case 36:tv.setBackgroundResource(R.drawable.wt36);	
tv2.setText(R.string.week_above_image_36);
iv.setImageResource(R.drawable.week36);

ImageButton currentBlack36 = (ImageButton) findViewById(R.id.imageButton36);
currentBlack36.setImageResource(R.drawable.b36);
currentBlack36.setTag("scrollBTag");
View newbody36 = findViewById(R.id.bodyw36);
newbody36.setVisibility(View.VISIBLE);
break;


// Weeks 37 and 38 share week3738 here, matching changeweek.
case 37:tv.setBackgroundResource(R.drawable.wt37);	
tv2.setText(R.string.week_above_image_37);
iv.setImageResource(R.drawable.week3738);

ImageButton currentBlack37 = (ImageButton) findViewById(R.id.imageButton37);
currentBlack37.setImageResource(R.drawable.b37);
currentBlack37.setTag("scrollBTag");
View newbody37 = findViewById(R.id.bodyw37);
newbody37.setVisibility(View.VISIBLE);
break;


case 38:tv.setBackgroundResource(R.drawable.wt38);	
tv2.setText(R.string.week_above_image_38);
iv.setImageResource(R.drawable.week3738);

ImageButton currentBlack38 = (ImageButton) findViewById(R.id.imageButton38);
currentBlack38.setImageResource(R.drawable.b38);
currentBlack38.setTag("scrollBTag");
View newbody38 = findViewById(R.id.bodyw38);
newbody38.setVisibility(View.VISIBLE);
break;


case 39:tv.setBackgroundResource(R.drawable.wt39);	
tv2.setText(R.string.week_above_image_39);
iv.setImageResource(R.drawable.week39);

ImageButton currentBlack39 = (ImageButton) findViewById(R.id.imageButton39);
currentBlack39.setImageResource(R.drawable.b39);
currentBlack39.setTag("scrollBTag");
View newbody39 = findViewById(R.id.bodyw39);
newbody39.setVisibility(View.VISIBLE);
break;


// Value 39, the last accepted one, selects button 40.
case 40:tv.setBackgroundResource(R.drawable.wt40);	
tv2.setText(R.string.week_above_image_40);
iv.setImageResource(R.drawable.week40);

ImageButton currentBlack40 = (ImageButton) findViewById(R.id.imageButton40);
currentBlack40.setImageResource(R.drawable.b40);
currentBlack40.setTag("scrollBTag");
View newbody40 = findViewById(R.id.bodyw40);
newbody40.setVisibility(View.VISIBLE);
break;
// Outside 0 to 39, week_number becomes 0 and the screen starts again at value 0, week 1, so a
// button is tagged and gofront has its listener.
default:week_number=0;
		// The recursion goes only one level deep, because "0" always reaches case 1.
		showweek("0");
			break;

		}


	}
	
	
/**
 * Undoes a selection: it gives the button its white image and hides the body view with the same
 * number. It leaves the tag alone, which is why changeweek clears the tag separately. An id
 * outside the 40 buttons matches no case, and then nothing changes.
 */
public  void changeblacktowhite(ImageButton view){
		
		int i=view.getId();
		
		// Matches on the same 40 button ids as the switch in changeweek. Each case pairs the w
		// image with the bodyw view of the same number.
		switch (i) {
		case R.id.imageButton1:
			// GONE rather than INVISIBLE, so the hidden body also gives up its space in the layout
			// instead of leaving a blank gap.
			view.setImageResource(R.drawable.w1);
			View bodyparrent1 = findViewById(R.id.bodyw1);
			bodyparrent1.setVisibility(View.GONE);
			break;
			
		case R.id.imageButton2: 		view.setImageResource(R.drawable.w2);
		View bodyparrent2 = findViewById(R.id.bodyw2);
		bodyparrent2.setVisibility(View.GONE);
			break;
			
		case R.id.imageButton3: 		view.setImageResource(R.drawable.w3);
		View bodyparrent3 = findViewById(R.id.bodyw3);
		bodyparrent3.setVisibility(View.GONE);
			break;
			
		case R.id.imageButton4: 		view.setImageResource(R.drawable.w4);
		View bodyparrent4 = findViewById(R.id.bodyw4);
		bodyparrent4.setVisibility(View.GONE);
			break;
			
		case R.id.imageButton5: 		view.setImageResource(R.drawable.w5);
		View bodyparrent5 = findViewById(R.id.bodyw5);
		bodyparrent5.setVisibility(View.GONE);
			break;
			
		case R.id.imageButton6: 		view.setImageResource(R.drawable.w6);
		View bodyparrent6 = findViewById(R.id.bodyw6);
		bodyparrent6.setVisibility(View.GONE);
			break;
			
		case R.id.imageButton7: 		view.setImageResource(R.drawable.w7);
		View bodyparrent7 = findViewById(R.id.bodyw7);
		bodyparrent7.setVisibility(View.GONE);
			break;
			
		case R.id.imageButton8: 		view.setImageResource(R.drawable.w8);
		View bodyparrent8 = findViewById(R.id.bodyw8);
		bodyparrent8.setVisibility(View.GONE);
			break;
			
		case R.id.imageButton9: 		view.setImageResource(R.drawable.w9);
		View bodyparrent9 = findViewById(R.id.bodyw9);
		bodyparrent9.setVisibility(View.GONE);
			break;
			
		case R.id.imageButton10: 		view.setImageResource(R.drawable.w10);
		View bodyparrent10 = findViewById(R.id.bodyw10);
		bodyparrent10.setVisibility(View.GONE);
			break;
			
		case R.id.imageButton11: 		view.setImageResource(R.drawable.w11);
		View bodyparrent11 = findViewById(R.id.bodyw11);
		bodyparrent11.setVisibility(View.GONE);
			break;
			
		case R.id.imageButton12: 		view.setImageResource(R.drawable.w12);
		View bodyparrent12 = findViewById(R.id.bodyw12);
		bodyparrent12.setVisibility(View.GONE);
			break;
			
		case R.id.imageButton13: 		view.setImageResource(R.drawable.w13);
		View bodyparrent13 = findViewById(R.id.bodyw13);
		bodyparrent13.setVisibility(View.GONE);
			break;

		case R.id.imageButton14: 		view.setImageResource(R.drawable.w14);
		View bodyparrent14 = findViewById(R.id.bodyw14);
		bodyparrent14.setVisibility(View.GONE);
			break;

		case R.id.imageButton15: 		view.setImageResource(R.drawable.w15);
		View bodyparrent15 = findViewById(R.id.bodyw15);
		bodyparrent15.setVisibility(View.GONE);
			break;

		case R.id.imageButton16: 		view.setImageResource(R.drawable.w16);
		View bodyparrent16 = findViewById(R.id.bodyw16);
		bodyparrent16.setVisibility(View.GONE);
			break;

		case R.id.imageButton17: 		view.setImageResource(R.drawable.w17);
		View bodyparrent17 = findViewById(R.id.bodyw17);
		bodyparrent17.setVisibility(View.GONE);
			break;

		// Buttons 18 and 19 have separate white images, even though the two weeks share one
		// picture.
		case R.id.imageButton18: 		view.setImageResource(R.drawable.w18);
		View bodyparrent18 = findViewById(R.id.bodyw18);
		bodyparrent18.setVisibility(View.GONE);
			break;
			
		case R.id.imageButton19: 		view.setImageResource(R.drawable.w19);
		View bodyparrent19 = findViewById(R.id.bodyw19);
		bodyparrent19.setVisibility(View.GONE);
			break;
			
		case R.id.imageButton20: 		view.setImageResource(R.drawable.w20);
		View bodyparrent20 = findViewById(R.id.bodyw20);
		bodyparrent20.setVisibility(View.GONE);
			break;
			
		case R.id.imageButton21: 		view.setImageResource(R.drawable.w21);
		View bodyparrent21 = findViewById(R.id.bodyw21);
		bodyparrent21.setVisibility(View.GONE);
			break;
			
		case R.id.imageButton22: 		view.setImageResource(R.drawable.w22);
		View bodyparrent22 = findViewById(R.id.bodyw22);
		bodyparrent22.setVisibility(View.GONE);
			break;
			
		case R.id.imageButton23: 		view.setImageResource(R.drawable.w23);
		View bodyparrent23 = findViewById(R.id.bodyw23);
		bodyparrent23.setVisibility(View.GONE);
			break;
			
		case R.id.imageButton24: 		view.setImageResource(R.drawable.w24);
		View bodyparrent24 = findViewById(R.id.bodyw24);
		bodyparrent24.setVisibility(View.GONE);
			break;
			
		case R.id.imageButton25: 		view.setImageResource(R.drawable.w25);
		View bodyparrent25 = findViewById(R.id.bodyw25);
		bodyparrent25.setVisibility(View.GONE);
			break;
			
		case R.id.imageButton26: 		view.setImageResource(R.drawable.w26);
		View bodyparrent26 = findViewById(R.id.bodyw26);
		bodyparrent26.setVisibility(View.GONE);
		break;

		case R.id.imageButton27: 		view.setImageResource(R.drawable.w27);
		View bodyparrent27 = findViewById(R.id.bodyw27);
		bodyparrent27.setVisibility(View.GONE);
		break;

		case R.id.imageButton28: 		view.setImageResource(R.drawable.w28);
		View bodyparrent28 = findViewById(R.id.bodyw28);
		bodyparrent28.setVisibility(View.GONE);
		break;

		case R.id.imageButton29: 		view.setImageResource(R.drawable.w29);
		View bodyparrent29 = findViewById(R.id.bodyw29);
		bodyparrent29.setVisibility(View.GONE);
		break;

		case R.id.imageButton30: 		view.setImageResource(R.drawable.w30);
		View bodyparrent30 = findViewById(R.id.bodyw30);
		bodyparrent30.setVisibility(View.GONE);
		break;
		
		case R.id.imageButton31: 		view.setImageResource(R.drawable.w31);
		View bodyparrent31 = findViewById(R.id.bodyw31);
		bodyparrent31.setVisibility(View.GONE);
		break;

		case R.id.imageButton32: 		view.setImageResource(R.drawable.w32);
		View bodyparrent32 = findViewById(R.id.bodyw32);
		bodyparrent32.setVisibility(View.GONE);
		break;

		case R.id.imageButton33: 		view.setImageResource(R.drawable.w33);
		View bodyparrent33 = findViewById(R.id.bodyw33);
		bodyparrent33.setVisibility(View.GONE);
		break;

		case R.id.imageButton34: 		view.setImageResource(R.drawable.w34);
		View bodyparrent34 = findViewById(R.id.bodyw34);
		bodyparrent34.setVisibility(View.GONE);
		break;

		case R.id.imageButton35: 		view.setImageResource(R.drawable.w35);
		View bodyparrent35 = findViewById(R.id.bodyw35);
		bodyparrent35.setVisibility(View.GONE);
		break;

		case R.id.imageButton36: 		view.setImageResource(R.drawable.w36);
		View bodyparrent36 = findViewById(R.id.bodyw36);
		bodyparrent36.setVisibility(View.GONE);
		break;
		
		case R.id.imageButton37: 		view.setImageResource(R.drawable.w37);
		View bodyparrent37 = findViewById(R.id.bodyw37);
		bodyparrent37.setVisibility(View.GONE);
		break;

		case R.id.imageButton38: 		view.setImageResource(R.drawable.w38);
		View bodyparrent38 = findViewById(R.id.bodyw38);
		bodyparrent38.setVisibility(View.GONE);
		break;

		case R.id.imageButton39: 		view.setImageResource(R.drawable.w39);
		View bodyparrent39 = findViewById(R.id.bodyw39);
		bodyparrent39.setVisibility(View.GONE);
		break;

		// This is the last button. Like the other cases, it pairs wN with bodywN, the same
		// numbering the black cases in changeweek and showweek use for bN.
		case R.id.imageButton40: 		view.setImageResource(R.drawable.w40);
		View bodyparrent40 = findViewById(R.id.bodyw40);
		bodyparrent40.setVisibility(View.GONE);
			break;

		

		}
		
	}
}
