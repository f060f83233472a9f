/*
 * Collects onboarding answers over several steps, derives a meal plan from them and persists
 * everything in one final call. Either saveOptimalMode or saveIntervalMode rebuilds the shared
 * mealPlan and records the mode; the other save methods only stash values in fields. Nothing
 * reaches preferences or the alarm managers until saveAllOnboardingConfiguration, so the fields
 * must outlive each screen, and the class is annotated @Singleton.
 */
package com.jalvivex.mealreminder.viewmodel

import androidx.lifecycle.ViewModel
import com.jalvivex.mealreminder.R
import com.jalvivex.mealreminder.helper.PreferenceManagerHelper
import com.jalvivex.mealreminder.helper.UnitsSystemHelper
import com.jalvivex.mealreminder.manager.MealAlarmManager
import com.jalvivex.mealreminder.manager.WaterAlarmManager
import com.jalvivex.mealreminder.model.entity.MealEntity
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.floor
import kotlin.math.roundToInt
import org.threeten.bp.LocalTime

@Singleton
class OnboardingViewModel @Inject constructor(
    private val preferences: PreferenceManagerHelper,
    private val mealAlarmManager: MealAlarmManager,
    private val waterAlarmManager: WaterAlarmManager,
    private val unitsSystemHelper: UnitsSystemHelper
) : ViewModel() {

    private val seconds_per_hour = 3600

    private val PLANNING_MODE_INTERVAL = 1
    private val PLANNING_MODE_OPTIMAL = 0

    private var planningMode: Int = 0
    private var dayStartTime: LocalTime = LocalTime.MIN
    private var dayEndTime: LocalTime = LocalTime.MIN
    private var numberOfMeals: Int = 0
    private var firstMealTime: LocalTime = LocalTime.MIN
    private var timeBetweenMealsInSec: Int = 0

    private var isSmartAlarmPostponingOn: Boolean = false
    private var isWaterReminderOn: Boolean = false
    private var unitsSystem: String? = null
    private var waterReminderDailyGoal: Int = 0

    private val mealPlan = mutableListOf<MealConfiguration>()
    class MealConfiguration(val nameId: Int, val time: LocalTime)

    private var isRefreshMealTimeConfirmationList: Boolean = false
    private var meals : List<MealEntity>? = null

    fun saveOptimalMode(dayStartTime: LocalTime, dayEndTime: LocalTime) {
        planningMode = PLANNING_MODE_OPTIMAL
        this.dayStartTime = dayStartTime
        this.dayEndTime = dayEndTime

        val breakfastTime = dayStartTime.plusHours(1)
        val dinnerTime = dayEndTime.minusHours(2)

        // Example: a day from 07:00 to 23:00 gives breakfast 08:00, dinner 21:00 and 46800 seconds
        // (13 h), which selects 5 meals.
        val dayDurationInSec = dinnerTime.toSecondOfDay() - breakfastTime.toSecondOfDay()
        val dayDurationInSecCorrected = when {
            // corrects a negative duration when the last meal falls after midnight
            dayDurationInSec < 0 -> dayDurationInSec + (seconds_per_hour * 24)
            else -> dayDurationInSec
        }

        val DAY_12H = seconds_per_hour * 12
        val DAY_10H = seconds_per_hour * 10

        val mealNumber = when {
            dayDurationInSecCorrected >= DAY_12H -> 5
            dayDurationInSecCorrected >= DAY_10H -> 4
            else -> 3
        }

        // Integer division spreads meals evenly: 46800 s over 4 gaps is 11700 s (3 h 15 min),
        // giving raw middle times 11:15, 14:30 and 17:45, which round to 11:30, 14:30 and 18:00.
        val timeGap = dayDurationInSecCorrected / (mealNumber - 1)
        val mealNameRes = generateMealPlanNames(mealNumber)

        // Clearing first makes repeated calls replace the plan instead of appending to it; the
        // last meal is rounded down so dinner never moves later than two hours before day end.
        mealPlan.clear()

        // Set 1st meal
        mealPlan.add(MealConfiguration(
            nameId = mealNameRes[0],
            time = roundMealTimeTo30Min(breakfastTime)
        ))

        // Set middle meals
        for(i in 1 .. mealNumber - 2) {
            // plusSeconds wraps past midnight, so middle meals of a day that ends after midnight
            // still get valid times.
            mealPlan.add(MealConfiguration(
                nameId = mealNameRes[i],
                time = roundMealTimeTo30Min(breakfastTime.plusSeconds(timeGap.toLong() * i))
            ))
        }

        // Set last meal
        mealPlan.add(MealConfiguration(
            nameId = mealNameRes[mealNumber - 1],
            time = roundMealTimeTo30Min(dinnerTime, true)
        ))
    }

    fun saveIntervalMode(numberOfMeals: Int, firstMealTime: LocalTime, timeBetweenMealsInSec: Int) {
        planningMode = PLANNING_MODE_INTERVAL
        this.numberOfMeals = numberOfMeals
        this.firstMealTime = firstMealTime
        this.timeBetweenMealsInSec = timeBetweenMealsInSec

        // Names are taken by index; for a single meal only the first of the two returned names is
        // used.
        val mealNameRes = generateMealPlanNames(numberOfMeals)

        mealPlan.clear()
        // Times are not rounded in this mode and wrap past midnight, e.g. first meal 20:00, 3
        // meals and a 7200 s gap give 20:00, 22:00 and 00:00.
        for (i in 0 until numberOfMeals) {
            mealPlan.add(
                MealConfiguration(
                nameId = mealNameRes[i],
                time = firstMealTime.plusSeconds(timeBetweenMealsInSec.toLong() * i)
            )
            )
        }
    }

    fun saveCommonData(isSmartAlarmPostponingOn: Boolean, isWaterReminderOn: Boolean) {
        this.isSmartAlarmPostponingOn = isSmartAlarmPostponingOn
        this.isWaterReminderOn = isWaterReminderOn
    }

    fun isIntervalModeUnder24Hours() : Boolean {
        // True only in interval mode when the span from first to last meal is under a day, e.g. 5
        // meals 4 h apart span 16 h; optimal mode always returns false.
        return (planningMode == PLANNING_MODE_INTERVAL
                && timeBetweenMealsInSec * (numberOfMeals - 1) < seconds_per_hour * 24)
    }

    fun setRefreshMealTimeConfirmationList(isRefresh: Boolean) {
        isRefreshMealTimeConfirmationList = isRefresh
    }

    fun isRefreshMealTimeConfirmationList() : Boolean {
        return isRefreshMealTimeConfirmationList
    }

    /**
     * toList returns a new list, so callers cannot change the stored plan through it.
     */
    fun getMealPlan() = mealPlan.toList()

    fun saveMeals(meals: List<MealEntity>) {
        this.meals = meals
    }

    fun getUnitsSystem(): String {
        // Resolution order is a value saved during onboarding, then the stored preference, then
        // the helper's default; the result is cached in the field.
        if(this.unitsSystem == null) {
            this.unitsSystem = preferences.unitsSystem
        }

        if(this.unitsSystem == null) {
            this.unitsSystem = unitsSystemHelper.getDefaultUnitsSystem()
        }

        return unitsSystem!!
    }

    fun saveUnitsSystem(units: String) {
        this.unitsSystem = units
    }

    fun saveWaterReminderDailyGoal(volume: Int) {
        this.waterReminderDailyGoal = volume
    }

    fun isOnboardingConfigurationSaved(): Boolean {
        return preferences.isOnboardingCompleted()
    }

    // When user completes onboarding, at this point create/save all calculated data
    fun saveAllOnboardingConfiguration() {
        preferences.saveSmartAlarmPostponingEnabled(isSmartAlarmPostponingOn)
        preferences.saveWaterReminderEnabled(isWaterReminderOn)

        // Units are resolved before the water goal because the default goal depends on them; a
        // goal still at 0 means none was saved.
        this.unitsSystem = this.unitsSystem ?: unitsSystemHelper.getDefaultUnitsSystem()

        preferences.saveUnitsSystem(unitsSystem!!)

        if(waterReminderDailyGoal == 0) {
            waterReminderDailyGoal = unitsSystemHelper.getVolumeDefaultValue(unitsSystem!!)
        }

        preferences.saveWaterReminderDailyGoal(waterReminderDailyGoal)
        preferences.saveMealAlarmScheduleDayStartTime(LocalTime.MIN)

        meals?.run {
            mealAlarmManager.saveAllMeals(
                meals = this,
                savePastMeals = true
            )
        }

        // Water alarms are set up only after the enabled flag and daily goal have been written
        // above.
        if(isWaterReminderOn) {
            waterAlarmManager.validateTodayStartTimeLiveData()
            waterAlarmManager.setUpSubsequentWaterAlarm()
        }
    }

    //================ HELPERS

    private fun generateMealPlanNames(numberOfMeals: Int): List<Int> {
        // Returns one string resource id per meal; both 1 and 2 meals get two snack names.
        return when(numberOfMeals) {
            1 -> listOf(
                R.string.meal_name_snack, R.string.meal_name_snack
            )
            2 -> listOf(
                R.string.meal_name_snack, R.string.meal_name_snack
            )
            3 -> listOf(
                R.string.meal_name_breakfast, R.string.meal_name_lunch, R.string.meal_name_dinner
            )
            4 -> listOf(
                R.string.meal_name_breakfast, R.string.meal_name_lunch, R.string.meal_name_afternoon_snack,
                R.string.meal_name_dinner
            )
            5 -> listOf(
                R.string.meal_name_breakfast, R.string.meal_name_2nd_breakfast, R.string.meal_name_lunch,
                R.string.meal_name_afternoon_snack, R.string.meal_name_dinner
            )
            else -> {
                val mealNames = mutableListOf(
                    R.string.meal_name_breakfast, R.string.meal_name_2nd_breakfast, R.string.meal_name_lunch,
                    R.string.meal_name_afternoon_snack, R.string.meal_name_dinner
                )
                // For more than five meals, snacks are inserted at indices 4 down to 1, each
                // before an existing named meal, and any remainder is appended after dinner.
                // Example: 7 meals inserts at 4 and 3, giving breakfast, second breakfast, lunch,
                // snack, afternoon snack, snack, dinner; 10 meals fills all four slots and appends
                // one more snack.
                var extraMeals = numberOfMeals - 5

                for (i in 4 downTo 1) {
                    mealNames.add(i, R.string.meal_name_snack)
                    extraMeals -= 1

                    if(extraMeals == 0) {
                        break
                    }
                }

                for(i in 1 .. extraMeals) {
                    mealNames.add(R.string.meal_name_snack)
                }

                mealNames.toList()
            }
        }
    }

    private fun roundMealTimeTo30Min(mealTime: LocalTime, roundDown: Boolean = false) : LocalTime {
        val timeWindow = seconds_per_hour * 0.5
        val seconds = mealTime.toSecondOfDay()
        val roundedSeconds = when {
            // floor always rounds down, while roundToInt rounds halves up, so 11:15 becomes 11:30.
            // A rounded value of 86400 s, e.g. from 23:50, wraps to 00:00 through plusSeconds.
            roundDown -> floor(seconds / timeWindow).toInt() * timeWindow.toInt()
            else -> (seconds.toFloat() / timeWindow).roundToInt() * timeWindow.toInt()
        }
        return LocalTime.MIN.plusSeconds(roundedSeconds.toLong())
    }
}
