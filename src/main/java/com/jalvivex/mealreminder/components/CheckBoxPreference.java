package com.jalvivex.mealreminder.components;

import android.content.Context;
import android.util.AttributeSet;

import com.jalvivex.mealreminder.SettingsFragment;

/**
 * Check box whose click is first put to an optional validation callback. The callback sees the state before
 * the click; the box changes only if it returns true.
 */
public class CheckBoxPreference extends android.preference.CheckBoxPreference {

    private SettingsFragment.ValidationInterface validationCallback;

    public CheckBoxPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValidationInterface(SettingsFragment.ValidationInterface validation) {
        this.validationCallback = validation;
    }

    @Override
    protected void onClick() {
        boolean shouldChange = true;
        if (validationCallback != null) {
            shouldChange = validationCallback.validateNewSetting(getKey());
        }

        if (shouldChange) {
            super.onClick();
        }
    }
}
