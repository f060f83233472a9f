/*
 * Lists the alarm states with fixed codes; fromInt looks them up by position.
 */
package com.jalvivex.mealreminder.model.entity.type

enum class AlarmStatus(val status: Int) {
    FUTURE(0),
    EATEN(1),
    SKIPPED(2),
    MISSED(3);
    companion object {
        fun fromInt(status: Int) = AlarmStatus.values()[status]
    }
}
