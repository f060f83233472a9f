/*
 * Injectable singleton that forwards water intake storage to WaterDao, returning each DAO result
 * unchanged; insert hands back the Long the DAO produces.
 */
package com.jalvivex.mealreminder.model.repository

import androidx.lifecycle.LiveData
import com.jalvivex.mealreminder.model.dao.WaterDao
import com.jalvivex.mealreminder.model.entity.WaterEntity
import javax.inject.Inject
import javax.inject.Singleton
import org.threeten.bp.OffsetDateTime

@Singleton
class WaterRepository @Inject constructor(
    private val waterDao: WaterDao
) {
    fun insert(waterEntity: WaterEntity): Long {
        return waterDao.insert(waterEntity)
    }

    /**
     * Observable form for screens that should refresh as entries are added; getAllInRange below
     * reads the same range once.
     */
    fun getAllInRangeLiveData(
        rangeStartTime: OffsetDateTime,
        rangeEndTime: OffsetDateTime
    ): LiveData<List<WaterEntity>> {
        return waterDao.selectAllInRangeLiveData(rangeStartTime, rangeEndTime)
    }

    fun getAllInRange(
        rangeStartTime: OffsetDateTime,
        rangeEndTime: OffsetDateTime
    ): List<WaterEntity> {
        return waterDao.selectAllInRange(rangeStartTime, rangeEndTime)
    }
}
