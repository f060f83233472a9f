package com.jalvivex.mealreminder.components;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Switch of the settings screen, declared in its preferences XML.
 */
public class SwitchPreference extends android.preference.SwitchPreference {

    public SwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
