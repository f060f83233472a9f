/*
 * Posts the app's notifications on one channel, either at once under a shared generic id or, for
 * meal and water alarms, five seconds after the request through a Handler. Each alarm kind keeps
 * its own pending Runnable slot, so a new request or a cancel drops the one still waiting. Fixed
 * ids 2 and 3 mean a later alarm of the same kind replaces the one already shown. Every path ends
 * in notify, which creates the channel lazily and reports success as a Boolean.
 */
package com.jalvivex.mealreminder.helper

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.os.Handler
import androidx.core.app.NotificationCompat
import com.jalvivex.mealreminder.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class NotificationHelper @Inject constructor(
    @ApplicationContext private val context: Context,
    private val notificationManager: NotificationManager,
    private val firebaseAnalyticsHelper: FirebaseAnalyticsHelper
) {

    private val CHANNEL_ID = "MEAL_REMINDER_CHANNEL_ID"
    private val GROUP_KEY_ALARM_NOTIFICATION = "ALARM_NOTIFICATION_GROUP"
    /**
     * Shared by every showNotification call, so each one replaces the previous generic
     * notification.
     */
    private val genericNotificationId = 1

    /**
     * Per-instance flag, so a new helper instance runs channel creation again on its first notify.
     */
    private var isChannelCreated = false
    /**
     * Handler() binds to the looper of the thread that constructs this helper, and the delayed
     * meal alarm runs on that thread.
     */
    private val mealDelayHandler = Handler()

    private var mealDelayRunnable: Runnable? = null
    private val waterDelayHandler = Handler()

    private var waterDelayRunnable: Runnable? = null
    private val mealAlarmNotificationId = 2
    private val waterAlarmNotificationId = 3

    fun areNotificationsEnabled(): Boolean {
        return notificationManager.areNotificationsEnabled()
    }

    fun showNotification(title: String, text: String, intent: PendingIntent? = null): Boolean {
        // Returns false when notifications are disabled or posting throws.
        return notify(title, text, NotificationCompat.PRIORITY_DEFAULT, genericNotificationId, intent)
    }

    fun showMealAlarmNotificationAfterDelay(
        title: String,
        text: String,
        intent: PendingIntent? = null
    ) {
        // Create a new Runnable to show the notification after the delay; a pending one is dropped
        cancelMealAlarmNotificationAfterDelay()
        mealDelayRunnable = Runnable {
            showMealAlarmNotification(title, text, intent)
        }

        // Schedule the new Runnable to run after 5 seconds
        mealDelayHandler.postDelayed(mealDelayRunnable!!, 5000)
    }

    fun cancelMealAlarmNotificationAfterDelay() {
        // Cancel any pending delayed notifications
        mealDelayRunnable?.let {
            // removeCallbacks removes only this exact Runnable instance. Nulling the slot makes a
            // second cancel a no-op.
            mealDelayHandler.removeCallbacks(it)
            mealDelayRunnable = null
        }
    }

    private fun showMealAlarmNotification(
        title: String,
        text: String,
        intent: PendingIntent? = null
    ) {
        // Clears the slot once the Runnable has fired, so a later cancel does not try to remove a
        // callback that already ran.
        cancelMealAlarmNotificationAfterDelay()
        notify(
            title,
            text,
            NotificationCompat.PRIORITY_HIGH,
            mealAlarmNotificationId,
            intent,
            GROUP_KEY_ALARM_NOTIFICATION
        )
        // Logged even when notify returned false, for example when notifications are disabled.
        firebaseAnalyticsHelper.logSimpleEvent("MEAL_ALARM_NOTIFICATION")
    }

    fun showWaterAlarmNotificationAfterDelay(
        title: String,
        text: String,
        intent: PendingIntent? = null
    ) {
        // Create a new Runnable to show the notification after the delay; a pending one is dropped
        cancelWaterAlarmNotificationAfterDelay()
        waterDelayRunnable = Runnable {
            showWaterAlarmNotification(title, text, intent)
        }

        // Schedule the new Runnable to run after 5 seconds
        waterDelayHandler.postDelayed(waterDelayRunnable!!, 5000)
    }

    fun cancelWaterAlarmNotificationAfterDelay() {
        // Cancel any pending delayed notifications
        waterDelayRunnable?.let {
            waterDelayHandler.removeCallbacks(it)
            waterDelayRunnable = null
        }
    }

    private fun showWaterAlarmNotification(
        title: String,
        text: String,
        intent: PendingIntent? = null
    ) {
        cancelWaterAlarmNotificationAfterDelay()
        // Water alarms use default priority while meal alarms use high priority. Both share the
        // same group key.
        notify(
            title,
            text,
            NotificationCompat.PRIORITY_DEFAULT,
            waterAlarmNotificationId,
            intent,
            GROUP_KEY_ALARM_NOTIFICATION
        )
        firebaseAnalyticsHelper.logSimpleEvent("WATER_ALARM_NOTIFICATION")
    }

    /**
     * Only the two alarm ids are cancelled. The generic id 1 and any pending delayed Runnables are
     * left untouched.
     */
    fun cancelAllNotifications() {
        notificationManager.cancel(mealAlarmNotificationId)
        notificationManager.cancel(waterAlarmNotificationId)
    }

    private fun notify(
        title: String,
        text: String,
        priority: Int,
        id: Int,
        intent: PendingIntent? = null,
        group: String? = null
    ): Boolean {
        // Checked before channel creation, so while notifications are off the channel is never
        // created.
        if (areNotificationsEnabled().not()) {
            return false
        }
        if (isChannelCreated.not()) {
            createNotificationChannel()
        }
        val notifyBuilder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_logo)
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setPriority(priority)
        if (intent != null) {
            // Auto-cancel is set only when there is a tap target, so tapping opens the intent and
            // dismisses the notification.
            notifyBuilder.setContentIntent(intent).setAutoCancel(true)
        }
        if (group != null) {
            notifyBuilder.setGroup(group)
        }
        try {
            notificationManager.notify(id, notifyBuilder.build())
        } catch (e: Exception) {
            // The exception is recorded and false is returned. isChannelCreated keeps its value,
            // so the channel is not recreated on the next call.
            FirebaseCrashlytics.getInstance().recordException(e)
            return false
        }
        return true
    }

    private fun createNotificationChannel() {
        // Channels exist only from API 26. The flag below is still set on older versions, so this
        // check runs once per instance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.getString(R.string.notification_channel_name)
            val descriptionText = context.getString(R.string.notification_channel_description)
            // On API 26 and above the channel importance, not setPriority, sets how intrusive a
            // notification is, so every notification here posts at high importance.
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel =
                NotificationChannel(CHANNEL_ID, name, importance)
            mChannel.description = descriptionText
            notificationManager.createNotificationChannel(mChannel)
        }
        isChannelCreated = true
    }
}
