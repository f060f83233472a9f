/*
 * A settings row for the alarm sound that draws its title and summary in the app's light typeface.
 * It can also build its summary from a string resource by putting the chosen sound's name into
 * that resource's placeholder.
 */
package com.jalvivex.mealreminder.components;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.jalvivex.mealreminder.R;
import com.jalvivex.mealreminder.managers.TypefaceManager;

public class AlarmSoundPreference extends android.preference.Preference {

    public AlarmSoundPreference(Context context) {
        super(context);
    }

    public AlarmSoundPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlarmSoundPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onBindView(View view) {
        // onBindView runs each time the row view is bound, so the typeface is applied again to
        // reused views as well.
        super.onBindView(view);
        Typeface tfLight = TypefaceManager.getInstance().getTypefaceLight();

        TextView title = (TextView) view.findViewById(android.R.id.title);
        title.setTypeface(tfLight);
        TextView summary = (TextView) view.findViewById(android.R.id.summary);
        summary.setTypeface(tfLight);
    }

    /**
     * Sets the summary to show the given custom sound title.
     *
     * @param customSoundTitle The sound title.
     */
    public void displaySoundTitle(String customSoundTitle) {
        // String.replace replaces every "%sound_name%" in the template, and a null title throws
        // NullPointerException.
        String customSoundSummary = getContext().getString(R.string.pref_alarm_sound_custom_summary).replace("%sound_name%", customSoundTitle);
        setSummary(customSoundSummary);
    }
}
