/*
 * Wraps AlarmDao as an injectable singleton so every caller reaches meal alarm storage through one
 * shared object. Each method forwards its arguments to a single DAO call and returns that call's
 * result unchanged. Several reads come in pairs: one returns a LiveData that keeps emitting as the
 * table changes, the other a one-off list. Only the missed-marking, status and date updates supply
 * a value of their own, namely the current time.
 */
package com.jalvivex.mealreminder.model.repository

import androidx.lifecycle.LiveData
import com.jalvivex.mealreminder.model.dao.AlarmDao
import com.jalvivex.mealreminder.model.entity.AlarmEntity
import com.jalvivex.mealreminder.model.entity.type.AlarmStatus
import com.jalvivex.mealreminder.model.pojo.MealAlarmPojo
import javax.inject.Inject
import javax.inject.Singleton
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

@Singleton
class AlarmRepository @Inject constructor(
    private val alarmDao: AlarmDao
) {
    fun insertAll(allAlarms: List<AlarmEntity>) {
        alarmDao.insertAll(allAlarms)
    }

    fun deleteByStatus(alarmStatus: AlarmStatus): Int {
        return alarmDao.deleteByStatus(alarmStatus)
    }

    /**
     * Observable form of getAllInRange; whether the bounds are inclusive is decided by the DAO
     * query, not here.
     */
    fun getAllInRangeLiveData(
        rangeStartTime: OffsetDateTime,
        rangeEndTime: OffsetDateTime
    ): LiveData<List<MealAlarmPojo>> {
        return alarmDao.selectAllInRangeLiveData(rangeStartTime, rangeEndTime)
    }

    fun getAllInRange(
        rangeStartTime: OffsetDateTime,
        rangeEndTime: OffsetDateTime
    ): List<MealAlarmPojo> {
        return alarmDao.selectAllInRange(rangeStartTime, rangeEndTime)
    }

    fun getFutureInRange(
        rangeStartTime: OffsetDateTime,
        rangeEndTime: OffsetDateTime
    ): List<MealAlarmPojo> {
        return alarmDao.selectFutureInRange(rangeStartTime, rangeEndTime)
    }

    fun getAll(): List<AlarmEntity> {
        return alarmDao.selectAll()
    }

    fun markMissedMealAlarms(): Int {
        // Passes the current UTC time, cut to the whole minute, as formatted text rather than as
        // an OffsetDateTime; a clock at 14:37:52.123 UTC yields a string ending in "14:37:00".
        return alarmDao.updateAllMissed(OffsetDateTime.now(ZoneOffset.UTC).withSecond(0).withNano(0).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
    }

    fun getLastMealAlarmTime(): OffsetDateTime? {
        return alarmDao.selectLastMealAlarmTime()
    }

    fun getByIdLiveData(alarmId: Long): LiveData<MealAlarmPojo> {
        return alarmDao.selectByIdLiveData(alarmId)
    }

    fun getByTime(alarmTime: OffsetDateTime): List<MealAlarmPojo> {
        return alarmDao.selectByTime(alarmTime)
    }

    fun getIdsByTime(alarmTime: OffsetDateTime): List<Long> {
        return alarmDao.selectIdsByTime(alarmTime)
    }

    fun getByIds(alarmIds: List<Long>): List<MealAlarmPojo> {
        return alarmDao.selectByIds(alarmIds)
    }

    fun updateStatus(alarmId: Long, alarmStatus: AlarmStatus): Int {
        // Stamps the change with OffsetDateTime.now() in the system default offset, unlike the UTC
        // value used by markMissedMealAlarms; the returned Int is whatever the DAO reports.
        return alarmDao.updateStatus(alarmId, alarmStatus, OffsetDateTime.now())
    }

    fun updateAlarmDate(alarmId: Long, alarmDate: OffsetDateTime): Int {
        // Same timestamping as updateStatus, applied when an alarm is moved to a new date.
        return alarmDao.updateAlarmDate(alarmId, alarmDate, OffsetDateTime.now())
    }

    /**
     * The getSubsequent methods each issue a separate query, so values read one after another can
     * describe different alarms if the table changes in between.
     */
    fun getSubsequentMealAlarmId(): Long? {
        return alarmDao.selectSubsequentMealAlarmId()
    }

    fun getSubsequentMealAlarmName(): String? {
        return alarmDao.selectSubsequentMealAlarmName()
    }

    fun getSubsequentMealAlarmTime(): OffsetDateTime? {
        return alarmDao.selectSubsequentMealAlarmTime()
    }

    fun getSubsequentMealAlarmTimeLiveData(): LiveData<OffsetDateTime?> {
        return alarmDao.selectSubsequentMealAlarmTimeLiveData()
    }

    fun getLastPastMealAlarmTime(): OffsetDateTime? {
        return alarmDao.selectLastPastMealAlarmTime()
    }

    fun getLastPastMealAlarmStatus(): AlarmStatus? {
        return alarmDao.selectLastPastMealAlarmStatus()
    }
}
