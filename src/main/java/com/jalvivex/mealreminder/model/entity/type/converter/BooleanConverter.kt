package com.jalvivex.mealreminder.model.entity.type.converter

import androidx.room.TypeConverter

class BooleanConverter {
    /**
     * Null is written as 0, so it reads back as false.
     */
    @TypeConverter
    fun fromBoolean(b: Boolean?): Int? = if(b == true) 1 else 0
    @TypeConverter
    fun toBoolean(integer: Int?): Boolean? = integer == 1
}
