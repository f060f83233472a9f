/*
 * A meal definition: a name, a daily time of day, a layout, and an active flag that
 * MealDao.selectAllActive filters on.
 */
package com.jalvivex.mealreminder.model.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.jalvivex.mealreminder.model.entity.type.MealLayout

import org.threeten.bp.LocalTime

@Entity(tableName = "MEALS")
data class MealEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "MEAL_ID")
    var mealId: Long?,
    @ColumnInfo(name = "NAME")
    var name: String,
    @ColumnInfo(name = "TIME")
    var time: LocalTime,
    @ColumnInfo(name = "LAYOUT")
    var layout: MealLayout,
    @ColumnInfo(name = "ACTIVE")
    var isActive: Boolean
)
