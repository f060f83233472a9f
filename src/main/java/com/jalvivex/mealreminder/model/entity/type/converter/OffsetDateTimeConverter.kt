/*
 * Room converter that round-trips OffsetDateTime through ISO-8601 text that keeps the offset.
 * OffsetDateTime.parse reads that same format by default, and malformed text throws.
 */
package com.jalvivex.mealreminder.model.entity.type.converter

import androidx.room.TypeConverter
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

class OffsetDateTimeConverter {
    private val formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME
    @TypeConverter
    fun fromISO8601String(dateTimeAsString: String?) = dateTimeAsString?.let { OffsetDateTime.parse(it) }
    @TypeConverter
    fun toISO8601String(dateTime: OffsetDateTime?) = dateTime?.format(formatter)
}
