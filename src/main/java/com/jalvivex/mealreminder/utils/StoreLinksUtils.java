/*
 * Supplies fixed app-store addresses for rating or finding the app, and localized share text.
 */
package com.jalvivex.mealreminder.utils;

import android.content.Context;

import com.jalvivex.mealreminder.R;

public class StoreLinksUtils {
    public static String RATE_APP_URL = "market://details?id=com.jalvivex.mealreminder";
    public static String WEB_STORE_APP_URL = "http://bit.ly/MealReminderApp";

    /**
     * Reads the text from string resources through the given Context, so it follows the device
     * locale.
     */
    public static String getShareContent(Context context) {
        return context.getString(R.string.share_content);
    }
}
