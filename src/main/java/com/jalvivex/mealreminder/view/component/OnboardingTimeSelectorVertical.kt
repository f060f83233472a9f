/*
 * A vertical variant of the label-plus-time selector: a tappable field opens a TimePickerDialog,
 * and the picked value is stored and readable through `time`. Init reads the optional label and
 * default-hour attributes before createView inflates the vertical layout, because createView
 * pushes those values into the views. The dialog listener writes hour and minute back into
 * timeSelected and calls updateDisplay, so the shown text always matches the stored value.
 * Formatting follows the device's 12/24-hour setting.
 */
package com.jalvivex.mealreminder.view.component

import android.app.TimePickerDialog
import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import com.jalvivex.mealreminder.R
import com.jalvivex.mealreminder.databinding.ComponentOnboardingSelectorVerticalBinding
import com.jalvivex.mealreminder.helper.DateTimeHelper
import org.threeten.bp.LocalTime

class OnboardingTimeSelectorVertical @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) :
    LinearLayoutCompat(context, attributeSet, defStyle) {
    private var labelText: String? = null
    /**
     * Minutes stay 0 until a pick happens; defaultHour 19 yields 19:00.
     */
    private var timeSelected: LocalTime = LocalTime.MIDNIGHT
    private lateinit var binding: ComponentOnboardingSelectorVerticalBinding
    private lateinit var timeSetListener: TimePickerDialog.OnTimeSetListener

    val time: LocalTime
        get() = timeSelected

    init {
        attributeSet?.let {
            val ta = context.theme
                .obtainStyledAttributes(
                    attributeSet,
                    R.styleable.OnboardingTimeSelector,
                    0, 0
                )

            // index 1 of the OnboardingTimeSelector styleable holds the label text
            labelText = ta.getString(R.styleable.OnboardingTimeSelector_label)
            // Without the attribute the hour is 0; an hour outside 0–23 makes withHour throw.
            timeSelected = timeSelected.withHour(ta.getInteger(R.styleable.OnboardingTimeSelector_defaultHour, 0))
            // The typed array is not touched after this point, so it is released here.
            ta.recycle()
        }
        createView()
    }

    private fun createView() {
        // Inflating into this attaches the layout's views as direct children of this
        // LinearLayoutCompat.
        binding =
            ComponentOnboardingSelectorVerticalBinding.inflate(LayoutInflater.from(context), this)

        binding.label.text = labelText
        updateDisplay()

        timeSetListener = TimePickerDialog.OnTimeSetListener { _, hour, minute ->
            timeSelected = timeSelected.withHour(hour).withMinute(minute)
            updateDisplay()
        }

        binding.inputData.setOnClickListener {
            // Hour and minute come from the stored time, so the picker reopens where the user left
            // it.
            TimePickerDialog(
                context, timeSetListener, timeSelected.hour, timeSelected.minute,
                DateFormat.is24HourFormat(context)
            ).show()
        }
    }

    private fun updateDisplay() {
        binding.inputData.text = DateTimeHelper.getFormattedTime(
            timeSelected,
            DateFormat.is24HourFormat(context)
        )
    }

}
