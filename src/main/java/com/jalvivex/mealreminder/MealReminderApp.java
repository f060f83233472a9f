package com.jalvivex.mealreminder;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * The earlier version's Application. Its screens cast to it for the Google Analytics tracker and for
 * analytics events.
 */
public class MealReminderApp extends Application {

    private Tracker tracker;

    /**
     * Created on first use and kept for the life of the process.
     */
    public synchronized Tracker getTracker() {
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(this).newTracker(getString(R.string.ga_tracking_id));
        }
        return tracker;
    }

    public void sendAnalyticsEvent(String category, String action, String label) {
        getTracker().send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build());
    }
}
