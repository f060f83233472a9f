/*
 * Reacts to system time broadcasts, where only ACTION_TIMEZONE_CHANGED leads to any work and every
 * other action is ignored. On a timezone change, the meal alarms are always corrected. The water
 * alarm's start time is revalidated and its next alarm set up only while the water reminder
 * preference is on.
 */
package com.jalvivex.mealreminder.receiver

import android.content.Context
import android.content.Intent

import com.jalvivex.mealreminder.helper.PreferenceManagerHelper
import com.jalvivex.mealreminder.manager.MealAlarmManager
import com.jalvivex.mealreminder.manager.WaterAlarmManager

import dagger.android.DaggerBroadcastReceiver

import javax.inject.Inject

class TimeChangeBroadcastReceiver : DaggerBroadcastReceiver() {

    @Inject
    lateinit var mealAlarmManager: MealAlarmManager

    @Inject
    lateinit var waterAlarmManager: WaterAlarmManager

    @Inject
    lateinit var preferences: PreferenceManagerHelper

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        when (intent.action) {
            Intent.ACTION_TIMEZONE_CHANGED -> onTimezoneChanged()
        }
    }

    private fun onTimezoneChanged() {
        mealAlarmManager.correctMealAlarmsIfTimezoneHasChanged()

        // correct today start time only if water reminder feature has been activated
        if (preferences.isWaterReminderEnabled()) {
            // The start time is validated before the next water alarm is set up, so the two calls
            // keep this order.
            waterAlarmManager.validateTodayStartTimeLiveData()
            waterAlarmManager.setUpSubsequentWaterAlarm()
        }
    }
}
