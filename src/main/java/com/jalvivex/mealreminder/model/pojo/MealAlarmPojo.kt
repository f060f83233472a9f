/*
 * Flat data holder that pairs an alarm with its meal's name and layout, its initial, current and
 * optional action dates, and its status.
 */
package com.jalvivex.mealreminder.model.pojo

import com.jalvivex.mealreminder.model.entity.type.AlarmStatus
import com.jalvivex.mealreminder.model.entity.type.MealLayout
import org.threeten.bp.OffsetDateTime

data class MealAlarmPojo(
        var alarmId: Long,
        var mealId: Long,
        var mealName: String,
        var mealLayout: MealLayout,
        val alarmInitialDate: OffsetDateTime,
        val alarmDate: OffsetDateTime,
        val alarmActionDate: OffsetDateTime?,
        val alarmStatus: AlarmStatus
)
