/*
 * Starts a new day when the day-rollover alarm fires. It takes the new day's time from the intent
 * and holds a partial wake lock for up to 10 s. It then tells the meal and water managers to start
 * the new day at that time and cancels every shown notification.
 */
package com.jalvivex.mealreminder.receiver

import android.content.Context
import android.content.Intent
import android.os.PowerManager

import com.jalvivex.mealreminder.helper.DateTimeHelper
import com.jalvivex.mealreminder.helper.NotificationHelper
import com.jalvivex.mealreminder.manager.MealAlarmManager
import com.jalvivex.mealreminder.manager.WaterAlarmManager

import dagger.android.DaggerBroadcastReceiver

import javax.inject.Inject

class NewDayBroadcastReceiver : DaggerBroadcastReceiver() {
    private val wakeLockTimeout = 10_000L

    @Inject
    lateinit var notificationHelper: NotificationHelper

    @Inject
    lateinit var mealAlarmManager: MealAlarmManager

    @Inject
    lateinit var waterAlarmManager: WaterAlarmManager

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        // A missing extra gives 0, which both startNewDay calls then receive as their time.
        val newDayTimeInMillis = intent.getLongExtra("ALARM_TIME_IN_MILLIS", 0)

        startNewDay(context, newDayTimeInMillis)
    }

    private fun startNewDay(context: Context, newDayTimeInMillis: Long) {
        // Uses the same tag as the meal receiver's lock. The lock is released only by its 10 s
        // timeout.
        val wakeLock = (context.getSystemService(Context.POWER_SERVICE) as PowerManager)
                .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MealReminder:MealAlarmWakeLock")
        wakeLock.acquire(wakeLockTimeout)

        mealAlarmManager.startNewDay(DateTimeHelper.fromMilliseconds(newDayTimeInMillis))
        waterAlarmManager.startNewDay(DateTimeHelper.fromMilliseconds(newDayTimeInMillis))
        // Runs after both managers have started the new day and removes any notifications still
        // shown, including the previous day's reminders.
        notificationHelper.cancelAllNotifications()
    }
}
