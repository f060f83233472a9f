package com.jalvivex.mealreminder.model.entity.type.converter

class BooleanConverter {
    /**
     * Null is written as 0, so it reads back as false.
     */
    fun fromBoolean(b: Boolean?): Int? = if(b == true) 1 else 0
    fun toBoolean(integer: Int?): Boolean? = integer == 1
}
