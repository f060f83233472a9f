package com.jalvivex.mealreminder.model.entity.type.converter

import com.jalvivex.mealreminder.model.entity.type.AlarmStatus

class AlarmStatusConverter {
    /**
     * Null stays null, but a stored value outside 0..3 throws.
     */
    fun fromInt(integer: Int?) = integer?.let { AlarmStatus.fromInt(it) }
    fun toInt(alarmStatus: AlarmStatus?) = alarmStatus?.status
}
