/*
 * A settings section header that cannot be selected. Its title uses the bold typeface and, from
 * API 14, is shown in capitals. The one- and two-argument constructors call the three-argument
 * one, using the platform's preferenceCategoryStyle by default.
 */
package com.jalvivex.mealreminder.components;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.jalvivex.mealreminder.managers.TypefaceManager;

public class PreferenceCategory extends android.preference.PreferenceCategory {

    public PreferenceCategory(Context context) {
        this(context, null);
    }

    public PreferenceCategory(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.preferenceCategoryStyle);
    }

    public PreferenceCategory(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
        // Not selectable, so the header does not respond to taps as a setting would.
        setSelectable(false);
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);

        Typeface tfBold = TypefaceManager.getInstance().getTypefaceBold();

        TextView title = (TextView) view.findViewById(android.R.id.title);
        title.setTypeface(tfBold);

        // TextView.setAllCaps exists only from API 14; on older devices the title keeps its
        // written case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            title.setAllCaps(true);
        }
    }
}
