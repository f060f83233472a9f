/*
 * Records drinks of water and schedules one water reminder between meal reminders. A preference
 * holds the start time of the current day, and a LiveData copy of it drives, through switchMap, a
 * live query for that day's water entries. The reminder time is the midpoint between the newest
 * past meal alarm and the next one, and it is set only when both alarms fall within the current
 * day. Construction already runs that scheduling once. startNewDay and
 * validateTodayStartTimeLiveData move the day window.
 */
package com.jalvivex.mealreminder.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import com.jalvivex.mealreminder.helper.AlarmManagerHelper
import com.jalvivex.mealreminder.helper.FirebaseAnalyticsHelper
import com.jalvivex.mealreminder.helper.PreferenceManagerHelper
import com.jalvivex.mealreminder.model.entity.WaterEntity
import com.jalvivex.mealreminder.model.repository.AlarmRepository
import com.jalvivex.mealreminder.model.repository.WaterRepository

import javax.inject.Inject

import org.threeten.bp.Duration
import org.threeten.bp.OffsetDateTime

class WaterAlarmManager @Inject constructor(
    private val preferences: PreferenceManagerHelper,
    private val waterRepository: WaterRepository,
    private val alarmRepository: AlarmRepository,
    private val alarmManagerHelper: AlarmManagerHelper,
    private val firebaseAnalyticsHelper: FirebaseAnalyticsHelper
) {

    /**
     * Seeded from the preference when the manager is built. After that it changes only through
     * postValue in startNewDay and validateTodayStartTimeLiveData.
     */
    private val todayStartTimeLiveData = MutableLiveData(preferences.getMealAlarmTodayStartTime())

    /**
     * Each new start time swaps in a fresh query for that day, so observers of
     * getTodayWaterStatsLiveData get the new day's entries without subscribing again.
     */
    private val todayWaterStatsLiveData = todayStartTimeLiveData.switchMap { todayStartTime ->
        getTodayWaterStatsOnTodayStartTimeChangeLiveData(todayStartTime)
    }

    init {
        initializeData()
    }

    fun getTodayWaterStatsLiveData(): LiveData<List<WaterEntity>> {
        return todayWaterStatsLiveData
    }

    fun saveDrinkWaterAction(volume: Int) {
        val currentTime = OffsetDateTime.now()
        // The units system must already be stored, because the !! throws when it is missing. Each
        // entry keeps its own unit code, so volumes saved under different systems stay
        // distinguishable.
        val unitsSystem = preferences.unitsSystem!!

        waterRepository.insert(
            WaterEntity(
                waterId = null,
                actionDate = currentTime,
                volume = volume,
                unitsSystemCode = unitsSystem
            )
        )
    }

    fun getAllInRangeLiveData(
        rangeStartTime: OffsetDateTime,
        rangeEndTime: OffsetDateTime
    ): LiveData<List<WaterEntity>> {
        return waterRepository.getAllInRangeLiveData(rangeStartTime, rangeEndTime)
    }

    fun getTodayWaterStats(): List<WaterEntity> {
        // Read from the preference, which is saved at once, not from the LiveData, which a
        // postValue updates later.
        val todayStartTime = preferences.getMealAlarmTodayStartTime() ?: return emptyList()
        val nextDayStartTime = todayStartTime.plusDays(1)

        return waterRepository.getAllInRange(todayStartTime, nextDayStartTime)
    }

    fun setUpSubsequentWaterAlarm() {
        val waterReminderEnabled = preferences.isWaterReminderEnabled()
        if (!waterReminderEnabled) {
            return
        }

        val lastPastMealAlarmTime = alarmRepository.getLastPastMealAlarmTime()
        val subsequentMealAlarmTime = alarmRepository.getSubsequentMealAlarmTime()
        // No reminder is set if nothing has rung yet today, which rules out a midpoint that starts
        // from a meal on an earlier day.
        if (lastPastMealAlarmTime == null || lastPastMealAlarmTime.isBefore(preferences.getMealAlarmTodayStartTime())) {
            return
        }

        // The next meal alarm must be no later than one day after today's start time.
        if (subsequentMealAlarmTime == null || subsequentMealAlarmTime.isAfter(
                preferences.getMealAlarmTodayStartTime()!!.plusDays(1)
            )
        ) {
            return
        }

        // Example: last meal at 12:00 and next at 15:00 gives 180 minutes, so the reminder is at
        // 13:30. With 185 minutes, integer division gives 92, so the reminder is at 13:28.
        val runningIntervalInMinutes =
            Duration.between(lastPastMealAlarmTime, subsequentMealAlarmTime).toMinutes()
        val newWaterAlarmTime = subsequentMealAlarmTime.minusMinutes(runningIntervalInMinutes / 2)
        // If it is already past the midpoint (for example 14:00 in the case above), nothing is
        // scheduled.
        if (newWaterAlarmTime.isBefore(OffsetDateTime.now())) {
            return
        }

        alarmManagerHelper.setUpWaterAlarm(newWaterAlarmTime)
    }

    fun stopWaterAlarm() {
        alarmManagerHelper.setUpWaterAlarm(null)
    }

    fun startNewDay(newDayStartTime: OffsetDateTime) {
        // postValue can be called off the main thread. The switchMap re-query runs only once the
        // value is dispatched on the main thread.
        todayStartTimeLiveData.postValue(newDayStartTime)
    }

    fun setUpAfterBootCompleted() {
        setUpSubsequentWaterAlarm()
    }

    fun validateWaterAlarm() {
        setUpSubsequentWaterAlarm()
    }

    fun validateTodayStartTimeLiveData() {
        // Reloads the LiveData from the stored preference, which re-triggers the switchMap query.
        todayStartTimeLiveData.postValue(preferences.getMealAlarmTodayStartTime())
    }

    private fun initializeData() {
        // Runs during init, so the water reminder is scheduled as soon as the manager is created.
        validateWaterAlarm()
    }

    private fun getTodayWaterStatsOnTodayStartTimeChangeLiveData(
        todayStartTime: OffsetDateTime?
    ): LiveData<List<WaterEntity>> {
        // With no start time, the query uses the empty range now to now. Because the DAO range is
        // start-inclusive and end-exclusive, this yields an empty list that is still live.
        if (todayStartTime == null) {
            val now = OffsetDateTime.now()
            return waterRepository.getAllInRangeLiveData(now, now)
        }

        val nextDayStartTime = todayStartTime.plusDays(1)

        return waterRepository.getAllInRangeLiveData(todayStartTime, nextDayStartTime)
    }
}
