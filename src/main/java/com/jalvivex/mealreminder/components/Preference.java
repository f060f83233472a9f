package com.jalvivex.mealreminder.components;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Plain preference of the settings screen, declared in its preferences XML.
 */
public class Preference extends android.preference.Preference {

    public Preference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
