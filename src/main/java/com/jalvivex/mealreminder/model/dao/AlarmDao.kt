/*
 * Room queries over the ALARM table, most of them LEFT JOINed to MEALS so each MealAlarmPojo row
 * also carries the meal's name and layout. Range queries include the start and exclude the end.
 * Queries marked past or subsequent compare DATETIME(ALARM_DATE) with SQLite's DATETIME('now'),
 * which is UTC. Update and delete queries return the number of rows affected, and status literals
 * are written as the enum names SCHEDULED and MISSED.
 */
package com.jalvivex.mealreminder.model.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.jalvivex.mealreminder.model.entity.AlarmEntity
import com.jalvivex.mealreminder.model.entity.type.AlarmStatus
import com.jalvivex.mealreminder.model.pojo.MealAlarmPojo

import org.threeten.bp.OffsetDateTime

@Dao
interface AlarmDao {

    /**
     * Newest first.
     */
    @Query("SELECT * FROM ALARM ORDER BY ALARM_DATE DESC")
    fun selectAll(): List<AlarmEntity>

    /**
     * The LEFT JOIN keeps an alarm whose meal row is gone, with MEAL_NAME and MEAL_LAYOUT null. An
     * alarm exactly at rangeEndTime is excluded, so back-to-back ranges never count it twice.
     */
    @Query(
        "SELECT ALARM_LIST.*, MEALS.NAME MEAL_NAME, MEALS.LAYOUT MEAL_LAYOUT FROM ALARM ALARM_LIST " +
                "LEFT JOIN MEALS ON MEALS.MEAL_ID = ALARM_LIST.MEAL_ID WHERE ALARM_DATE >= :rangeStartTime AND ALARM_DATE < :rangeEndTime ORDER BY ALARM_DATE DESC"
    )
    fun selectAllInRange(
        rangeStartTime: OffsetDateTime, rangeEndTime: OffsetDateTime
    ): List<MealAlarmPojo>

    @Query(
        "SELECT ALARM_LIST.*, MEALS.NAME MEAL_NAME, MEALS.LAYOUT MEAL_LAYOUT FROM ALARM ALARM_LIST " +
                "LEFT JOIN MEALS ON MEALS.MEAL_ID = ALARM_LIST.MEAL_ID WHERE ALARM_DATE >= :rangeStartTime AND ALARM_DATE < :rangeEndTime ORDER BY ALARM_DATE DESC"
    )
    /**
     * Same query as selectAllInRange. Room re-runs it whenever ALARM or MEALS changes.
     */
    fun selectAllInRangeLiveData(
        rangeStartTime: OffsetDateTime, rangeEndTime: OffsetDateTime
    ): LiveData<List<MealAlarmPojo>>

    /**
     * REPLACE deletes and reinserts a row whose ALARM_ID already exists instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(allAlarms: List<AlarmEntity>)

    /**
     * Returns the row id of the inserted or replaced row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: AlarmEntity): Long

    @Query(
        "SELECT ALARM_LIST.*, MEALS.NAME MEAL_NAME, MEALS.LAYOUT MEAL_LAYOUT FROM ALARM ALARM_LIST " +
                "LEFT JOIN MEALS ON MEALS.MEAL_ID = ALARM_LIST.MEAL_ID WHERE ALARM_ID = :alarmId ORDER BY ALARM_DATE DESC"
    )
    fun selectByIdLiveData(alarmId: Long): LiveData<MealAlarmPojo>

    @Query(
        "SELECT ALARM_LIST.*, MEALS.NAME MEAL_NAME, MEALS.LAYOUT MEAL_LAYOUT FROM ALARM ALARM_LIST " +
                "LEFT JOIN MEALS ON MEALS.MEAL_ID = ALARM_LIST.MEAL_ID WHERE ALARM_ID IN (:alarmIds) ORDER BY ALARM_DATE DESC"
    )
    fun selectByIds(alarmIds: List<Long>): List<MealAlarmPojo>

    @Query(
        "SELECT ALARM_LIST.*, MEALS.NAME MEAL_NAME, MEALS.LAYOUT MEAL_LAYOUT FROM ALARM ALARM_LIST " +
                "LEFT JOIN MEALS ON MEALS.MEAL_ID = ALARM_LIST.MEAL_ID WHERE ALARM_DATE = :alarmTime"
    )
    /**
     * Several alarms can share one time, so a list is returned.
     */
    fun selectByTime(alarmTime: OffsetDateTime): List<MealAlarmPojo>

    @Query("SELECT ALARM_ID FROM ALARM WHERE ALARM_DATE = :alarmTime")
    fun selectIdsByTime(alarmTime: OffsetDateTime): List<Long>

    @Query("DELETE FROM ALARM WHERE ALARM_STATUS = :alarmStatus")
    fun deleteByStatus(alarmStatus: AlarmStatus): Int

    @Query(
        "UPDATE ALARM SET ALARM_STATUS = :alarmStatus, ALARM_ACTION_DATE = :alarmActionDate WHERE ALARM_ID = :alarmId"
    )
    fun updateStatus(alarmId: Long, alarmStatus: AlarmStatus, alarmActionDate: OffsetDateTime): Int

    /**
     * Moving an alarm always puts it back to SCHEDULED, whatever its previous status, while
     * ALARM_INITIAL_DATE stays untouched.
     */
    @Query(
        "UPDATE ALARM SET ALARM_DATE = :alarmDate, ALARM_ACTION_DATE = :alarmActionDate, ALARM_STATUS = 'SCHEDULED' WHERE ALARM_ID = :alarmId"
    )
    fun updateAlarmDate(
        alarmId: Long, alarmDate: OffsetDateTime, alarmActionDate: OffsetDateTime
    ): Int

    /**
     * currentMinute is compared as text with DATETIME output, so it must use the same 'YYYY-MM-DD
     * HH:MM:SS' form. Example: a SCHEDULED alarm at 12:00:00 becomes MISSED once currentMinute is
     * 12:01:00.
     */
    @Query("UPDATE ALARM SET ALARM_STATUS = 'MISSED' WHERE DATETIME(ALARM_DATE) < :currentMinute AND ALARM_STATUS = 'SCHEDULED'")
    fun updateAllMissed(currentMinute: String): Int

    @Query("SELECT ALARM_STATUS FROM ALARM WHERE DATETIME(ALARM_DATE) < DATETIME('now') ORDER BY ALARM_DATE DESC LIMIT 1")
    fun selectLastPastMealAlarmStatus(): AlarmStatus

    /**
     * Newest alarm strictly before now. WaterAlarmManager uses it as the start of the interval it
     * halves.
     */
    @Query("SELECT ALARM_DATE FROM ALARM WHERE DATETIME(ALARM_DATE) < DATETIME('now') ORDER BY ALARM_DATE DESC LIMIT 1")
    fun selectLastPastMealAlarmTime(): OffsetDateTime?

    @Query("SELECT ALARM_DATE FROM ALARM ORDER BY ALARM_DATE DESC LIMIT 1")
    fun selectLastMealAlarmTime(): OffsetDateTime?

    @Query("SELECT MEALS.NAME MEAL_NAME FROM ALARM LEFT JOIN MEALS ON MEALS.MEAL_ID = ALARM.MEAL_ID WHERE DATETIME(ALARM_DATE) >= DATETIME('now') ORDER BY ALARM_DATE LIMIT 1")
    fun selectSubsequentMealAlarmName(): String?

    @Query("SELECT ALARM_DATE FROM ALARM WHERE DATETIME(ALARM_DATE) >= DATETIME('now') ORDER BY ALARM_DATE LIMIT 1")
    fun selectSubsequentMealAlarmTime(): OffsetDateTime?

    @Query("SELECT ALARM_DATE FROM ALARM WHERE DATETIME(ALARM_DATE) >= DATETIME('now') ORDER BY ALARM_DATE LIMIT 1")
    fun selectSubsequentMealAlarmTimeLiveData(): LiveData<OffsetDateTime?>

    /**
     * The subsequent queries use >= and ascending order, so an alarm due exactly now counts as the
     * next one rather than a past one.
     */
    @Query("SELECT ALARM_ID FROM ALARM WHERE DATETIME(ALARM_DATE) >= DATETIME('now') ORDER BY ALARM_DATE LIMIT 1")
    fun selectSubsequentMealAlarmId(): Long?

    @Query(
        "SELECT ALARM_LIST.*, MEALS.NAME MEAL_NAME, MEALS.LAYOUT MEAL_LAYOUT FROM ALARM ALARM_LIST " +
                "LEFT JOIN MEALS ON MEALS.MEAL_ID = ALARM_LIST.MEAL_ID WHERE ALARM_DATE >= :rangeStartTime AND ALARM_DATE < :rangeEndTime AND ALARM_STATUS = 'SCHEDULED' ORDER BY ALARM_DATE DESC"
    )
    /**
     * Like selectAllInRange, but only alarms still SCHEDULED.
     */
    fun selectFutureInRange(
        rangeStartTime: OffsetDateTime, rangeEndTime: OffsetDateTime
    ): List<MealAlarmPojo>
}
