/*
 * Reads active meals from the meal alarm manager as name/time pairs, and saves edited meals
 * through it before asking the water alarm manager to revalidate its start time and schedule the
 * next water alarm.
 */
package com.jalvivex.mealreminder.viewmodel

import androidx.lifecycle.ViewModel
import com.jalvivex.mealreminder.manager.MealAlarmManager
import com.jalvivex.mealreminder.manager.WaterAlarmManager
import com.jalvivex.mealreminder.model.entity.MealEntity
import javax.inject.Inject
import javax.inject.Singleton
import org.threeten.bp.LocalTime

@Singleton
class EditMealsViewModel @Inject constructor(
    private val mealAlarmManager: MealAlarmManager,
    private val waterAlarmManager: WaterAlarmManager
) : ViewModel() {

    /**
     * Cleared and refilled on every getMealPlan call, and callers receive a copy, so this list
     * never leaks out.
     */
    private val mealPlan = mutableListOf<MealConfiguration>()

    fun getMealPlan(): List<MealConfiguration> {
        mealPlan.clear()
        mealAlarmManager.getActiveMeals()
            .forEach { meal -> mealPlan.add(MealConfiguration(meal.name, meal.time)) }
        return mealPlan.toList()
    }

    fun saveMeals(meals: List<MealEntity>, savePastMeals: Boolean) {
        // An empty list skips saving and leaves water alarms untouched.
        if (meals.isNotEmpty()) {
            mealAlarmManager.saveAllMeals(meals, savePastMeals)
            waterAlarmManager.validateTodayStartTimeLiveData()
            waterAlarmManager.setUpSubsequentWaterAlarm()
        }
    }

    class MealConfiguration(
        val name: String,
        val time: LocalTime
    )
}
