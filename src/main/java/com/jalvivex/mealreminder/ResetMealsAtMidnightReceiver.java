/*
 * On each broadcast, holds a partial wake lock, resets the meal states and activity through the
 * MealsManager singleton, and on API 19 and later schedules the next reset.
 */
package com.jalvivex.mealreminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;

import com.jalvivex.mealreminder.managers.MealsManager;

public class ResetMealsAtMidnightReceiver extends BroadcastReceiver {
    public ResetMealsAtMidnightReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MealTimeReceiver");
        // The timed acquire releases itself after 10000 ms and keeps the CPU awake while the reset
        // runs.
        wakeLock.acquire(10000);

        MealsManager mealsManager = MealsManager.getInstance();
        mealsManager.setContext(context.getApplicationContext());
        mealsManager.resetMealsStateAtMidnight();
        mealsManager.resetActivityAtMidnight();

        // From API 19 the next reset alarm is set from here, with the received intent passed
        // along.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            MealsManager.getInstance()
                    .setNewOneTimeMidnightResetAlarmTomorrowInKitkatAndLater(context, intent);
        }

    }
}
