package com.jalvivex.mealreminder.view.component

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.jalvivex.mealreminder.R
import com.jalvivex.mealreminder.databinding.ComponentMealListItemBinding
import com.jalvivex.mealreminder.helper.DateTimeHelper
import com.jalvivex.mealreminder.model.entity.type.AlarmStatus
import com.jalvivex.mealreminder.model.pojo.MealAlarmPojo

/**
 * A RelativeLayout for an item that is shown on the meal alarms list.
 */
class MealListItem @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0): RelativeLayout(context, attributeSet, defStyleAttr) {

    // View binding
    private lateinit var binding: ComponentMealListItemBinding
    // A meal alarm model object used to populate this view
    private lateinit var mealAlarm: MealAlarmPojo

    /**
     * Initialize the meal list item.
     */
    init {
        // The binding is inflated and attached here, so setMealAlarm can always reach its views.
        this.createView()
    }

    /**
     * Attach a meal alarm to the meal list item view.
     */
    fun setMealAlarm(alarm: MealAlarmPojo) {
        this.mealAlarm = alarm
        this.binding.mealName.text = alarm.mealName
        // The time follows the device's 12 or 24 hour setting when the alarm is set, not when that
        // setting changes later.
        this.binding.mealTime.text = DateTimeHelper.getFormattedTime(alarm.alarmDate, DateFormat.is24HourFormat(this.context))
        // mealAlarm must be assigned before updateView, which reads its status.
        this.updateView()
    }

    // Initialize the template that is shown for each view
    private fun createView() {
        this.binding = ComponentMealListItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    // Update the format of the view depending on the meal alarm status
    private fun updateView() {
        // Define the view outline given the alarm status
        when (this.mealAlarm.alarmStatus!!) {
            // alarmStatus must be non-null. A null status throws here.
            AlarmStatus.FUTURE -> this.showAsFuture()
            AlarmStatus.EATEN -> this.showAsEaten()
            AlarmStatus.SKIPPED -> this.showAsSkipped()
            AlarmStatus.MISSED -> this.showAsMissed()
        }
    }

    // Update view styling for meal alarms with a "future" status
    private fun showAsFuture() {
        this.binding.layout.elevation = this.resources.getDimensionPixelSize(R.dimen.elevation_medium).toFloat()
        this.setIcon(null, R.drawable.ic_check_box_empty, R.color.grey)
        this.strikethroughText(false)
        // Each status method sets elevation, icon, strikethrough and alpha all together, so moving
        // from one status to another resets every style. For example, going from EATEN back to
        // FUTURE restores alpha 1.0.
        this.setLayoutAlpha(1.0f)
    }

    // Update view styling for meal alarms with a "eaten" status
    private fun showAsEaten() {
        this.binding.layout.elevation = this.resources.getDimensionPixelSize(R.dimen.elevation_xxsmall).toFloat()
        this.setIcon(R.drawable.ic_meal_status_eaten, R.drawable.ic_check_box_filled, R.color.colorPrimary)
        this.strikethroughText(false)
        this.setLayoutAlpha(0.5f)
    }

    // Update view styling for meal alarms with a "skipped" status
    private fun showAsSkipped() {
        this.binding.layout.elevation = this.resources.getDimensionPixelSize(R.dimen.elevation_xxsmall).toFloat()
        this.setIcon(R.drawable.ic_meal_status_skipped, R.drawable.ic_check_box_filled, R.color.grey)
        this.strikethroughText(true)
        this.setLayoutAlpha(0.5f)
    }

    // Update view styling for meal alarms with a "missed" status
    private fun showAsMissed() {
        this.binding.layout.elevation = this.resources.getDimensionPixelSize(R.dimen.elevation_xxsmall).toFloat()
        this.setIcon(null, R.drawable.ic_check_box_empty, R.color.grey)
        this.strikethroughText(true)
        this.setLayoutAlpha(0.5f)
    }

    // Update the icon shown on the meal alarm item using a static check filled or outline image asset
    private fun setIcon(@DrawableRes iconResId: Int?, @DrawableRes iconBgResId: Int, @ColorRes iconBgColorResId: Int) {
        // Draw meal status icon asset
        if (iconResId == null) {
            // A status without its own icon clears the icon, so one from an earlier status doesn't
            // stay visible.
            this.binding.statusIcon.setImageDrawable(null)
        }
        else {
            this.binding.statusIcon.setImageResource(iconResId)
        }

        // Draw the meal status icon background depending on the alarm status
        this.binding.statusIconBg.setImageResource(iconBgResId)
        // Add a tint to icon to distinguish between "filled" and "outlined" check boxes
        this.binding.statusIconBg.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this.context, iconBgColorResId))
    }

    // Strikethrough or remove the strikethrough on the meal alarm's meal name and time text given whether the meal alarm is "skipped"/"missed" or not
    private fun strikethroughText(isStruckThrough: Boolean) {
        if (isStruckThrough) {
            // Show strikethrough on text
            this.binding.mealName.paintFlags = this.binding.mealName.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            this.binding.mealTime.paintFlags = this.binding.mealTime.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        else if (!isStruckThrough) {
            // Remove strikethrough on text
            this.binding.mealName.paintFlags = this.binding.mealName.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            this.binding.mealTime.paintFlags = this.binding.mealTime.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }

    // Set the alpha for the icon and text depending on the meal alarm status
    private fun setLayoutAlpha(alpha: Float) {
        // The status icon itself is left at full alpha. Only its background and the two texts
        // fade.
        this.binding.statusIconBg.alpha = alpha
        this.binding.mealName.alpha = alpha
        this.binding.mealTime.alpha = alpha
    }
}
