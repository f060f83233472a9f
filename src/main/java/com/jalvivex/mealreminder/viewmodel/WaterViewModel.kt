/*
 * Shared logic for the water screens: today's intake list from the manager, progress toward the
 * daily goal, and the selectable drink sizes read from resource arrays by index. The same index
 * selects both a label and a value, so the label array and the value arrays must line up.
 * Recording a drink saves the resolved volume and logs the tap. The class is open so the alarm
 * screen can extend it.
 */
package com.jalvivex.mealreminder.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.jalvivex.mealreminder.R
import com.jalvivex.mealreminder.helper.FirebaseAnalyticsHelper
import com.jalvivex.mealreminder.helper.PreferenceManagerHelper
import com.jalvivex.mealreminder.helper.UnitsSystemHelper
import com.jalvivex.mealreminder.manager.WaterAlarmManager
import com.jalvivex.mealreminder.model.entity.WaterEntity
import javax.inject.Inject

open class WaterViewModel @Inject constructor(
    private val waterAlarmManager: WaterAlarmManager,
    private val preferences: PreferenceManagerHelper,
    private val unitsSystemHelper: UnitsSystemHelper,
    private val firebaseAnalyticsHelper: FirebaseAnalyticsHelper
) : ViewModel() {

    private val TOTAL_PERCENTAGE = 100
    private val DEFAULT_VOLUME_INDEX = 1

    fun getTodayWaterStatsLiveData(): LiveData<List<WaterEntity>> {
        return waterAlarmManager.getTodayWaterStatsLiveData()
    }

    /**
     * Unlike the stats series, this result is not capped. For example, 2500 against a goal of 2000
     * gives 2500 * 100 / 2000 = 125. A goal of zero or less returns 0, and the division truncates.
     */
    fun getDailyProgressPercentage(drankWaterList: List<WaterEntity>): Int {
        val dailyGoal = preferences.getWaterReminderDailyGoal()
        val currentTotalDrank = sumDrankWaterVolume(drankWaterList)
        return if (dailyGoal > 0) {
            currentTotalDrank * TOTAL_PERCENTAGE / dailyGoal
        } else 0
    }

    fun getDefaultVolumeIndex() = DEFAULT_VOLUME_INDEX

    fun getVolumeLabel(context: Context, volumeIndex: Int): String {
        val volumeLabels = context.resources.getStringArray(R.array.water_alarm_volume_labels)
        // An index outside the array throws.
        return volumeLabels[volumeIndex]
    }

    fun getVolumeValueWithUnits(context: Context, volumeIndex: Int): String {
        val volumeValue = getVolumeValue(context, volumeIndex)
        val unitsSystem = preferences.unitsSystem!!
        return "$volumeValue ${unitsSystemHelper.getVolumeUnit(unitsSystem)}"
    }

    fun onDrinkClicked(context: Context, volumeIndex: Int) {
        waterAlarmManager.saveDrinkWaterAction(getVolumeValue(context, volumeIndex))
        firebaseAnalyticsHelper.logSelectContentEvent("BUTTON", "Water:DrinkClicked", "DrinkClicked")
    }

    /**
     * Each entry is converted from the units code it was saved with into the current system, so
     * entries saved under different systems add up in one unit.
     */
    private fun sumDrankWaterVolume(drankWaterList: List<WaterEntity>): Int {
        val unitsSystem = preferences.unitsSystem!!
        var total = 0
        drankWaterList.forEach { drankWaterItem ->
            total += unitsSystemHelper.convertVolumeToDestinationUnitsSystem(drankWaterItem.volume, drankWaterItem.unitsSystemCode, unitsSystem)
        }
        return total
    }

    protected fun getVolumeValue(context: Context, volumeIndex: Int): Int {
        val unitsSystem = preferences.unitsSystem!!
        // Only the exact code US picks the US array, and any other code falls back to metric. This
        // throws if no units system is stored.
        val volumeValuesArrayId = if (unitsSystem == "US") R.array.water_alarm_volume_values_us else R.array.water_alarm_volume_values_metric
        val volumeValues = context.resources.getIntArray(volumeValuesArrayId)
        return volumeValues[volumeIndex]
    }
}
