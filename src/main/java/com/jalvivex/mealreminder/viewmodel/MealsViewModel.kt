/*
 * Exposes meal, water and ad data to the main meals screen by handing out LiveData held by the
 * meal alarm, water alarm and ads managers, and reads the water goal, reminder flag and units
 * system from preferences. Apart from summing water volumes, each method only delegates to one
 * collaborator, and the class keeps no state of its own.
 */
package com.jalvivex.mealreminder.viewmodel

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.appodeal.ads.NativeAd
import com.jalvivex.mealreminder.helper.PreferenceManagerHelper
import com.jalvivex.mealreminder.helper.UnitsSystemHelper
import com.jalvivex.mealreminder.manager.AdsManager
import com.jalvivex.mealreminder.manager.MealAlarmManager
import com.jalvivex.mealreminder.manager.WaterAlarmManager
import com.jalvivex.mealreminder.model.entity.WaterEntity
import com.jalvivex.mealreminder.model.entity.type.AlarmStatus
import com.jalvivex.mealreminder.model.pojo.MealAlarmPojo
import javax.inject.Inject
import org.threeten.bp.OffsetDateTime

class MealsViewModel @Inject constructor(
     private val mealAlarmManager: MealAlarmManager,
     private val waterAlarmManager: WaterAlarmManager,
     private val adsManager: AdsManager,
     private val preferences: PreferenceManagerHelper,
     private val unitsSystemHelper: UnitsSystemHelper
) : ViewModel() {

    fun loadAppodealNativeAd(activity: Activity) {
        adsManager.loadAppodealNativeAd(activity)
    }

    fun getAppodealNativeAdLiveData(): LiveData<NativeAd?> {
        return adsManager.appodealNativeAdLiveData
    }

// MEALS

    fun getTodayMealsLiveData(): LiveData<List<MealAlarmPojo>> {
        return mealAlarmManager.todayMealAlarmsLiveData
    }

// WATER

    fun sumDrankWaterVolume(drankWaterList: List<WaterEntity>): Int {
        // Requires the units system preference to be set, which saveAllOnboardingConfiguration in
        // OnboardingViewModel writes; the !! throws otherwise. An empty list returns 0.
        val destinationUnitsSystem = preferences.unitsSystem!!
        var sum = 0

        for(drankWater in drankWaterList) {
            // Each entry is converted from the units it was recorded in, so entries logged under
            // different unit systems still sum in the user's current units.
            val volume = unitsSystemHelper.convertVolumeToDestinationUnitsSystem(
                volume = drankWater.volume,
                initUnitsSystem = drankWater.unitsSystemCode,
                dstUnitsSystem = destinationUnitsSystem
            )
            sum += volume
        }

        return sum
    }

    fun getTodayWaterStatsLiveData(): LiveData<List<WaterEntity>> {
        return waterAlarmManager.getTodayWaterStatsLiveData()
    }

    fun getWaterReminderDailyGoal(): Int {
        return preferences.getWaterReminderDailyGoal()
    }

    fun getMealAlarmStatusAtPosition(position: Int) : AlarmStatus? {
        // Reads the current snapshot instead of observing it, so it returns null while the list is
        // not loaded yet or is empty; otherwise position must be a valid index.
        val alarmList = mealAlarmManager.todayMealAlarmsLiveData.value
        return when {
            alarmList.isNullOrEmpty() -> null
            else -> alarmList[position].alarmStatus
        }
    }

    fun getSubsequentMealAlarmTimeLiveData() : LiveData<OffsetDateTime?> {
        return mealAlarmManager.subsequentMealAlarmTimeLiveData
    }

    fun isWaterReminderEnabled(): Boolean {
        return preferences.isWaterReminderEnabled()
    }

// COMMON

    fun validateMealAndWaterAlarms() {
        mealAlarmManager.validateMealAlarms()
        waterAlarmManager.validateWaterAlarm()
    }
}
