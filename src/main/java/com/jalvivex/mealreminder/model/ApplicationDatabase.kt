/*
 * Room database with three tables: meals, their alarms, and water entries. Type converters map
 * OffsetDateTime, LocalTime, Boolean and the alarm-status and meal-layout enums to column values.
 */
package com.jalvivex.mealreminder.model

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.jalvivex.mealreminder.model.dao.AlarmDao
import com.jalvivex.mealreminder.model.dao.MealDao
import com.jalvivex.mealreminder.model.dao.WaterDao
import com.jalvivex.mealreminder.model.entity.AlarmEntity
import com.jalvivex.mealreminder.model.entity.MealEntity
import com.jalvivex.mealreminder.model.entity.WaterEntity
import com.jalvivex.mealreminder.model.entity.type.converter.AlarmStatusConverter
import com.jalvivex.mealreminder.model.entity.type.converter.BooleanConverter
import com.jalvivex.mealreminder.model.entity.type.converter.LocalTimeConverter
import com.jalvivex.mealreminder.model.entity.type.converter.MealLayoutConverter
import com.jalvivex.mealreminder.model.entity.type.converter.OffsetDateTimeConverter

/**
 * Schema version 1 with no exported schema and no migrations in build. If an entity changes
 * without a version bump and a migration, Room refuses to open the existing file.
 */
@Database(
    entities = [MealEntity::class, AlarmEntity::class, WaterEntity::class], version = 1, exportSchema = false)
@TypeConverters(
    AlarmStatusConverter::class, BooleanConverter::class, LocalTimeConverter::class,
    MealLayoutConverter::class, OffsetDateTimeConverter::class)
abstract class ApplicationDatabase : RoomDatabase() {

    abstract fun mealDao(): MealDao
    abstract fun alarmDao(): AlarmDao
    abstract fun waterDao(): WaterDao

    companion object {

        private const val DATABASE_NAME = "meal_reminder.sqlite"

        fun build(context: Context): ApplicationDatabase {
            // allowMainThreadQueries lets synchronous DAO calls run on the UI thread without Room
            // throwing, such as WaterAlarmManager.getTodayWaterStats.
            return Room.databaseBuilder(
                context, ApplicationDatabase::class.java, DATABASE_NAME
            ).allowMainThreadQueries().build()
        }
    }
}
