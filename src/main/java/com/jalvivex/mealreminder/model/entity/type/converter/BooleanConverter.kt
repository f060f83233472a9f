/*
 * Room converter that stores booleans as 1 or 0, writing null as 0.
 */
package com.jalvivex.mealreminder.model.entity.type.converter

import androidx.room.TypeConverter

class BooleanConverter {
    @TypeConverter
    fun fromBoolean(value: Boolean?): Int? = if(value == true) 1 else 0
    @TypeConverter
    fun toBoolean(integer: Int?): Boolean? = integer == 1
}
