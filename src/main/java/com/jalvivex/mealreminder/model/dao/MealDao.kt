/*
 * Room access to MEALS: reads active meals, bulk-inserts with replace on id clash, and clears the
 * active flag on every row.
 */
package com.jalvivex.mealreminder.model.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.jalvivex.mealreminder.model.entity.MealEntity

@Dao
interface MealDao {

    @Query("SELECT * FROM MEALS WHERE ACTIVE = 1")
    fun selectAllActive(): List<MealEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(allMeals: List<MealEntity>)

    /**
     * Rows are kept rather than deleted, so alarms that refer to their MEAL_ID still join to a
     * name.
     */
    @Query("UPDATE MEALS SET ACTIVE = 0")
    fun deactivateAll(): Int
}
