/*
 * Shows a splash screen and then moves on to the main screen. onCreate styles the title and
 * subtitle, fades in five meal images one after another, and posts a Runnable that starts
 * MealReminderActivity 1500 ms later and finishes this activity. onPause removes that Runnable
 * before it runs and finishes the activity, so leaving the splash early means the delayed start
 * never happens.
 */
package com.jalvivex.mealreminder;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvivex.mealreminder.managers.TypefaceManager;

public class WelcomeActivity extends Activity {

    /**
     * Handler and Runnable are kept as fields so onPause can remove the exact Runnable that
     * onCreate posted.
     */
    private Handler handler;

    private Runnable runnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_welcome);

        Typeface tfLight = TypefaceManager.getInstance().getTypefaceLight();
        Typeface tfBold = TypefaceManager.getInstance().getTypefaceBold();

        TextView appTitle = (TextView) findViewById(R.id.app_title);
        appTitle.setTypeface(tfBold);

        TextView appSubtitle = (TextView) findViewById(R.id.app_subtitle);
        appSubtitle.setTypeface(tfLight);

        // Views are looked up by name, so the layout must define splash_meal_0 through
        // splash_meal_4.
        for (int mealOrder = 0; mealOrder < 5; mealOrder++) {
            ImageView mealImage = (ImageView) findViewById(getResources().getIdentifier("splash_meal_" + (mealOrder), "id", getPackageName()));
            // Each image gets its own Animation instance because each one needs a different start
            // offset.
            Animation mealFadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
            // Offsets rise by 100 ms per image: 200, 300, 400, 500 and 600 ms, so the images
            // appear in order.
            mealFadeIn.setStartOffset(200 + mealOrder * 100);
            mealImage.startAnimation(mealFadeIn);
        }

        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                Intent homescreenIntent = new Intent(WelcomeActivity.this, MealReminderActivity.class);
                // ActivityOptions and startActivity(Intent, Bundle) exist only from API 16, so
                // older devices get the default transition.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    ActivityOptions options = ActivityOptions.makeCustomAnimation(getApplicationContext(),
                            R.anim.enter_from_right, R.anim.exit_to_left);
                    startActivity(homescreenIntent, options.toBundle());
                } else {
                    startActivity(homescreenIntent);
                }
                // Finishing here keeps the splash off the back stack, so Back from the main screen
                // does not return to it.
                finish();
            }
        };
        handler.postDelayed(runnable, 1500);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The null check lets onPause run more than once without failing, because the first call
        // clears handler.
        if (handler != null) {
            // cancel the pending switch to the main screen
            handler.removeCallbacks(runnable);
            handler = null;
        }
        runnable = null;
        finish();
    }
}
