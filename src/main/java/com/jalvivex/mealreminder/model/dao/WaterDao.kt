/*
 * Room access to WATER. It inserts one drink, and reads a start-inclusive, end-exclusive time
 * range newest first, either once or as LiveData that Room refreshes when the table changes.
 */
package com.jalvivex.mealreminder.model.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.jalvivex.mealreminder.model.entity.WaterEntity

import org.threeten.bp.OffsetDateTime

@Dao
interface WaterDao {

    /**
     * Returns the new row id. A null waterId lets SQLite assign one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: WaterEntity): Long

    @Query("SELECT * FROM WATER WHERE ACTION_DATE >= :rangeStartTime AND ACTION_DATE < :rangeEndTime ORDER BY ACTION_DATE DESC")
    fun selectAllInRange(
        rangeStartTime: OffsetDateTime, rangeEndTime: OffsetDateTime
    ): List<WaterEntity>

    @Query("SELECT * FROM WATER WHERE ACTION_DATE >= :rangeStartTime AND ACTION_DATE < :rangeEndTime ORDER BY ACTION_DATE DESC")
    fun selectAllInRangeLiveData(
        rangeStartTime: OffsetDateTime, rangeEndTime: OffsetDateTime
    ): LiveData<List<WaterEntity>>
}
