/*
 * Room converter that stores a LocalTime as its second of day, from 0 to 86399, dropping
 * sub-second precision.
 */
package com.jalvivex.mealreminder.model.entity.type.converter

import androidx.room.TypeConverter
import org.threeten.bp.LocalTime

class LocalTimeConverter {
    @TypeConverter
    fun fromSecondOfDay(seconds: Int?) = seconds?.let { LocalTime.ofSecondOfDay(it.toLong()) }
    @TypeConverter
    fun toSecondOfDay(time: LocalTime?) = time?.toSecondOfDay()
}
