/*
 * One scheduled meal alarm row. It refers to its meal by MEAL_ID and keeps both the first planned
 * time and the current one.
 */
package com.jalvivex.mealreminder.model.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.jalvivex.mealreminder.model.entity.type.AlarmStatus

import org.threeten.bp.OffsetDateTime

@Entity(
    tableName = "ALARM"
)
/**
 * alarmInitialDate keeps the first planned time, while updateAlarmDate changes only alarmDate and
 * alarmActionDate. alarmActionDate stays null until a status change or a reschedule sets it.
 */
data class AlarmEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "ALARM_ID")
    val alarmId: Long?,
    @ColumnInfo(name = "MEAL_ID")
    var mealId: Long,
    @ColumnInfo(name = "ALARM_INITIAL_DATE")
    val alarmInitialDate: OffsetDateTime,
    @ColumnInfo(name = "ALARM_DATE")
    val alarmDate: OffsetDateTime,
    @ColumnInfo(name = "ALARM_ACTION_DATE")
    val alarmActionDate: OffsetDateTime?,
    @ColumnInfo(name = "ALARM_STATUS")
    val alarmStatus: AlarmStatus
)
