/*
 * Room converter that stores a MealLayout as its layout number and reads it back through
 * MealLayout.fromInt.
 */
package com.jalvivex.mealreminder.model.entity.type.converter

import androidx.room.TypeConverter
import com.jalvivex.mealreminder.model.entity.type.MealLayout

class MealLayoutConverter {
    @TypeConverter
    fun fromInt(integer: Int?) = integer?.let { MealLayout.fromInt(it) }
    @TypeConverter
    fun toInt(mealLayout: MealLayout?) = mealLayout?.layout
}
