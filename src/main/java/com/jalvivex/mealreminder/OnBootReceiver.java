/*
 * Handles a broadcast by giving the MealsManager singleton the application context, then
 * rebuilding meal alarms through updateMealAlarmsAfterReboot only when checkTimeZone returns
 * false.
 */
package com.jalvivex.mealreminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalvivex.mealreminder.managers.MealsManager;

public class OnBootReceiver extends BroadcastReceiver {
    public OnBootReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        MealsManager mealsManager = MealsManager.getInstance();
        // The application context is used because the singleton keeps it after this short-lived
        // receiver call ends.
        mealsManager.setContext(context.getApplicationContext());
        // check if the alarm update didn't come in near the boot
        if(!mealsManager.checkTimeZone()) {
            mealsManager.updateMealAlarmsAfterReboot();
        }
    }
}
