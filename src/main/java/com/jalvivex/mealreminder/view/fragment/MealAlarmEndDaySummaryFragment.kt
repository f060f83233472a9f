/*
 * Builds an end-of-day summary: it counts today's meals marked EATEN and the water drunk against
 * the daily goal, then turns each into an integer percentage. These are shown as counters,
 * animated donut charts and a header chosen by thresholds. onViewCreated runs the steps in a fixed
 * order (configure charts, compute stats into fields, then render stats and headers), so rendering
 * relies on those fields already being filled. Water output is hidden when the water reminder
 * preference is off. The close button defers to onCTAClicked, and a banner ad is loaded into its
 * container.
 */
package com.jalvivex.mealreminder.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.jalvivex.mealreminder.R
import com.jalvivex.mealreminder.common.AdsConfig
import com.jalvivex.mealreminder.databinding.FragmentMealAlarmEndDaySummaryBinding
import com.jalvivex.mealreminder.helper.PreferenceManagerHelper
import com.jalvivex.mealreminder.model.entity.type.AlarmStatus

import javax.inject.Inject

class MealAlarmEndDaySummaryFragment : MealAlarmSummaryBaseFragment() {

    private var _binding: FragmentMealAlarmEndDaySummaryBinding? = null
    private val binding get() = _binding!!

    /**
     * Filled by getMealsStats and read by updateStats and updateHeaders; they stay zero until
     * getMealsStats runs.
     */
    private var mealsEaten = 0
    private var mealsTotal = 0

    @Inject
    lateinit var preferences: PreferenceManagerHelper

    /**
     * Serves both as the percentage multiplier and as the full-completion threshold in
     * updateHeaders.
     */
    private val TOTAL_PERCENTAGE = 100
    private var mealsEatenPercentage = 0

    private val ANIMATION_DURATION = 1000L

    /**
     * Volumes are in whatever unit the view model returns. The percentage is not clamped, so 2500
     * drunk against a 2000 goal gives 125.
     */
    private var waterDrank = 0
    private var waterTotal = 0
    private var waterDrankPercentage = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentMealAlarmEndDaySummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Charts must be configured before updateStats animates them, and both get*Stats calls
        // must run before updateStats and updateHeaders read the fields.
        initCharts()
        getMealsStats()
        getWaterStats()
        updateStats()
        updateHeaders()

        binding.closeButton.setOnClickListener {
            onCTAClicked(this)
        }

        loadBannerAd(binding.adViewContainer, AdsConfig.appodealEndDaySummaryBannerPlacementName)
    }

    override fun onResume() {
        super.onResume()
        firebaseAnalyticsHelper.setCurrentScreen("EndDaySummary", javaClass.simpleName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Prevent memory leaks
        _binding = null
    }

    /**
     * Example: 3 of 4 meals eaten gives 3 * 100 / 4 = 75. Integer division truncates, so 2 of 3
     * gives 66. With no meals the percentage is 0 instead of dividing by zero.
     */
    private fun getMealsStats() {
        val meals = mealAlarmSummaryViewModel.getTodayMeals()
        // Count eaten meals
        mealsEaten = 0

        for (mealAlarmEntity in meals) {
            if (mealAlarmEntity.alarmStatus == AlarmStatus.EATEN) {
                mealsEaten++
            }
        }
        mealsTotal = meals.size

        // Calculate meals percentage
        mealsEatenPercentage = if (mealsTotal > 0) {
            (mealsEaten * TOTAL_PERCENTAGE) / mealsTotal
        } else {
            0
        }
    }

    /**
     * A goal of zero or less yields 0 percent instead of a division error or a negative value.
     */
    private fun getWaterStats() {
        val waterStats = mealAlarmSummaryViewModel.getTodayWaterStats()
        waterDrank = mealAlarmSummaryViewModel.sumDrankWaterVolume(waterStats)

        // Get daily goal
        waterTotal = mealAlarmSummaryViewModel.getWaterReminderDailyGoal()

        // Calculate water percentage
        waterDrankPercentage = if (waterTotal > 0) {
            (waterDrank * TOTAL_PERCENTAGE) / waterTotal
        } else {
            0
        }
    }

    /**
     * Each chart gets a single color and a 1000 ms animation; the value itself is supplied later
     * by updateStats.
     */
    private fun initCharts() {
        // Meals donut chart
        binding.mealsDonutChart.donutColors = (
            intArrayOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.orange
                )
            )
        )
        binding.mealsDonutChart.animation.duration = ANIMATION_DURATION

        // Water donut chart
        binding.waterDonutChart.donutColors = (
            intArrayOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.blue
                )
            )
        )
        binding.waterDonutChart.animation.duration = ANIMATION_DURATION
    }

    private fun updateStats() {
        binding.mealsStatsCounter.text = requireContext().getString(R.string.meals_stats, mealsEaten, mealsTotal)
        if (mealsTotal > 0) {
            // Recomputes the same truncated value as mealsEatenPercentage; an empty day animates
            // to 0.
            binding.mealsDonutChart.animate(listOf(((mealsEaten * TOTAL_PERCENTAGE) / mealsTotal).toFloat()))
        } else {
            binding.mealsDonutChart.animate(listOf(0f))
        }

        if (preferences.isWaterReminderEnabled()) {
            // The water counter shows only the percentage, while the meals counter shows eaten and
            // total counts.
            binding.waterStatsCounter.text = requireContext().getString(R.string.water_stats, waterDrankPercentage)
            binding.waterDonutChart.animate(listOf(waterDrankPercentage.toFloat()))
        } else {
            binding.waterStats.visibility = View.GONE
            binding.waterDonutChart.visibility = View.GONE
        }
    }

    /**
     * With water enabled both percentages must reach a tier, so meals at 100 and water at 80 fall
     * to the 75 header. Without water only the meal percentage counts: 75 to 99 gives the middle
     * tier, and anything below 75 gives the 0 tier.
     */
    private fun updateHeaders() {
        if (preferences.isWaterReminderEnabled()) {
            if (mealsEatenPercentage >= TOTAL_PERCENTAGE && waterDrankPercentage >= TOTAL_PERCENTAGE) {
                // 100%
                updateHeaderLabels(
                    R.string.meal_alarm_end_day_header_100,
                    R.string.meal_alarm_end_day_subheader_100
                )
            } else if (mealsEatenPercentage >= 75 && waterDrankPercentage >= 75) {
                // 75%
                updateHeaderLabels(
                    R.string.meal_alarm_end_day_header_75,
                    R.string.meal_alarm_end_day_subheader_75
                )
            } else {
                // 0%
                updateHeaderLabels(
                    R.string.meal_alarm_end_day_header_0,
                    R.string.meal_alarm_end_day_subheader_0
                )
            }
        } else {
            if (mealsEatenPercentage >= TOTAL_PERCENTAGE) {
                // 100%
                updateHeaderLabels(
                    R.string.meal_alarm_end_day_header_100,
                    R.string.meal_alarm_end_day_subheader_100
                )
            } else if (mealsEatenPercentage in 75..99) {
                // 75%
                updateHeaderLabels(
                    R.string.meal_alarm_end_day_header_75,
                    R.string.meal_alarm_end_day_subheader_75
                )
            } else {
                // 0%
                updateHeaderLabels(
                    R.string.meal_alarm_end_day_header_0,
                    R.string.meal_alarm_end_day_subheader_0
                )
            }
        }
    }

    /**
     * Resolves both string resources through the fragment's getString and writes them into the two
     * header labels.
     */
    private fun updateHeaderLabels(headerResId: Int, subHeaderResId: Int) {
        binding.headerLabel.text = getString(headerResId)
        binding.subHeaderLabel.text =
            getString(subHeaderResId)
    }

}
