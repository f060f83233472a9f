/*
 * Handles a broadcast by giving the MealsManager singleton the application context and running its
 * time-zone check; the boolean result is ignored here.
 */
package com.jalvivex.mealreminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalvivex.mealreminder.managers.MealsManager;

public class OnTimeAndTimezoneReceiver extends BroadcastReceiver {
    public OnTimeAndTimezoneReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        MealsManager mealsManager = MealsManager.getInstance();
        mealsManager.setContext(context.getApplicationContext());
        mealsManager.checkTimeZone();

    }
}
