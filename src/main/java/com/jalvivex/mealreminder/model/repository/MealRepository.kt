/*
 * Injectable singleton that forwards meal storage calls to MealDao (bulk insert, deactivating all
 * meals and reading the active ones), returning each DAO result unchanged.
 */
package com.jalvivex.mealreminder.model.repository

import com.jalvivex.mealreminder.model.dao.MealDao
import com.jalvivex.mealreminder.model.entity.MealEntity
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MealRepository @Inject constructor(
    private val mealDao: MealDao
) {
    fun insertAll(allMeals: List<MealEntity>) {
        mealDao.insertAll(allMeals)
    }

    fun deactivateAll(): Int {
        return mealDao.deactivateAll()
    }

    fun selectAllActive(): List<MealEntity> {
        return mealDao.selectAllActive()
    }
}
