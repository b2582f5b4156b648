package com.telnorex.pregnancycalendar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class SplashScreen extends Activity {
    private Thread mSplashThread;
    /**
     * Keeps the activity at hand, because inside the thread `this` is the Thread.
     */
    final SplashScreen screen = this;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        
        
        Animation appear = AnimationUtils.loadAnimation(SplashScreen.this,R.anim.shift_left_splash);
        
        View splashImage = findViewById(R.id.splashanim);
        splashImage.startAnimation(appear);
        
        // The thread to wait for splash screen
        mSplashThread =  new Thread(){
            @Override
            public void run(){
                try {
                	// Waits on the thread's own monitor for 3000 ms. An interrupt ends the wait
                	// early and the code still moves on.
                	synchronized(this){
                        // Wait given period of time
                		wait(3000);
                	}
                }
                catch(InterruptedException ex){
                }
                // Back during the wait has closed the splash, and with it the app: nothing opens.
                if (screen.isFinishing())
                	return;
                // Taking the splash off the back stack means Back from the front screen does not
                // return here.
                finish();
                
                // Run next activity          
                Intent intent = new Intent();
                intent.setClass(screen, pregnancy_calendar.class);
                startActivity(intent);
            }
        };
        
        mSplashThread.start();
    }
    
}
