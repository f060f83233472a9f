/*
 * One logged drink: when it happened, the volume, and the units-system code that the volume is
 * measured in.
 */
package com.jalvivex.mealreminder.model.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import org.threeten.bp.OffsetDateTime

@Entity(tableName = "WATER")
data class WaterEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "water_id")
    val waterId: Long?,
    @ColumnInfo(name = "ACTION_DATE")
    val actionDate: OffsetDateTime,
    @ColumnInfo(name = "VOLUME")
    val volume: Int,
    @ColumnInfo(name = "UNITS_SYSTEM_CODE")
    val unitsSystemCode: String
)
