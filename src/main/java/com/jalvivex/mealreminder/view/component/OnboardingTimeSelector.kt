/*
 * A compound view that shows a label and a time, which the user changes through a system time
 * picker dialog. In init, the styled attributes set the label, the default hour and which of two
 * layouts to inflate, so they are read before createView runs. The chosen time is kept in
 * timeSelected, shown by updateDisplay and read by callers through getTime.
 */
package com.jalvivex.mealreminder.view.component

import android.app.TimePickerDialog
import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.jalvivex.mealreminder.R
import com.jalvivex.mealreminder.helper.DateTimeHelper
import org.threeten.bp.LocalTime

class OnboardingTimeSelector @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

  private lateinit var timeSetListener: TimePickerDialog.OnTimeSetListener
  private var timeSelected = LocalTime.MIDNIGHT
  private var labelText: String? = null

  private var layoutOrientation: Int = 0

  init {
    if (attrs != null) {
      val attributes =
        context.theme.obtainStyledAttributes(attrs, R.styleable.OnboardingTimeSelector, 0, 0)
      labelText = attributes.getString(R.styleable.OnboardingTimeSelector_label)
      // Only the hour comes from XML and the minutes stay zero, so defaultHour 8 gives 08:00.
      timeSelected = timeSelected.withHour(attributes.getInteger(R.styleable.OnboardingTimeSelector_defaultHour, 0))
      layoutOrientation = attributes.getInteger(R.styleable.OnboardingTimeSelector_layoutOrientation, 0)
      attributes.recycle()
    }

    createView()
  }

  private fun createView() {
    // Orientation 1 picks the vertical layout; any other value, including the default 0, picks the
    // horizontal one.
    val layout = when (layoutOrientation) {
      1 -> {
        R.layout.component_onboarding_selector_vertical
      }
      else -> {
        R.layout.component_onboarding_selector_horizontal
      }
    }

    // attachToRoot is true, so the inflated children are added to this view and findViewById below
    // can find label and inputData.
    LayoutInflater.from(context).inflate(layout, this, true)

    val label = findViewById<TextView>(R.id.label)
    label.text = labelText

    updateDisplay()

    // Only the hour and minute are replaced; seconds stay zero from MIDNIGHT.
    timeSetListener =
      TimePickerDialog.OnTimeSetListener { timePicker, hour, minute ->
        timeSelected = timeSelected.withHour(hour).withMinute(minute)
        updateDisplay()
      }

    findViewById<TextView>(R.id.inputData)
      .setOnClickListener {
        // The dialog opens on the current selection and follows the device's 12- or 24-hour
        // setting, the same as the displayed text.
        val dialog = TimePickerDialog(
          context,
          timeSetListener,
          timeSelected.hour,
          timeSelected.minute,
          DateFormat.is24HourFormat(context)
        )
        dialog.show()
      }
  }

  private fun updateDisplay() {
    val data = findViewById<TextView>(R.id.inputData)
    data.text = DateTimeHelper.getFormattedTime(timeSelected, DateFormat.is24HourFormat(context))
  }

  fun getTime(): LocalTime {
    return timeSelected
  }
}
