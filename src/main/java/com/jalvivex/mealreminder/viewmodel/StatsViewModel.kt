/*
 * Builds per-day percentage series for a stats chart from meal alarms and water entries in a date
 * range. Each public method widens the range to whole days, gets a LiveData of rows from its
 * manager, and maps every emission through a private calculator. Both calculators work the same
 * way. They first bucket rows by local date. They then walk the range one day at a time and put a
 * short weekday label and a value into an insertion-ordered map, using zero for days with no rows.
 * The chart order therefore follows the calendar.
 */
package com.jalvivex.mealreminder.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.jalvivex.mealreminder.helper.DateTimeHelper
import com.jalvivex.mealreminder.helper.PreferenceManagerHelper
import com.jalvivex.mealreminder.helper.UnitsSystemHelper
import com.jalvivex.mealreminder.manager.MealAlarmManager
import com.jalvivex.mealreminder.manager.WaterAlarmManager
import com.jalvivex.mealreminder.model.entity.WaterEntity
import com.jalvivex.mealreminder.model.entity.type.AlarmStatus
import com.jalvivex.mealreminder.model.pojo.MealAlarmPojo
import javax.inject.Inject
import org.threeten.bp.LocalDate
import org.threeten.bp.OffsetDateTime

class StatsViewModel @Inject constructor(
    private val mealAlarmManager: MealAlarmManager,
    private val waterAlarmManager: WaterAlarmManager,
    private val preferences: PreferenceManagerHelper,
    private val unitsSystemHelper: UnitsSystemHelper
) : ViewModel() {

    private val TOTAL_PERCENTAGE = 100

    fun getEatenMealsStatsGroupedByDay(startDate: OffsetDateTime, endDate: OffsetDateTime): LiveData<LinkedHashMap<String, Float>?> {
        val startDateTime = DateTimeHelper.startOfDay(startDate)
        val endDateTime = DateTimeHelper.endOfDay(endDate)
        // The transform runs again on every emission of the manager's LiveData, so the series
        // updates whenever rows in the range change. The widened bounds are captured here for the
        // day walk.
        return mealAlarmManager.getAllInRangeLiveData(startDateTime, endDateTime).map { mealAlarms ->
            calculateEatenMealsStatsGroupedByDay(mealAlarms, startDateTime, endDateTime)
        }
    }

    fun getDrankWaterStatsGroupedByDay(startDate: OffsetDateTime, endDate: OffsetDateTime): LiveData<LinkedHashMap<String, Float>?> {
        // The setting is read once per call. The result is a LiveData holding null, which tells
        // the observer there is no water series. Turning the reminder on later needs a new call.
        if (!preferences.isWaterReminderEnabled()) {
            return MutableLiveData(null)
        }
        val startDateTime = DateTimeHelper.startOfDay(startDate)
        val endDateTime = DateTimeHelper.endOfDay(endDate)
        return waterAlarmManager.getAllInRangeLiveData(startDateTime, endDateTime).map { drankWaterList ->
            calculateDrankWaterStatsGroupedByDay(drankWaterList, startDateTime, endDateTime)
        }
    }

    private fun calculateEatenMealsStatsGroupedByDay(mealAlarms: List<MealAlarmPojo>?, startDateTime: OffsetDateTime, endDateTime: OffsetDateTime): LinkedHashMap<String, Float> {
        // Rows are bucketed by the date part of their own timestamp. A null list is treated as
        // empty, which gives zero for every day.
        val alarmsGroupedByDay: LinkedHashMap<LocalDate, MutableList<MealAlarmPojo>> = LinkedHashMap()
        (mealAlarms ?: emptyList()).forEach { alarm ->
            val alarmDate = alarm.alarmDate.toLocalDate()
            if (alarmsGroupedByDay[alarmDate] == null) {
                alarmsGroupedByDay[alarmDate] = mutableListOf()
            }
            alarmsGroupedByDay[alarmDate]?.add(alarm)
        }

        val result: LinkedHashMap<String, Float> = LinkedHashMap()
        // Days are keyed by their local date, so an alarm stored with another offset (e.g. across
        // a daylight-saving change) still counts on its own day.
        var currentDateTime = startDateTime
        // The do-while always emits at least the first day, even if start is not before end.
        // Labels repeat every seven days, and a repeated label overwrites the earlier value in its
        // original position, so a range longer than a week folds onto seven keys.
        do {
            val dayLabel = DateTimeHelper.getWeekDayShortName(currentDateTime).capitalize()
            if (alarmsGroupedByDay[currentDateTime.toLocalDate()] == null) {
                result[dayLabel] = 0f
            } else {
                val dayAlarms = alarmsGroupedByDay[currentDateTime.toLocalDate()]!!
                val totalEatenMeals = dayAlarms.filter { mealAlarm -> mealAlarm.alarmStatus == AlarmStatus.EATEN }.size
                // Integer division truncates before the conversion to Float. For example, 2 eaten
                // out of 3 alarms gives 200 / 3 = 66, stored as 66f. The day's list is non-empty
                // here, so the divisor is never zero.
                result[dayLabel] = (totalEatenMeals * TOTAL_PERCENTAGE / dayAlarms.size).toFloat()
            }
            currentDateTime = currentDateTime.plusDays(1)
        } while (currentDateTime.isBefore(endDateTime))

        return result
    }

    private fun calculateDrankWaterStatsGroupedByDay(drankWaterList: List<WaterEntity>?, startDateTime: OffsetDateTime, endDateTime: OffsetDateTime): LinkedHashMap<String, Float> {
        val alarmsGroupedByDay: LinkedHashMap<LocalDate, MutableList<WaterEntity>> = LinkedHashMap()
        (drankWaterList ?: emptyList()).forEach { drankWater ->
            val actionDate = drankWater.actionDate.toLocalDate()
            if (alarmsGroupedByDay[actionDate] == null) {
                alarmsGroupedByDay[actionDate] = mutableListOf()
            }
            alarmsGroupedByDay[actionDate]?.add(drankWater)
        }

        // This throws if no units system is stored. Each entry is converted into this system, so
        // water saved under different systems adds up in one unit.
        val unitsSystem = preferences.unitsSystem!!
        val dailyGoal = preferences.getWaterReminderDailyGoal()
        val result: LinkedHashMap<String, Float> = LinkedHashMap()
        var currentDateTime = startDateTime
        do {
            val dayLabel = DateTimeHelper.getWeekDayShortName(currentDateTime).capitalize()
            if (alarmsGroupedByDay[currentDateTime.toLocalDate()] == null) {
                result[dayLabel] = 0f
            } else {
                val dayWaterActions = alarmsGroupedByDay[currentDateTime.toLocalDate()]!!
                val totalDrankWater = dayWaterActions.sumBy { drankWater -> unitsSystemHelper.convertVolumeToDestinationUnitsSystem(drankWater.volume, drankWater.unitsSystemCode, unitsSystem) }
                var dailyGoalProgress = 0f
                // A goal of zero or less leaves progress at 0. For example, 1500 drunk against a
                // goal of 2000 gives 75, while 2500 gives 125, which is capped to 100.
                if (dailyGoal > 0) {
                    dailyGoalProgress = (totalDrankWater * TOTAL_PERCENTAGE / dailyGoal).toFloat()
                    dailyGoalProgress = if (dailyGoalProgress < TOTAL_PERCENTAGE) dailyGoalProgress else TOTAL_PERCENTAGE.toFloat()
                }
                result[dayLabel] = dailyGoalProgress
            }
            currentDateTime = currentDateTime.plusDays(1)
        } while (currentDateTime.isBefore(endDateTime))

        return result
    }
}
