/*
 * Provides one meal row for onboarding, holding a name and a time of day, with the time picked
 * through a TimePickerDialog. timeSelected is the state shared by setDefaultValues, the picker
 * callback, clear and the mealTime getter. The action button acts by mode: in the default edit
 * mode it asks for confirmation and then reports removal, and after setAddMode it reports an add
 * request. Events reach the registered listener, and the listener can check the row with
 * isNewMealDataValid or isNewMealDataEmpty.
 */
package com.jalvivex.mealreminder.view.component

import android.app.TimePickerDialog
import android.app.TimePickerDialog.OnTimeSetListener
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import com.jalvivex.mealreminder.R
import com.jalvivex.mealreminder.databinding.ComponentOnboardingMealDetailsBinding
import com.jalvivex.mealreminder.helper.DateTimeHelper
import android.content.Context
import org.threeten.bp.LocalTime

class OnboardingMealDetails
    @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attributeSet, defStyleAttr) {

        private val MODE_ADD = 1

        // Edit mode is the starting mode; only setAddMode changes the mode, and nothing switches
        // it back.
        private var MODE_EDIT = 0

        // Nullable; when it is unset, all callbacks are skipped.
        private var onboardingMealDetailsActionListener: OnOnboardingMealDetailsActionListener? = null

        fun setOnboardingMealDetailsActionListener(listener: OnOnboardingMealDetailsActionListener?) {
            onboardingMealDetailsActionListener = listener
        }

        private lateinit var binding: ComponentOnboardingMealDetailsBinding
        private lateinit var timeSetListener: OnTimeSetListener
        private var mode = MODE_EDIT
        // Assigning this directly does not refresh the time field; only setDefaultValues and the
        // picker call updateTimeDisplay.
        var timeSelected: LocalTime = LocalTime.MIDNIGHT

        init {
            createView()
        }

        interface OnOnboardingMealDetailsActionListener {
            fun onMealDetailsTimeUpdated(onboardingMealDetails: OnboardingMealDetails)
            fun onAddMealDetailsClicked(onboardingMealDetails: OnboardingMealDetails)
            fun onRemoveMealDetailsClicked(onboardingMealDetails: OnboardingMealDetails)
        }

        fun setDefaultValues(defaultName: String, defaultTime: LocalTime) {
            binding.mealName.setText(defaultName)
            timeSelected = defaultTime
            updateTimeDisplay()
        }

        val mealName: String
            get() = binding.mealName.text.toString()

        val mealTime: LocalTime
            get() = timeSelected

        // The time text is emptied while timeSelected returns to midnight, so the field reads
        // blank but the picker opens at 00:00.
        fun clear() {
            binding.mealName.setText("")
            binding.mealTime.setText("")
            timeSelected = LocalTime.MIDNIGHT
        }

        // Switches the button to add mode and restyles the row with the orange background, no
        // elevation and an add icon.
        fun setAddMode() {
            mode = MODE_ADD
            binding.layout.setBackgroundResource(R.drawable.component_background_orange_rounded_corners)
            binding.layout.elevation = 0f
            binding.actionBtn.setImageResource(R.drawable.ic_add_circle_outline)
        }

        // The time text is non-empty only after setDefaultValues or a picker choice.
        fun isNewMealDataValid(): Boolean {
            return binding.mealName.length() > 0 && binding.mealTime.length() > 0
        }

        // A row with only one of the two fields filled is neither valid nor empty.
        fun isNewMealDataEmpty(): Boolean {
            return binding.mealName.length() == 0 && binding.mealTime.length() == 0
        }

        private fun createView() {
            binding = ComponentOnboardingMealDetailsBinding.inflate(LayoutInflater.from(context), this, true)

            // A new row starts with blank fields and a midnight time.
            clear()

            timeSetListener =
                OnTimeSetListener { _, hourOfDay, minute ->
                    timeSelected =
                        timeSelected
                            .withHour(hourOfDay)
                            .withMinute(minute)
                    updateTimeDisplay()
                    // The listener is notified after the field shows the new time.
                    onboardingMealDetailsActionListener?.onMealDetailsTimeUpdated(this)
                }

            binding.mealTime.setOnClickListener {
                // The dialog opens at the current selection and follows the device's 12/24-hour
                // setting.
                TimePickerDialog(
                    context,
                    timeSetListener,
                    timeSelected.hour,
                    timeSelected.minute,
                    DateFormat.is24HourFormat(context)
                ).show()
            }

            binding.actionBtn.setOnClickListener {
                when (mode) {
                    MODE_EDIT -> showRemoveMealDetailsConfirmation()
                    MODE_ADD -> validateAndAddNewMeal()
                }
            }
        }

        private fun updateTimeDisplay() {
            binding.mealTime.setText(DateTimeHelper.getFormattedTime(timeSelected, DateFormat.is24HourFormat(context)))
        }

        // Only the positive button removes the row; the negative button just closes the dialog.
        private fun showRemoveMealDetailsConfirmation() {
            AlertDialog
                .Builder(context)
                .setTitle(R.string.onboarding_remove_meal_title)
                .setMessage(R.string.onboarding_remove_meal_message)
                .setPositiveButton(R.string.yes_button) { _, _ -> removeMealDetails() }
                .setNegativeButton(R.string.no_button) { _, _ -> }
                .show()
        }

        private fun removeMealDetails() {
            onboardingMealDetailsActionListener?.onRemoveMealDetailsClicked(this)
        }

        private fun validateAndAddNewMeal() {
            // The request is forwarded without checks here; judging the entered data is left to
            // the listener.
            onboardingMealDetailsActionListener?.onAddMealDetailsClicked(this)
        }
    }
