package com.jalvivex.mealreminder.helper

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.jalvivex.mealreminder.receiver.MealAlarmBroadcastReceiver
import com.jalvivex.mealreminder.receiver.NewDayBroadcastReceiver
import com.jalvivex.mealreminder.receiver.WaterAlarmBroadcastReceiver
import javax.inject.Inject
import org.threeten.bp.OffsetDateTime

/**
 * Schedules the meal, new-day and water broadcasts. Each kind has its own request code, so setting
 * one replaces only the previous alarm of the same kind.
 */
class AlarmManagerHelper @Inject constructor(
    private val context: Context,
    private val alarmManager: AlarmManager
) {

    private val MEAL_ALARM_REQUEST_CODE = 1
    private val NEW_DAY_ALARM_REQUEST_CODE = 2
    private val WATER_ALARM_REQUEST_CODE = 3

    /**
     * A null time cancels the scheduled meal alarm. The ids travel as a serializable ArrayList,
     * as MealAlarmBroadcastReceiver reads them.
     */
    fun setUpMealAlarm(alarmTime: OffsetDateTime?, alarmIds: List<Long>?) {
        val intent = Intent(context, MealAlarmBroadcastReceiver::class.java)
        if (alarmTime == null) {
            alarmManager.cancel(getBroadcast(MEAL_ALARM_REQUEST_CODE, intent))
            return
        }
        val alarmTimeInMillis = alarmTime.toInstant().toEpochMilli()
        intent.putExtra("ALARM_TIME_IN_MILLIS", alarmTimeInMillis)
        alarmIds?.let { intent.putExtra("ALARM_IDS", ArrayList(it)) }
        setExactAlarm(alarmTimeInMillis, getBroadcast(MEAL_ALARM_REQUEST_CODE, intent))
    }

    fun setUpNewDayAlarm(newDayStartTime: OffsetDateTime) {
        val alarmTimeInMillis = newDayStartTime.toInstant().toEpochMilli()
        val intent = Intent(context, NewDayBroadcastReceiver::class.java)
        intent.putExtra("ALARM_TIME_IN_MILLIS", alarmTimeInMillis)
        setExactAlarm(alarmTimeInMillis, getBroadcast(NEW_DAY_ALARM_REQUEST_CODE, intent))
    }

    /**
     * A null time cancels the scheduled water alarm.
     */
    fun setUpWaterAlarm(alarmTime: OffsetDateTime?) {
        val intent = Intent(context, WaterAlarmBroadcastReceiver::class.java)
        if (alarmTime == null) {
            alarmManager.cancel(getBroadcast(WATER_ALARM_REQUEST_CODE, intent))
            return
        }
        setExactAlarm(alarmTime.toInstant().toEpochMilli(), getBroadcast(WATER_ALARM_REQUEST_CODE, intent))
    }

    private fun getBroadcast(requestCode: Int, intent: Intent): PendingIntent =
        PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

    /**
     * Exact and allowed while idle where the platform has it. Without the exact-alarm permission
     * (API 31+) the alarm is set inexact, as an exact one would throw.
     */
    private fun setExactAlarm(triggerAtMillis: Long, pendingIntent: PendingIntent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent)
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent)
        }
    }
}
