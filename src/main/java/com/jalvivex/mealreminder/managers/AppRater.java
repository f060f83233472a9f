/*
 * Counts app launches in the default shared preferences and shows a custom rating dialog once
 * there have been at least eight launches and at least two days have passed since the first
 * recorded launch. The dialog's buttons either open the store rating link, reset the launch count,
 * or stop all future prompts. app_launched is the entry point and passes its own editor into
 * showRateDialog, so the button handlers write through that same editor. Analytics events are sent
 * through the application object, reached by casting the context to the main activity.
 */
package com.jalvivex.mealreminder.managers;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvivex.mealreminder.MealReminderActivity;
import com.jalvivex.mealreminder.MealReminderApp;
import com.jalvivex.mealreminder.R;
import com.jalvivex.mealreminder.utils.StoreLinksUtils;

public class AppRater {

    /**
     * Converted to milliseconds in app_launched as 2*24*60*60*1000 = 172,800,000, which stays
     * within int range.
     */
    private final static int DAYS_UNTIL_PROMPT = 2;//Min number of days
    /**
     * Compared with the counter after it is incremented, so the eighth call is the first that can
     * show the dialog.
     */
    private final static int LAUNCHES_UNTIL_PROMPT = 8;//Min number of launches
    /**
     * These keys are shared between app_launched and the dialog button handlers, so renaming one
     * loses the value already stored under it.
     */
    private static final String DONT_SHOW_AGAIN = "dontShowAgain";
    private static final String LAUNCH_COUNT = "launchCount";
    private static final String FIRST_LAUNCH_DATE = "firstLaunchDate";

    /**
     * Call once per launch. The method increments and stores the counter, records the first launch
     * time if it is missing, shows the dialog when both thresholds are met, and then commits. Once
     * the don't-show-again flag is set, it returns at once and the counter stops advancing.
     */
    public static void app_launched(Context mContext) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        if (prefs.getBoolean(DONT_SHOW_AGAIN, false)) { return ; }

        SharedPreferences.Editor editor = prefs.edit();

        // Increment launch counter
        long launch_count = prefs.getLong(LAUNCH_COUNT, 0) +1 ;
        editor.putLong(LAUNCH_COUNT, launch_count);

        // Get date of first launch
        Long date_firstLaunch = prefs.getLong(FIRST_LAUNCH_DATE, 0);
        // Zero is the default for a missing key, so the first call stamps the current time and
        // later calls keep that time.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis() ;
            editor.putLong(FIRST_LAUNCH_DATE, date_firstLaunch);
        }

        // Wait at least n days before opening
        if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
            // Example: the first launch is at time T and the eighth launch comes at T plus one
            // day; the check fails and the counter keeps growing, so the dialog appears on the
            // first later launch at or after T + 172,800,000 ms.
            if (System.currentTimeMillis() >= date_firstLaunch + (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {
                showRateDialog(mContext, editor);
            }
        }

        // Dialog.show does not block, so this commit runs before any button is tapped; each button
        // handler commits its own change later on the same editor.
        editor.commit();
    }

    /**
     * Builds the dialog from its layout and applies the typefaces held by TypefaceManager, whose
     * init must already have run for the loaded fonts to be used. Each button writes a preference,
     * dismisses the dialog and sends an analytics event.
     */
    private static void showRateDialog(final Context mContext, final SharedPreferences.Editor editor) {

        final Dialog dialog = new Dialog(mContext, R.style.AppRaterDialogTheme) ;
        dialog.setContentView(R.layout.dialog_app_rater);

        Typeface tfLight = TypefaceManager.getInstance().getTypefaceLight();
        Typeface tfBold = TypefaceManager.getInstance().getTypefaceBold();

        TextView title = (TextView) dialog.findViewById(R.id.rate_title) ;
        title.setTypeface(tfBold);

        TextView content = (TextView) dialog.findViewById(R.id.rate_content) ;
        content.setTypeface(tfLight);

        Button okBtn = (Button) dialog.findViewById(R.id.rate_ok_btn);
        okBtn.setTypeface(tfBold);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editor != null) {
                    // Setting this flag makes every later app_launched call return at once, so
                    // rating ends all future prompts.
                    editor.putBoolean(DONT_SHOW_AGAIN, true);
                    editor.commit();
                }
                dialog.dismiss();

                // Open the store page; show a toast if nothing can handle the link
                try {
                    // ACTION_VIEW on the rating URL; if no installed app can handle it, the toast
                    // below is shown instead.
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(StoreLinksUtils.RATE_APP_URL)));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(mContext, mContext.getString(R.string.rate_error_no_store_app), Toast.LENGTH_SHORT).show();
                }

                // Analytics event
                MealReminderActivity mealReminderActivity = ((MealReminderActivity)mContext);
                if (mealReminderActivity != null) {
                    MealReminderApp app = ((MealReminderApp)mealReminderActivity.getApplication());
                    app.sendAnalyticsEvent("App Rater", "button clicked", "Rate");
                }
            }
        });

        Button laterBtn = (Button) dialog.findViewById(R.id.rate_later_btn);
        laterBtn.setTypeface(tfBold);
        laterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editor != null) {
                    // The first launch date is kept, so the two-day condition is already met and
                    // the dialog returns after eight more launches.
                    editor.putLong(LAUNCH_COUNT, 0);
                    editor.commit();
                }
                dialog.dismiss();

                // Analytics event
                MealReminderActivity mealReminderActivity = ((MealReminderActivity)mContext);
                if (mealReminderActivity != null) {
                    MealReminderApp app = ((MealReminderApp)mealReminderActivity.getApplication());
                    app.sendAnalyticsEvent("App Rater", "button clicked", "Rate Later");
                }
            }
        });

        Button noBtn = (Button) dialog.findViewById(R.id.rate_no_btn);
        noBtn.setTypeface(tfBold);
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editor != null) {
                    // Sets the same flag as the rate button, so declining and rating both end all
                    // prompts.
                    editor.putBoolean(DONT_SHOW_AGAIN, true);
                    editor.commit();
                }
                dialog.dismiss();

                // Analytics event
                MealReminderActivity mealReminderActivity = ((MealReminderActivity)mContext);
                if (mealReminderActivity != null) {
                    MealReminderApp app = ((MealReminderApp)mealReminderActivity.getApplication());
                    app.sendAnalyticsEvent("App Rater", "button clicked", "Don't show again");
                }
            }
        });

        dialog.show();

        // Analytics event
        MealReminderActivity mealReminderActivity = ((MealReminderActivity)mContext);
        if (mealReminderActivity != null) {
            MealReminderApp app = ((MealReminderApp)mealReminderActivity.getApplication());
            app.sendAnalyticsEvent("App Rater", "dialog shown", "Rate dialog");
        }
    }

}
