/*
 * Lets the user choose an interval between meals, in hours and minutes, through a 24-hour
 * TimePickerDialog. The interval is stored as a LocalTime counted from midnight, so its range is
 * 00:00 to 23:59. Its starting hour and label come from XML attributes, the picker callback
 * updates it, and getTimeDifferenceInSec reports it in seconds. updateDisplay turns the same value
 * into one of three formatted strings.
 */
package com.jalvivex.mealreminder.view.component

import android.app.TimePickerDialog
import android.app.TimePickerDialog.OnTimeSetListener
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import com.jalvivex.mealreminder.R
import com.jalvivex.mealreminder.databinding.ComponentOnboardingSelectorHorizontalBinding
import org.threeten.bp.LocalTime

class OnboardingTimeDifferenceSelector
    @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayoutCompat(context, attributeSet, defStyleAttr) {

        // Used in updateDisplay both as seconds per minute and as minutes per hour.
        private val MINUTES_PER_HOUR = 60

        private lateinit var binding: ComponentOnboardingSelectorHorizontalBinding
        private var timeBetweenMeals: LocalTime = LocalTime.MIDNIGHT
        private lateinit var timeSetListener: OnTimeSetListener

        init {
            createView()

            // Without attributes, the label and the displayed text stay unset until a time is
            // picked.
            if (attributeSet != null) {
                context.theme.obtainStyledAttributes(
                    attributeSet,
                    R.styleable.OnboardingTimeDifferenceSelector,
                    0,
                    0
                ).apply {
                    binding.label.text = getString(R.styleable.OnboardingTimeDifferenceSelector_label)
                    // The default must be 0 to 23, because LocalTime.withHour rejects other
                    // values; the minutes stay 0.
                    timeBetweenMeals = timeBetweenMeals.withHour(
                        getInteger(
                            R.styleable.OnboardingTimeDifferenceSelector_defaultHours,
                            0
                        )
                    )
                    updateDisplay()
                    recycle()
                }
            }
        }

        fun getTimeDifferenceInSec(): Int {
            // Example: an interval of 2:30 gives 9000; the picker's largest choice, 23:59, gives
            // 86340.
            return timeBetweenMeals.toSecondOfDay()
        }

        private fun createView() {
            binding = ComponentOnboardingSelectorHorizontalBinding.inflate(LayoutInflater.from(context), this)

            timeSetListener =
                OnTimeSetListener { _, hourOfDay, minute ->
                    timeBetweenMeals =
                        timeBetweenMeals
                            .withHour(hourOfDay)
                            .withMinute(minute)
                    updateDisplay()
                }

            binding.inputData.setOnClickListener {
                // The last argument forces the 24-hour form, so the hour field covers 0 to 23
                // whatever the device setting.
                TimePickerDialog(
                    context,
                    timeSetListener,
                    timeBetweenMeals.hour,
                    timeBetweenMeals.minute,
                    true
                ).show()
            }
        }

        private fun updateDisplay() {
            // Example: 1:30 gives 5400 seconds, which is 90 minutes, so 1 hour and 30 minutes
            // remain after the modulo.
            val timeDifference = timeBetweenMeals.toSecondOfDay()
            var timeDiffMinutes = timeDifference / MINUTES_PER_HOUR
            val timeDiffHours = timeDiffMinutes / MINUTES_PER_HOUR
            timeDiffMinutes %= MINUTES_PER_HOUR

            // This branch covers whole hours only, e.g. 2:00, which becomes 7200 seconds, then 120
            // minutes, then 2 hours and 0 minutes.
            if (timeDiffHours > 0 && timeDiffMinutes == 0) {
                binding.inputData.text =
                    resources.getString(
                        R.string.onboarding_mode_interval_time_between_meals_hours,
                        timeDiffHours
                    )
            } else if (timeDiffHours == 0 && timeDiffMinutes > 0) {
                binding.inputData.text =
                    resources.getString(
                        R.string.onboarding_mode_interval_time_between_meals_minutes,
                        timeDiffMinutes
                    )
            } else {
                binding.inputData.text =
                    resources.getString(
                        R.string.onboarding_mode_interval_time_between_meals_hours_minutes,
                        timeDiffHours,
                        timeDiffMinutes
                    )
            }
        }
    }
