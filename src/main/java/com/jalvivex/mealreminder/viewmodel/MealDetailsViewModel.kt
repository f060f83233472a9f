/*
 * Backs a detail screen for a single meal alarm. getMealAlarmLiveData stores the alarm's LiveData,
 * and every other method except formatMealTime reads that LiveData's current value. Eat, skip and
 * postpone each change the alarm and then set up the next meal and water alarms. The LiveData must
 * have been fetched and hold a value first, or `!!` and lateinit access throw.
 */
package com.jalvivex.mealreminder.viewmodel

import android.app.Activity
import android.content.Context
import android.text.format.DateFormat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.jalvivex.mealreminder.helper.DateTimeHelper
import com.jalvivex.mealreminder.manager.AdsManager
import com.jalvivex.mealreminder.manager.MealAlarmManager
import com.jalvivex.mealreminder.manager.WaterAlarmManager
import com.jalvivex.mealreminder.model.entity.type.AlarmStatus
import com.jalvivex.mealreminder.model.pojo.MealAlarmPojo
import javax.inject.Inject
import org.threeten.bp.OffsetDateTime

class MealDetailsViewModel @Inject constructor(
    private val mealAlarmManager: MealAlarmManager,
    private val waterAlarmManager: WaterAlarmManager,
    private val adsManager: AdsManager,
) : ViewModel() {

    private lateinit var mealAlarm: LiveData<MealAlarmPojo>

    fun getMealAlarmLiveData(mealAlarmId: Long): LiveData<MealAlarmPojo> {
        mealAlarm = mealAlarmManager.getMealAlarmByIdLiveData(mealAlarmId)
        return mealAlarm
    }

    /**
     * Uses the 24-hour or 12-hour format according to the device's setting for the given context.
     */
    fun formatMealTime(context: Context, alarmDate: OffsetDateTime): String {
        return DateTimeHelper.getFormattedTime(alarmDate, DateFormat.is24HourFormat(context))
    }

    /**
     * Returns true only when the manager has a subsequent alarm id and that id equals this alarm's
     * id.
     */
    fun isSubsequentMeal(): Boolean {
        val mealAlarmId = mealAlarm.value!!.alarmId
        val subsequentMealAlarmId = mealAlarmManager.getSubsequentMealAlarmId()
        return subsequentMealAlarmId != null && mealAlarmId == subsequentMealAlarmId
    }

    fun onEatMealClicked() {
        val alarm = mealAlarm.value!!
        mealAlarmManager.updateMealAlarmStatus(alarm.alarmId, AlarmStatus.EATEN)
        mealAlarmManager.setUpSubsequentMealAlarm()
        waterAlarmManager.setUpSubsequentWaterAlarm()
    }

    fun onPostponeMealClicked(delayInMin: Int) {
        val alarm = mealAlarm.value!!
        // Passes false as the third argument. The alarm screen calls the two-argument form
        // instead.
        mealAlarmManager.postponeMealAlarm(alarm, delayInMin, false)
        mealAlarmManager.setUpSubsequentMealAlarm()
        waterAlarmManager.setUpSubsequentWaterAlarm()
    }

    fun onSkipMealClicked() {
        val alarm = mealAlarm.value!!
        mealAlarmManager.updateMealAlarmStatus(alarm.alarmId, AlarmStatus.SKIPPED)
        mealAlarmManager.setUpSubsequentMealAlarm()
        waterAlarmManager.setUpSubsequentWaterAlarm()
    }

    fun loadAppodealInterstitialAd(activity: Activity) {
        adsManager.loadAppodealInterstitialAd(activity)
    }

    fun showAppodealInterstitialAd(activity: Activity) {
        adsManager.showAppodealInterstitialAd(activity)
    }
}
