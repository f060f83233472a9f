package com.jalvivex.mealreminder.view.component

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import androidx.preference.EditTextPreference
import androidx.preference.EditTextPreferenceDialogFragmentCompat
import com.jalvivex.mealreminder.view.activity.SettingsActivity

/**
 * Custom preference class to allow for a single integer with user-defined units to be entered.
 */
class EditIntegerWithUnitsPreference @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0): EditTextPreference(context, attributeSet) {
    // Dialog title template
    private val dialogTitleTemplate = this.dialogTitle.toString()
    // Units
    private var units: String = ""

    /**
     * The listener runs each time the dialog's text field is bound, so these settings apply to
     * every dialog opened for this preference.
     */
    init {
        this.setOnBindEditTextListener { editText ->
            // Text field just accepts integers
            editText.inputType = InputType.TYPE_CLASS_NUMBER
            // Done button shows on keyboard
            editText.imeOptions = EditorInfo.IME_ACTION_DONE
            // Allow values to easily be overwritten
            editText.selectAll()
            editText.setOnEditorActionListener { _, actionId, _ ->
                // Emulate the functionality of pressing the "Done" button on the dialog window
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    this.onSoftKeyboardDoneClicked()
                }
                // Returning false leaves the action unconsumed, so the keyboard's own handling of
                // Done still runs after the dialog closes.
                false
            }
        }
    }

    // Get value for this preference
    override fun getPersistedString(defaultReturnValue: String?): String {
        // The value is kept as an Int, so defaultReturnValue is ignored and a missing value reads
        // as 0. Reading the value also refreshes the summary.
        val value = this.getPersistedInt(0)
        this.updateSummary(value.toString())
        return value.toString()
    }

    // Store value for this preference
    override fun persistString(value: String?): Boolean {
        val number = value?.toIntOrNull()
        this.updateSummary(number?.toString())
        // Blank input, or a number beyond the Int range, is stored as 0, which updateSummary shows
        // as "-", so clearing the field and entering 0 look the same.
        return if (number == null) {
            this.persistInt(0)
        } else {
            this.persistInt(number)
        }
    }

    // Update the units available for this preference
    fun updateUnits(units: String) {
        this.units = units
    }

    // Convert the stored value with the given callback and set it as the new text
    fun convertValue(convertCallBack: (weight: Int) -> Int) {
        // setText persists through persistString, so the converted number is stored and the
        // summary refreshed in one step.
        this.setText(convertCallBack(this.getPersistedInt(0)).toString())
    }

    // Update the dialog title with the units and the summary with the stored value
    fun update() {
        // The title is rebuilt from the template captured at construction, not from the current
        // title, so a later units change still finds "{units}". For example, "Weight ({units})"
        // with units "kg" gives "Weight (kg)".
        this.dialogTitle = this.dialogTitleTemplate.replace("{units}", this.units, false)
        this.updateSummary(this.getPersistedInt(0).toString())
    }

    // Make sure the summary shows the units and the value
    private fun updateSummary(value: String?) {
        this.summary = if (value.isNullOrBlank() || value == "0") {
            // If the user does not provide a value, show an empty state
            "-"
        }
        else {
            // If the user provides a value, show the value along with units
            "$value ${this.units}"
        }
    }

    // Emulate the functionality of pressing the "Done" button on the dialog window
    private fun onSoftKeyboardDoneClicked() {
        val settingsActivity = this.context
        if (settingsActivity is SettingsActivity) {
            for (fragment in settingsActivity.supportFragmentManager.fragments) {
                if (fragment is EditTextPreferenceDialogFragmentCompat) {
                    // Passing true saves the field as the positive button would, and dismiss then
                    // closes the dialog. Only the first matching dialog fragment is handled.
                    fragment.onDialogClosed(true)
                    fragment.dismiss()
                    break
                }
            }
        }
    }
}
