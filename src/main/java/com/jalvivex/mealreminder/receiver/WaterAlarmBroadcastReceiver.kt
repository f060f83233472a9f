/*
 * Handles a fired water alarm by launching the full-screen WaterAlarmActivity under a partial wake
 * lock and posting a delayed notification that reopens it. No extras are read from the incoming
 * intent. Unlike the meal receiver, this code does no time check and no rescheduling.
 */
package com.jalvivex.mealreminder.receiver

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.PowerManager

import com.jalvivex.mealreminder.R
import com.jalvivex.mealreminder.helper.NotificationHelper
import com.jalvivex.mealreminder.manager.MealAlarmManager
import com.jalvivex.mealreminder.view.activity.WaterAlarmActivity

import dagger.android.DaggerBroadcastReceiver

import javax.inject.Inject

class WaterAlarmBroadcastReceiver : DaggerBroadcastReceiver() {

    @Inject
    lateinit var mealAlarmManager: MealAlarmManager

    @Inject
    lateinit var notificationHelper: NotificationHelper

    /**
     * With FLAG_UPDATE_CURRENT, repeated water alarms reuse the single PendingIntent for this
     * request code instead of adding new ones.
     */
    private val WATER_ALARM_REQUEST_CODE = 3
    /**
     * The wake lock releases itself after 10,000 ms (10 s), because nothing releases it
     * explicitly.
     */
    private val wakeLockTimeout = 10_000L

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        // Both steps run on every broadcast, with the activity started before the notification is
        // posted.
        displayWaterAlarmActivity(context)
        displayWaterAlarmNotification(context)
    }

    private fun displayWaterAlarmActivity(context: Context) {
        val wakeLock = (context.getSystemService(Context.POWER_SERVICE) as PowerManager)
                .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MealReminder:WaterAlarmWakeLock")
        wakeLock.acquire(wakeLockTimeout)

        val intent = Intent(context, WaterAlarmActivity::class.java).apply {
            // NEW_TASK is needed to start an activity from a receiver's context. The other flags
            // keep the alarm screen out of the back stack and out of the recents list.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or
                    Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
        }
        context.startActivity(intent)
    }

    private fun displayWaterAlarmNotification(context: Context) {
        val scheduleScreenIntent = Intent(context, WaterAlarmActivity::class.java).apply {
            // This extra is the only difference from the intent launched directly in
            // displayWaterAlarmActivity.
            putExtra("ALARM_FROM_NOTIFICATION", true)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or
                    Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
        }
        val pendingIntent = PendingIntent.getActivity(
                context,
                WATER_ALARM_REQUEST_CODE,
                scheduleScreenIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val notificationTitle = context.getString(R.string.water_alarm_notification_title)
        val notificationText = context.getString(R.string.water_alarm_notification_text)
        // The title and text are fixed resource strings with no placeholder replacement, unlike
        // the meal notification.
        notificationHelper.showWaterAlarmNotificationAfterDelay(
                notificationTitle,
                notificationText,
                pendingIntent
        )
    }
}
