/*
 * Handles a fired meal alarm. It reads the alarm time and id list from the intent and asks the
 * meal alarm manager whether that time is a meal alarm time. If it is, the matching alarms are
 * marked skipped, the next meal and water alarms are set up, and the full-screen alarm activity is
 * launched along with a delayed notification that reopens it. If it is not, both managers only
 * revalidate their alarms. The mealAlarms field carries the alarms found in the skip step to the
 * notification text, so the skip step must run before the notification step.
 */
package com.jalvivex.mealreminder.receiver

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import android.text.format.DateFormat

import com.jalvivex.mealreminder.R
import com.jalvivex.mealreminder.helper.DateTimeHelper
import com.jalvivex.mealreminder.helper.FirebaseAnalyticsHelper
import com.jalvivex.mealreminder.helper.NotificationHelper
import com.jalvivex.mealreminder.manager.MealAlarmManager
import com.jalvivex.mealreminder.manager.WaterAlarmManager
import com.jalvivex.mealreminder.model.entity.type.AlarmStatus
import com.jalvivex.mealreminder.model.pojo.MealAlarmPojo
import com.jalvivex.mealreminder.view.activity.MealAlarmActivity

import dagger.android.DaggerBroadcastReceiver

import javax.inject.Inject

class MealAlarmBroadcastReceiver : DaggerBroadcastReceiver() {

    @Inject
    lateinit var mealAlarmManager: MealAlarmManager

    @Inject
    lateinit var waterAlarmManager: WaterAlarmManager

    @Inject
    lateinit var notificationHelper: NotificationHelper

    @Inject
    lateinit var firebaseAnalyticsHelper: FirebaseAnalyticsHelper

    /**
     * Written by skipCurrentAndSetUpSubsequentMealAlarm and read by displayMealAlarmNotification
     * for the meal name, so it passes state between those two calls within a single onReceive.
     */
    var mealAlarms: List<MealAlarmPojo>? = null
    /**
     * With FLAG_UPDATE_CURRENT, each meal alarm reuses the PendingIntent for this request code and
     * replaces its extras instead of creating another one.
     */
    private val MEAL_ALARM_REQUEST_CODE = 1
    /**
     * The wake lock releases itself after 10,000 ms (10 s), because nothing releases it
     * explicitly.
     */
    private val wakeLockTimeout = 10_000L

    override fun onReceive(context: Context, intent: Intent) {
        // DaggerBroadcastReceiver injects the lateinit fields in this call, so none of them may be
        // read before it.
        super.onReceive(context, intent)

        // A missing extra gives 0, and that 0 is still passed to isMealAlarmTime.
        val mealAlarmTimeInMillis = intent.getLongExtra("ALARM_TIME_IN_MILLIS", 0)

        var mealAlarmIds: ArrayList<Long>? = null
        try {
            mealAlarmIds = intent.getSerializableExtra("ALARM_IDS") as ArrayList<Long>
        } catch (e: Exception) {
            // ids stay null when the extra is missing or of another type
        }

        if (mealAlarmManager.isMealAlarmTime(mealAlarmTimeInMillis)) {
            skipCurrentAndSetUpSubsequentMealAlarm(mealAlarmIds?.toList(), mealAlarmTimeInMillis)
            setUpSubsequentWaterAlarmForToday()
            displayMealAlarmActivity(context, mealAlarmTimeInMillis, mealAlarmIds)
            displayMealAlarmNotification(context, mealAlarmTimeInMillis, mealAlarmIds)
        } else {
            mealAlarmManager.validateMealAlarms()
            waterAlarmManager.validateWaterAlarm()
        }
    }

    /**
     * The id lookup comes first, and the time lookup is the fallback. For example, null ids log an
     * analytics event, let yields null, isNullOrEmpty is true, and the alarms are fetched by time
     * instead. Every alarm found is set to SKIPPED before setUpSubsequentMealAlarm is called.
     */
    private fun skipCurrentAndSetUpSubsequentMealAlarm(alarmIds: List<Long>?, mealAlarmTimeInMillis: Long) {
        if (alarmIds == null) {
            firebaseAnalyticsHelper.logSimpleEvent("meal_alarms_ids_null_broadcast_receiver")
        }
        mealAlarms = alarmIds?.let { mealAlarmManager.getMealAlarmsByIds(it) }
        if (mealAlarms.isNullOrEmpty()) {
            mealAlarms = mealAlarmManager.getMealAlarmsByTime(mealAlarmTimeInMillis)
        }

        // The time lookup must return a non-null list, or !! throws a NullPointerException here.
        mealAlarms!!.forEach {
            mealAlarmManager.updateMealAlarmStatus(it.alarmId, AlarmStatus.SKIPPED)
        }

        mealAlarmManager.setUpSubsequentMealAlarm()
    }

    private fun setUpSubsequentWaterAlarmForToday() {
        waterAlarmManager.setUpSubsequentWaterAlarm()
    }

    private fun displayMealAlarmActivity(
            context: Context,
            alarmTimeInMillis: Long,
            alarmIds: ArrayList<Long>?
    ) {
        // The partial wake lock keeps the CPU running while the activity is started.
        val wakeLock = (context.getSystemService(Context.POWER_SERVICE) as PowerManager)
                .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MealReminder:MealAlarmWakeLock")
        wakeLock.acquire(wakeLockTimeout)

        val intent = Intent(context, MealAlarmActivity::class.java).apply {
            putExtra("ALARM_TIME_IN_MILLIS", alarmTimeInMillis)
            putExtra("ALARM_IDS", alarmIds)
            // NEW_TASK is required to start an activity from a receiver's context. CLEAR_TASK,
            // NO_HISTORY and EXCLUDE_FROM_RECENTS keep the alarm screen out of the back stack and
            // out of the recents list.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or
                    Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
        }
        context.startActivity(intent)
    }

    private fun displayMealAlarmNotification(
            context: Context,
            alarmTimeInMillis: Long,
            alarmIds: ArrayList<Long>?
    ) {
        val alarmTime = DateTimeHelper.fromMilliseconds(alarmTimeInMillis)
        val formattedTime =
                DateTimeHelper.getFormattedTime(alarmTime, DateFormat.is24HourFormat(context))

        val scheduleScreenIntent = Intent(context, MealAlarmActivity::class.java).apply {
            putExtra("ALARM_TIME_IN_MILLIS", alarmTimeInMillis)
            putExtra("ALARM_IDS", alarmIds)
            // This extra is the only difference from the intent launched directly in
            // displayMealAlarmActivity.
            putExtra("ALARM_FROM_NOTIFICATION", true)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or
                    Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
        }
        val pendingIntent = PendingIntent.getActivity(
                context,
                MEAL_ALARM_REQUEST_CODE,
                scheduleScreenIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val notificationTitle = context.getString(R.string.meal_alarm_notification_title)
        var notificationText = context.getString(R.string.meal_alarm_notification_text)
        notificationText = notificationText.replace("{meal_time}", formattedTime)
        // Only the first alarm's name is shown, even when several alarms share this time. An empty
        // list makes first() throw a NoSuchElementException.
        notificationText = notificationText.replace("{meal_title}", mealAlarms!!.first().mealName)
        notificationHelper.showMealAlarmNotificationAfterDelay(
                notificationTitle,
                notificationText,
                pendingIntent
        )
    }
}
