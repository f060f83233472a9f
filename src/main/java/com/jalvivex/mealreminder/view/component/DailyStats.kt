/*
 * Shows meal and water progress as donut charts with counters, plus a countdown to the next meal
 * alarm. Each update method stores its values and redraws from the stored fields, so meals and
 * water can be updated independently. The countdown refreshes once a minute through an
 * ACTION_TIME_TICK receiver that is created during init. startLayoutUpdateTimer and
 * stopLayoutUpdateTimer must be called in pairs with the same activity, since unregistering a
 * receiver that isn't registered throws IllegalArgumentException.
 */
package com.jalvivex.mealreminder.view.component

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.jalvivex.mealreminder.R
import com.jalvivex.mealreminder.databinding.ComponentDailyStatsBinding

import org.threeten.bp.OffsetDateTime

import kotlin.math.ceil

/**
 * JvmOverloads generates the context-and-attributes constructors that XML inflation calls.
 */
class DailyStats @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val TOTAL_PERCENTAGE = 100
    private val SECONDS_PER_MINUTE = 60
    private val MINUTES_PER_HOUR = 60
    private val ANIMATION_DURATION = 1000L

    /**
     * Inflates with this view as the parent, so the layout's children attach directly to it.
     */
    private val binding = ComponentDailyStatsBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    private var mealsEaten = 0
    private var mealsTotal = 0
    private var waterDrank = 0
    private var waterTotal = 0

    private var subsequentMealAlarmTime: OffsetDateTime? = null
    private var timeTickReceiver: BroadcastReceiver? = null

    init {

        createView()
    }

    fun setWaterReminderEnabled(isEnabled: Boolean) {

        if (isEnabled) {
            binding.waterStats.visibility = View.VISIBLE
            binding.waterDonutChart.visibility = View.VISIBLE
        } else if (!isEnabled) {
            binding.waterStats.visibility = View.GONE
            binding.waterDonutChart.visibility = View.GONE
        }
    }

    fun updateMealsStats(eaten: Int, total: Int) {

        mealsEaten = eaten
        mealsTotal = total

        updateStats()
    }

    fun updateWaterStats(drank: Int, total: Int) {

        waterDrank = drank
        waterTotal = total

        updateStats()
    }

    fun setSubsequentMealAlarmTime(alarmTime: OffsetDateTime?) {

        subsequentMealAlarmTime = alarmTime
        updateTimeToSubsequentMealAlarm()
    }

    fun startLayoutUpdateTimer(activity: FragmentActivity) {

        // Refreshes immediately, so the countdown is current without waiting up to a minute for
        // the first tick.
        updateTimeToSubsequentMealAlarm()

        timeTickReceiver?.let {
            activity.registerReceiver(it, IntentFilter(Intent.ACTION_TIME_TICK))
        }
    }

    fun stopLayoutUpdateTimer(activity: FragmentActivity) {

        timeTickReceiver?.let {
            activity.unregisterReceiver(it)
        }
    }

    private fun createLayoutUpdateTimer() {

        timeTickReceiver = object : BroadcastReceiver() {

            override fun onReceive(context: Context, intent: Intent) {

                when (intent.action) {
                    Intent.ACTION_TIME_TICK -> updateTimeToSubsequentMealAlarm()
                }
            }
        }
    }

    private fun createView() {

        binding.mealsDonutChart.donutColors = intArrayOf(ContextCompat.getColor(context, R.color.orange))
        binding.mealsDonutChart.animation.duration = ANIMATION_DURATION
        binding.waterDonutChart.donutColors = intArrayOf(ContextCompat.getColor(context, R.color.blue))
        binding.waterDonutChart.animation.duration = ANIMATION_DURATION
        updateStats()

        // Runs during init, so the receiver is non-null by the time startLayoutUpdateTimer
        // registers it.
        createLayoutUpdateTimer()
    }

    private fun updateStats() {

        binding.mealsStatsCounter.text = context.getString(R.string.meals_stats, mealsEaten, mealsTotal)
        if (mealsTotal > 0) {
            // Integer division truncates before the float conversion. For example, 2 of 3 meals
            // gives 200 / 3 = 66, not 66.67. A zero total shows 0 to avoid dividing by zero.
            binding.mealsDonutChart.animate(listOf((mealsEaten * TOTAL_PERCENTAGE / mealsTotal).toFloat()))
        } else {
            binding.mealsDonutChart.animate(listOf(0f))
        }

        // Same truncation applies here: 5 of 8 gives 500 / 8 = 62 percent. A zero total gives 0.
        val waterDrankPercentage = if (waterTotal > 0) (waterDrank * TOTAL_PERCENTAGE / waterTotal) else 0
        binding.waterStatsCounter.text = context.getString(R.string.water_stats, waterDrankPercentage)
        binding.waterDonutChart.animate(listOf(waterDrankPercentage.toFloat()))
    }

    private fun updateTimeToSubsequentMealAlarm() {

        val alarmTime = subsequentMealAlarmTime

        when {
            // With no alarm, the hours field and both unit labels are hidden, and the minutes
            // field shows a message instead.
            alarmTime == null -> {
                binding.hoursStats.visibility = View.GONE
                binding.hoursUnits.visibility = View.GONE
                binding.minutesUnits.visibility = View.GONE
                binding.minutesStats.text = context.getString(R.string.no_subsequent_meal_alarm_time)
            }
            else -> {
                // Rounds the remaining seconds up to whole minutes. For example, 3,725 seconds is
                // 62.08 minutes, which becomes 63; that splits into 1 hour and 3 minutes below.
                // Likewise, 30 seconds shows as 1 minute.
                val timeToAlarmInMinutes = ceil(
                    (alarmTime.toEpochSecond() - OffsetDateTime.now().toEpochSecond()).toFloat() / SECONDS_PER_MINUTE)
                        .toInt()
                val hours = timeToAlarmInMinutes / MINUTES_PER_HOUR
                val minutes = timeToAlarmInMinutes % MINUTES_PER_HOUR
                // Below 60 minutes, hours is 0, so the hours field is hidden and the long minutes
                // label replaces the short one.
                val showHours = hours > 0

                when {
                    showHours -> {
                        binding.hoursStats.visibility = View.VISIBLE
                        binding.hoursUnits.visibility = View.VISIBLE
                        binding.minutesUnits.visibility = View.VISIBLE

                        binding.minutesUnits.text = context.getString(R.string.minutes_short)
                        binding.hoursStats.text = hours.toString()
                        binding.minutesStats.text = minutes.toString()
                    }
                    !showHours -> {
                        binding.hoursStats.visibility = View.GONE
                        binding.hoursUnits.visibility = View.GONE
                        binding.minutesUnits.visibility = View.VISIBLE

                        binding.minutesUnits.text = context.getString(R.string.minutes_long)
                        binding.minutesStats.text = minutes.toString()
                    }
                }
            }
        }
    }
}
