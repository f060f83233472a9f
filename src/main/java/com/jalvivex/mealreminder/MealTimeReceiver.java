/*
 * Handles a meal alarm broadcast by holding a short wake lock, opening MealAlarmActivity in a
 * fresh task with the meal's type and order copied from the alarm, and, on API 19 and later,
 * passing the alarm intent back to MealsManager.
 */
package com.jalvivex.mealreminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;

import com.jalvivex.mealreminder.managers.MealsManager;

public class MealTimeReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {

        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MealTimeReceiver");
        // The timeout releases the partial wake lock on its own after 10 seconds, keeping the CPU
        // awake while the activity starts.
        wakeLock.acquire(10000);

        Intent mealTimeIntent = new Intent(context, MealAlarmActivity.class);
        // A new task is needed when starting an activity from a receiver's context; clearing the
        // task leaves only the alarm screen in it.
        mealTimeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mealTimeIntent.putExtra("meal_type", intent.getStringExtra("meal_type"));
        // A missing order arrives as -1.
        mealTimeIntent.putExtra("meal_order", intent.getIntExtra("meal_order", -1));

        context.startActivity(mealTimeIntent);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Earlier versions skip this call, so nothing is rescheduled here for them.
            MealsManager.getInstance().setNewOneTimeMealAlarmTomorrowInKitkatAndLater(context, intent);
        }
    }
}
