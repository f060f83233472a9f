/*
 * Builds and keeps up to date a stored schedule of meal alarms, where each "day" begins at a
 * configurable hour rather than at midnight. It turns active meal configurations into alarm rows,
 * fills in days the app missed, marks missed alarms and passes the soonest alarm time and the next
 * day-boundary time to the alarm helper. The current day's start time lives in both a preference
 * and a LiveData. The preference is written at once and the LiveData through postValue, so
 * synchronous reads use the preference. Several entry points end with setUpSubsequentMealAlarm and
 * then setUpNewDayAlarm, so both system alarms follow the latest stored rows.
 */
package com.jalvivex.mealreminder.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.jalvivex.mealreminder.helper.AlarmManagerHelper
import com.jalvivex.mealreminder.helper.DateTimeHelper
import com.jalvivex.mealreminder.helper.FirebaseAnalyticsHelper
import com.jalvivex.mealreminder.helper.PreferenceManagerHelper
import com.jalvivex.mealreminder.model.entity.AlarmEntity
import com.jalvivex.mealreminder.model.entity.MealEntity
import com.jalvivex.mealreminder.model.entity.type.AlarmStatus
import com.jalvivex.mealreminder.model.pojo.MealAlarmPojo
import com.jalvivex.mealreminder.model.repository.AlarmRepository
import com.jalvivex.mealreminder.model.repository.MealRepository
import javax.inject.Inject
import org.threeten.bp.OffsetDateTime

/**
 * This class encapsulates all meal alarm logic of the application.
 * It prepares and saves a schedule for the day to database based on meal configuration.
 * todayStartTime -> time from which day events are grouped and for which day schedule is created.
 * newDayStartTime -> time when active day changes and next day schedule has to be created.
 */
class MealAlarmManager @Inject constructor(
    private val preferences: PreferenceManagerHelper,
    private val mealRepository: MealRepository,
    private val alarmRepository: AlarmRepository,
    private val alarmManagerHelper: AlarmManagerHelper,
    private val firebaseAnalyticsHelper: FirebaseAnalyticsHelper
) {

    /**
     * Seeded from the saved preference, so it starts as null when no day start time has been saved
     * yet.
     */
    private val todayStartTimeLiveData =
        MutableLiveData(preferences.getMealAlarmTodayStartTime())
    /**
     * Each new start time swaps the source to a query over the window from that start to one day
     * later.
     */
    val todayMealAlarmsLiveData: LiveData<List<MealAlarmPojo>> =
        Transformations.switchMap(todayStartTimeLiveData) {
            getTodayMealAlarmsOnTodayStartTimeChangeLiveData(it)
        }
    val subsequentMealAlarmTimeLiveData: LiveData<OffsetDateTime?> =
        alarmRepository.getSubsequentMealAlarmTimeLiveData()

    /**
     * Creating the manager reads and may write preferences and alarm rows, and it schedules system
     * alarms.
     */
    init {
        initializeData()
    }

    fun getActiveMeals(): List<MealEntity> = mealRepository.selectAllActive()

    /**
     * Replaces the meal configuration and regenerates future meal alarms for today.
     */
    fun saveAllMeals(meals: List<MealEntity>, savePastMeals: Boolean) {
        // Only FUTURE rows are removed, so past and skipped history survives while the meals are
        // replaced.
        alarmRepository.deleteByStatus(AlarmStatus.FUTURE)
        mealRepository.deactivateAll()
        mealRepository.insertAll(meals)
        // The day start is saved before alarms are generated, so the generated rows and the
        // observed window refer to the same day.
        val todayStartTime = calculateTodayStartTime()
        saveTodayStartTime(todayStartTime)
        // With savePastMeals true, meals whose time today has already passed are stored as
        // SKIPPED, with the current time in the fifth constructor argument.
        generateNewMealAlarms(todayStartTime, savePastMeals)
        setUpSubsequentMealAlarm()
        setUpNewDayAlarm(calculateTomorrowStartTime())
    }

    fun getMealAlarmByIdLiveData(mealAlarmId: Long): LiveData<MealAlarmPojo> =
        alarmRepository.getByIdLiveData(mealAlarmId)

    fun getMealAlarmsByTime(mealAlarmTimeInMillis: Long): List<MealAlarmPojo> =
        alarmRepository.getByTime(DateTimeHelper.fromMilliseconds(mealAlarmTimeInMillis))

    fun getMealAlarmsByIds(mealAlarmIds: List<Long>): List<MealAlarmPojo> =
        alarmRepository.getByIds(mealAlarmIds)

    fun updateMealAlarmStatus(alarmId: Long?, alarmStatus: AlarmStatus) {
        // A null id is ignored without any update.
        alarmId?.let { alarmRepository.updateStatus(it, alarmStatus) }
    }

    fun postponeMealAlarm(
        mealAlarm: MealAlarmPojo,
        delayInMin: Int,
        startDelayFromNow: Boolean = true
    ) {
        val currentTime = if (startDelayFromNow) OffsetDateTime.now() else mealAlarm.alarmDate
        // Seconds are dropped after adding the delay: a 10-minute delay requested at 12:03:45
        // gives 12:13:00.
        val newAlarmTime = currentTime.plusMinutes(delayInMin.toLong()).withSecond(0).withNano(0)
        if (preferences.isSmartAlarmPostponingEnabled()) {
            // shift all remaining meal alarms today
            val realAlarmDelayInSeconds =
                newAlarmTime.toEpochSecond() - mealAlarm.alarmDate.toEpochSecond()
            getRemainingMealAlarmsForToday().forEach {
                alarmRepository.updateAlarmDate(
                    it.alarmId,
                    it.alarmDate.plusSeconds(realAlarmDelayInSeconds)
                )
            }
        }
        // This runs after the shift loop, so the postponed alarm ends at newAlarmTime even if the
        // loop also moved it.
        alarmRepository.updateAlarmDate(mealAlarm.alarmId, newAlarmTime)
        // The status is reset to FUTURE so the alarm counts as pending again for the next
        // scheduling query.
        updateMealAlarmStatus(mealAlarm.alarmId, AlarmStatus.FUTURE)
    }

    /**
     * Schedules alarm from the soonest meal.
     * If no future alarm is available (newly created day) tries to create schedule for tomorrow.
     */
    fun setUpSubsequentMealAlarm() {
        // When no future alarm exists, alarms for the next day are generated from the saved start
        // time plus one day, with no past meals stored, and the query is run again. With no saved
        // start time, nothing is scheduled.
        val alarmTime = alarmRepository.getSubsequentMealAlarmTime() ?: run {
            val todayStartTime: OffsetDateTime = preferences.getMealAlarmTodayStartTime() ?: return
            val tomorrowStartTime = todayStartTime.plusDays(1)
            generateNewMealAlarms(tomorrowStartTime, false)
            alarmRepository.getSubsequentMealAlarmTime()
        }
        // The ids of every alarm sharing that time are collected, so one system alarm covers all
        // meals set for the same minute.
        val idsInTime = if (alarmTime != null) alarmRepository.getIdsByTime(alarmTime) else null
        if (alarmTime == null) firebaseAnalyticsHelper.logSimpleEvent("meal_alarms_set_subsequent_alarm_time_null")
        if (idsInTime == null) firebaseAnalyticsHelper.logSimpleEvent("meal_alarms_set_subsequent_alarm_ids_null")
        alarmManagerHelper.setUpMealAlarm(alarmTime, idsInTime)
    }

    fun getSubsequentMealAlarmId(): Long? = alarmRepository.getSubsequentMealAlarmId()

    fun getSubsequentMealAlarmName(): String? = alarmRepository.getSubsequentMealAlarmName()

    fun getSubsequentMealAlarmTime(): OffsetDateTime? = alarmRepository.getSubsequentMealAlarmTime()

    fun getLastPastMealAlarmTime(): OffsetDateTime? = alarmRepository.getLastPastMealAlarmTime()

    fun getLastPastMealAlarmStatus(): AlarmStatus? = alarmRepository.getLastPastMealAlarmStatus()

    /**
     * Saves the new day start time and schedules the next day alarm.
     */
    fun startNewDay(newDayStartTime: OffsetDateTime) {
        // No alarms are generated here. They are created later by setUpSubsequentMealAlarm when no
        // future alarm is left.
        saveTodayStartTime(newDayStartTime)
        val tomorrowStartTime = newDayStartTime.plusDays(1)
        setUpNewDayAlarm(tomorrowStartTime)
    }

    fun setUpAfterBootCompleted() {
        setUpSubsequentMealAlarm()
        setUpNewDayAlarm(calculateTomorrowStartTime())
    }

    /**
     * Checks if alarm that rang is actually a meal alarm.
     */
    fun isMealAlarmTime(alarmTimeInMillis: Long): Boolean {
        // The comparison is at minute precision: an alarm for 12:00:00 delivered at 12:00:40
        // matches, but one delivered at 12:01:05 does not.
        return DateTimeHelper.fromMilliseconds(alarmTimeInMillis).withSecond(0).withNano(0)
            .isEqual(OffsetDateTime.now().withSecond(0).withNano(0))
    }

    /**
     * Makes sure that meal alarms are in place and valid.
     */
    fun validateMealAlarms() {
        // initializeData already resets both system alarms when a start time is saved. The two
        // calls below repeat that, and they are the only setup when no start time is saved.
        initializeData()
        setUpSubsequentMealAlarm()
        setUpNewDayAlarm(calculateTomorrowStartTime())
    }

    fun getAllInRangeLiveData(
        rangeStartTime: OffsetDateTime,
        rangeEndTime: OffsetDateTime
    ): LiveData<List<MealAlarmPojo>> =
        alarmRepository.getAllInRangeLiveData(rangeStartTime, rangeEndTime)

    fun getTodayMeals(): List<MealAlarmPojo> {
        // Read from the preference, which is saved at once, not from the LiveData, which a
        // postValue updates later. With no saved start time there are no meals.
        val rangeStartTime: OffsetDateTime = preferences.getMealAlarmTodayStartTime() ?: return emptyList()
        // The window is exactly one day long from the saved start.
        val rangeEndTime = rangeStartTime.plusDays(1)
        return alarmRepository.getAllInRange(rangeStartTime, rangeEndTime)
    }

    /**
     * Returns true if there are no future meal alarms today, false if there are.
     */
    fun isLastMealToday(): Boolean = getRemainingMealAlarmsForToday().isEmpty()

    /**
     * Checks if timezone has changed since last meal alarms update. If yes, updates schedule based
     * on current timezone.
     */
    fun correctMealAlarmsIfTimezoneHasChanged() {
        // Detection compares only the offset of the next future alarm with the current offset.
        // With no future alarm, nothing is corrected.
        if (isSubsequentMealAlarmTimeInWrongTimezone()) {
            alarmRepository.deleteByStatus(AlarmStatus.FUTURE)
            // The old start time is read before saveTodayStartTime overwrites it, because it marks
            // how far back alarms are filled in.
            val lastSavedTodayStartTime = preferences.getMealAlarmTodayStartTime()
            val todayStartTime = calculateTodayStartTime()
            saveTodayStartTime(todayStartTime)
            // The last stored alarm keeps its local clock time under the new offset, so
            // 12:00+01:00 is treated as 12:00+02:00 when choosing which meals to regenerate.
            generateNewMealAlarmsSinceLastAlarm(
                todayStartTime,
                lastSavedTodayStartTime!!,
                convertLastMealAlarmToCurrentTimezone = true
            )
            setUpSubsequentMealAlarm()
            setUpNewDayAlarm(calculateTomorrowStartTime())
            firebaseAnalyticsHelper.logSimpleEvent("TIMEZONE_CHANGED")
        }
    }

    private fun initializeData() {
        // With no saved start time, the missed-alarm check and all alarm setup are skipped.
        val lastSavedTodayMealAlarmStartTime = preferences.getMealAlarmTodayStartTime() ?: return
        // Days are filled in only when the saved start is more than one day old, so alarms are
        // generated for the days the app did not refresh, up to today.
        if (lastSavedTodayMealAlarmStartTime.isBefore(OffsetDateTime.now().minusDays(1))) {
            val todayStartTime = calculateTodayStartTime()
            saveTodayStartTime(todayStartTime)
            generateNewMealAlarmsSinceLastAlarm(todayStartTime, lastSavedTodayMealAlarmStartTime)
        }
        markMissedMealAlarms()
        resetSubsequentMealAlarmAndNewDayAlarm()
    }

    private fun markMissedMealAlarms() {
        // The repository returns how many alarms it marked; any positive count sets the
        // missed-alarm flag and is logged as the event value.
        val missedMealAlarmsCount = alarmRepository.markMissedMealAlarms()
        if (missedMealAlarmsCount > 0) {
            preferences.saveMissedAlarmDetected(true)
            firebaseAnalyticsHelper.logEventWithValue(
                "MISSED_ALARM_DETECTED", missedMealAlarmsCount.toLong()
            )
        }
    }

    private fun resetSubsequentMealAlarmAndNewDayAlarm() {
        setUpSubsequentMealAlarm()
        setUpNewDayAlarm(calculateTomorrowStartTime())
    }

    /**
     * Returns the most recent day start strictly before now. With a 04:00 day start, now at 09:00
     * gives today 04:00; now at 02:30 gives yesterday 04:00; now exactly 04:00 also gives
     * yesterday 04:00.
     */
    private fun calculateTodayStartTime(): OffsetDateTime {
        val mealAlarmDayFirstHour = preferences.getMealAlarmScheduleDayStartTime()
        val now = OffsetDateTime.now()
        var todayStartTime = DateTimeHelper.startOfDay(now).withHour(mealAlarmDayFirstHour.hour)
            .withMinute(mealAlarmDayFirstHour.minute)
        if (!todayStartTime.isBefore(now)) {
            todayStartTime = todayStartTime.minusDays(1)
        }
        return todayStartTime
    }

    private fun saveTodayStartTime(todayStartTime: OffsetDateTime) {
        preferences.saveMealAlarmTodayStartTime(todayStartTime)
        todayStartTimeLiveData.postValue(todayStartTime)
    }

    /**
     * Returns the next day start strictly after now. With a 04:00 day start, now at 09:00 gives
     * tomorrow 04:00; now at 02:30 gives today 04:00.
     */
    private fun calculateTomorrowStartTime(): OffsetDateTime {
        val mealAlarmDayFirstHour = preferences.getMealAlarmScheduleDayStartTime()
        val now = OffsetDateTime.now()
        var tomorrowStartTime = DateTimeHelper.startOfDay(now).withHour(mealAlarmDayFirstHour.hour)
            .withMinute(mealAlarmDayFirstHour.minute)
        if (!tomorrowStartTime.isAfter(now)) {
            tomorrowStartTime = tomorrowStartTime.plusDays(1)
        }
        return tomorrowStartTime
    }

    /**
     * Each alarm takes the calendar date of dayStartTime with the meal's hour and minute, and that
     * time is passed twice to AlarmEntity.
     */
    private fun generateNewMealAlarms(dayStartTime: OffsetDateTime, savePastMeals: Boolean) {
        val meals = mealRepository.selectAllActive()
        val now = OffsetDateTime.now()
        val newAlarms = mutableListOf<AlarmEntity>()
        meals.forEach { meal ->
            val generatedMealAlarmTime =
                DateTimeHelper.startOfDay(dayStartTime).withHour(meal.time.hour).withMinute(meal.time.minute)
            // The comparison is strict, so a meal whose time equals now counts as past.
            if (now.isBefore(generatedMealAlarmTime)) {
                // add ALL future notifications from current day
                newAlarms.add(
                    AlarmEntity(
                        null,
                        meal.mealId!!,
                        generatedMealAlarmTime,
                        generatedMealAlarmTime,
                        null,
                        AlarmStatus.FUTURE
                    )
                )
            } else if (savePastMeals) {
                // mark past meal alarms as skipped
                newAlarms.add(
                    AlarmEntity(
                        null,
                        meal.mealId!!,
                        generatedMealAlarmTime,
                        generatedMealAlarmTime,
                        now,
                        AlarmStatus.SKIPPED
                    )
                )
            }
        }
        if (newAlarms.isNotEmpty()) {
            alarmRepository.insertAll(newAlarms)
        }
    }

    /**
     * Walks back one day at a time from the new start. Within each day it goes from the last meal
     * index to the first and leaves that day at the first meal not after the last known alarm, so
     * lower indexes for that day are not checked.
     */
    private fun generateNewMealAlarmsSinceLastAlarm(
        newTodayStartTime: OffsetDateTime,
        lastSavedTodayStartTime: OffsetDateTime,
        convertLastMealAlarmToCurrentTimezone: Boolean = false
    ) {
        var lastAlarmTime = alarmRepository.getLastMealAlarmTime()
        if (convertLastMealAlarmToCurrentTimezone) {
            lastAlarmTime = lastAlarmTime?.withOffsetSameLocal(OffsetDateTime.now().offset)
        }
        // When no alarm has ever been stored, the old day start is the lower bound.
        val lastMealAlarmTime = lastAlarmTime ?: lastSavedTodayStartTime
        val meals = mealRepository.selectAllActive()
        val newAlarms = mutableListOf<AlarmEntity>()
        var dayStartTime = newTodayStartTime
        do {
            for (i in meals.indices.reversed()) {
                val meal = meals[i]
                val generatedMealAlarmTime = DateTimeHelper.startOfDay(dayStartTime).withHour(meal.time.hour)
                    .withMinute(meal.time.minute)
                if (!generatedMealAlarmTime.isAfter(lastMealAlarmTime)) {
                    break
                }
                // add all meal alarms after last known meal alarm
                newAlarms.add(
                    AlarmEntity(
                        null,
                        meal.mealId!!,
                        generatedMealAlarmTime,
                        generatedMealAlarmTime,
                        null,
                        AlarmStatus.FUTURE
                    )
                )
            }
            dayStartTime = dayStartTime.minusDays(1)
        } while (dayStartTime.isAfter(lastSavedTodayStartTime))
        if (newAlarms.size > 1) {
            // Rows are collected newest first, so they are sorted into time order before
            // insertion.
            newAlarms.sortBy { it.alarmDate }
        }
        if (newAlarms.isNotEmpty()) {
            alarmRepository.insertAll(newAlarms)
        }
    }

    private fun getTodayMealAlarmsOnTodayStartTimeChangeLiveData(todayStartTime: OffsetDateTime?): LiveData<List<MealAlarmPojo>> {
        if (todayStartTime == null) {
            val now = OffsetDateTime.now()
            // A null start gives a zero-length window from now to now.
            return alarmRepository.getAllInRangeLiveData(now, now)
        }
        val tomorrowStartTime = todayStartTime.plusDays(1)
        return alarmRepository.getAllInRangeLiveData(todayStartTime, tomorrowStartTime)
    }

    private fun getRemainingMealAlarmsForToday(): List<MealAlarmPojo> {
        val mealAlarmTodayStartTime = preferences.getMealAlarmTodayStartTime() ?: return emptyList()
        val tomorrowStartTime = mealAlarmTodayStartTime.plusDays(1)
        // Only FUTURE-status rows within the current day window, up to the next day start, are
        // returned.
        return alarmRepository.getFutureInRange(mealAlarmTodayStartTime, tomorrowStartTime)
    }

    private fun setUpNewDayAlarm(newDayStartTime: OffsetDateTime) {
        alarmManagerHelper.setUpNewDayAlarm(newDayStartTime)
    }

    private fun isSubsequentMealAlarmTimeInWrongTimezone(): Boolean {
        val subsequentAlarmTime = getSubsequentMealAlarmTime()
        return if (subsequentAlarmTime != null) {
            // Only the offsets are compared, so a zone change that keeps the same offset is not
            // detected.
            !OffsetDateTime.now().offset.equals(subsequentAlarmTime.offset)
        } else {
            false
        }
    }

    /**
     * Returns every stored alarm row regardless of status.
     */
    fun getAllLegacyMealAlarms(): List<AlarmEntity> = alarmRepository.getAll()
}
