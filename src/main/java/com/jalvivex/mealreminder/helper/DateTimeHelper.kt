package com.jalvivex.mealreminder.helper

import java.util.Locale
import org.threeten.bp.Instant
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.TextStyle
import org.threeten.bp.temporal.TemporalAccessor

object DateTimeHelper {

    /**
     * The instant in the system time zone, with the offset that zone has at that instant.
     */
    fun fromMilliseconds(milliseconds: Long): OffsetDateTime =
        OffsetDateTime.ofInstant(Instant.ofEpochMilli(milliseconds), ZoneId.systemDefault())

    /**
     * Same date and offset, with every time field zeroed, so equal days give equal values.
     */
    fun startOfDay(dateTime: OffsetDateTime): OffsetDateTime =
        dateTime.withHour(0).withMinute(0).withSecond(0).withNano(0)

    /**
     * Exclusive bound: the start of the next day.
     */
    fun endOfDay(dateTime: OffsetDateTime): OffsetDateTime =
        startOfDay(dateTime).plusDays(1)

    /**
     * Formats any value holding hours and minutes (OffsetDateTime, LocalTime).
     */
    fun getFormattedTime(time: TemporalAccessor, is24Hour: Boolean): String =
        DateTimeFormatter.ofPattern(if (is24Hour) "HH:mm" else "h:mm a").format(time)

    fun getFormattedDateTimeWithPattern(dateTime: OffsetDateTime, pattern: String): String =
        DateTimeFormatter.ofPattern(pattern).format(dateTime)

    fun getWeekDayShortName(dateTime: OffsetDateTime): String =
        dateTime.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault())
}
