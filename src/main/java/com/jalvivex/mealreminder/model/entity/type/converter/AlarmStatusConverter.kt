package com.jalvivex.mealreminder.model.entity.type.converter

import androidx.room.TypeConverter
import com.jalvivex.mealreminder.model.entity.type.AlarmStatus

class AlarmStatusConverter {
    /**
     * Null stays null, but a stored value that names no status throws.
     */
    @TypeConverter
    fun fromText(text: String?) = text?.let { if (it == "SCHEDULED") AlarmStatus.FUTURE else AlarmStatus.valueOf(it) }
    @TypeConverter
    fun toText(alarmStatus: AlarmStatus?) = alarmStatus?.let { if (it == AlarmStatus.FUTURE) "SCHEDULED" else it.name }
}
