package com.jalvivex.mealreminder.model.entity.type.converter

import com.jalvivex.mealreminder.model.entity.type.MealLayout

class MealLayoutConverter {
    /**
     * Null stays null, but a stored value outside 0..5 throws.
     */
    fun fromInt(integer: Int?) = integer?.let { MealLayout.fromInt(it) }
    fun toInt(mealLayout: MealLayout?) = mealLayout?.layout
}
