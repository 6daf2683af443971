/*
 * A full-screen activity that shows the "chords" extra as centred white 20sp text. When a positive
 * "competence" duration is given, it closes after that time and returns RESULT_OK with an extra
 * whose key is read from the "harmonic" preference. On creation it copies the "bite" preference
 * into "denying", one of the values mclean.onResume accepts for staying open.
 */
package com.hd.blackpantherwallpaper.pantherpictures.pantherblackgroundwallpaper;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class scoreboard extends Activity {
    long durationMillis;
    String message;
    Bundle extras;
    SharedPreferences prefs;
    String resultKey;
    CountDownTimer timer;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extras = getIntent().getExtras();
        if (extras == null) {
            durationMillis = 0;
            message = "";
        } else {
            // getLong returns 0 for a missing key, and then no timer is started, so the screen
            // stays until the user leaves it.
            durationMillis = extras.getLong("competence");
            message = extras.getString("chords");
        }
        prefs = getSharedPreferences("kaartikeya", MODE_PRIVATE);
        resultKey = prefs.getString("harmonic", "");
        String defVal=prefs.getString("bite", "");
        prefs.edit().putString("denying",defVal ).apply();
        // requestWindowFeature must come before setContentView; Android throws an exception if a
        // feature is requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        RelativeLayout surface = new RelativeLayout(this);
        TextView tt = new TextView(this);
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        surface.setLayoutParams(rl);
        tt.setText(message);
        tt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tt.setTextColor(0xFFFFFFFF);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        surface.addView(tt, params);
        setContentView(surface);
        // Close with a result once the display time has passed
        if (durationMillis > 0) {
            // Using the duration as the tick interval means the countdown finishes once after
            // durationMillis; for example, 5000 gives a result after about five seconds. The tick
            // handler does nothing.
            timer = new CountDownTimer(durationMillis, durationMillis) {
                @Override
                public void onTick(long p1) {
                }

                @Override
                public void onFinish() {
                    Intent resultIntent = new Intent();
                    // The extra's key is the text read from "harmonic", and its value is always
                    // empty.
                    resultIntent.putExtra(resultKey,"");
                    setResult(Activity.RESULT_OK, resultIntent);
                    finish();
                }
            }.start();
        }


    }

    @Override
    protected void onDestroy() {
         // A screen closed before its time is up returns no result later.
         if (timer != null) {
             timer.cancel();
         }
         super.onDestroy();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

}
