/*
 * Stores one meal's time of day as a long of epoch milliseconds, with a Calendar holding the
 * working value. Each instance can be linked to the previous and next meal through
 * setLinkedTimePreferences. When the dialog is confirmed, the chosen time must fall strictly after
 * an enabled previous meal and strictly before an enabled next meal; otherwise a toast is shown
 * and nothing changes. The summary is the declared summary with %time% replaced by the formatted
 * time. adjustTimeAfterPreviousMeal moves this meal to a fixed gap after the previous one on the
 * same day.
 */
package com.jalvivex.mealreminder.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.preference.DialogPreference;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.jalvivex.mealreminder.R;
import com.jalvivex.mealreminder.managers.TypefaceManager;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class TimePreference extends DialogPreference
{
    /**
     * Neighbouring meals; a null or disabled neighbour imposes no bound on that side.
     */
    private TimePreference before;
    private TimePreference after;
    
    private String initialSummary;
    
    /**
     * Working time value; getSummary returns null while this is still unassigned.
     */
    private Calendar calendar;
    private TimePicker picker = null;
    
    public TimePreference(Context ctxt, AttributeSet attrs, int defStyle)
    {
        super(ctxt, attrs, defStyle);
        
        setPositiveButtonText(R.string.pref_time_set);
        setNegativeButtonText(R.string.pref_time_cancel);
        
        calendar = new GregorianCalendar();
        
        // Keeps the raw summary with its %time% placeholder, read through super to bypass the
        // override below; a summary must be declared, since toString is called on it.
        initialSummary = super.getSummary().toString();
    }
    
    public TimePreference(Context ctxt)
    {
        this(ctxt, null);
    }
    
    public TimePreference(Context ctxt, AttributeSet attrs)
    {
        this(ctxt, attrs, android.R.attr.dialogPreferenceStyle);
    }
    
    public void setLinkedTimePreferences(TimePreference before, TimePreference after)
    {
        this.before = before;
        this.after = after;
    }
    
    public long getTimeInMillis()
    {
        // Returns the persisted value, or 0 when nothing is stored, not the unsaved calendar;
        // neighbours compare against this.
        return getPersistedLong(0);
    }
    
    @Override
    protected void onBindView(View view)
    {
        super.onBindView(view);
        
        Typeface tfLight = TypefaceManager.getInstance().getTypefaceLight();
        Typeface tfBold = TypefaceManager.getInstance().getTypefaceBold();
        
        TextView title = (TextView)view.findViewById(android.R.id.title);
        title.setTypeface(tfLight);
        
        TextView summary = (TextView)view.findViewById(android.R.id.summary);
        summary.setTypeface(tfBold);
    }
    
    @Override
    protected View onCreateDialogView()
    {
        picker = new TimePicker(getContext());
        // The picker follows the device's 12/24-hour setting.
        picker.setIs24HourView(DateFormat.is24HourFormat(getContext()));
        return (picker);
    }
    
    @Override
    protected void onBindDialogView(View v)
    {
        super.onBindDialogView(v);
        picker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        picker.setCurrentMinute(calendar.get(Calendar.MINUTE));
    }
    
    @Override
    protected void onDialogClosed(boolean positiveResult)
    {
        super.onDialogClosed(positiveResult);
        
        if (positiveResult)
        {
            // The choice is checked on a copy, so a rejected time leaves calendar untouched; only
            // hour and minute change, and the date is kept.
            GregorianCalendar validationCalendar = new GregorianCalendar();
            validationCalendar.setTimeInMillis(calendar.getTimeInMillis());
            validationCalendar.set(Calendar.HOUR_OF_DAY, picker.getCurrentHour());
            validationCalendar.set(Calendar.MINUTE, picker.getCurrentMinute());
            
            boolean afterValid = isAfterPreviousMeal(validationCalendar);
            // The next-meal check runs only when the previous-meal check passed, so at most one
            // error toast is shown.
            boolean beforeValid = afterValid ? isBeforeNextMeal(validationCalendar) : true;
            
            if (!afterValid)
            {
                Toast.makeText(getContext(), R.string.time_validation_error_before, Toast.LENGTH_SHORT).show();
            }
            else if (!beforeValid)
            {
                Toast.makeText(getContext(), R.string.time_validation_error_after, Toast.LENGTH_SHORT).show();
            }
            else
            {
                calendar.set(Calendar.HOUR_OF_DAY, picker.getCurrentHour());
                calendar.set(Calendar.MINUTE, picker.getCurrentMinute());
                this.setSummary(getSummary());
                
                // Calendar and summary are already updated at this point; the value is persisted
                // and observers notified only if the change listener accepts it.
                if (callChangeListener(calendar.getTimeInMillis()))
                {
                    persistLong(calendar.getTimeInMillis());
                    notifyChanged();
                }
            }
        }
    }
    
    @Override
    protected Object onGetDefaultValue(TypedArray a, int index)
    {
        // The default is read as a string of milliseconds, which onSetInitialValue parses with
        // Long.parseLong.
        return (a.getString(index));
    }
    
    @Override
    protected void onSetInitialValue(boolean restoreValue, Object defaultValue)
    {
        if (restoreValue)
        {
            if (defaultValue == null)
            {
                calendar.setTimeInMillis(getPersistedLong(System.currentTimeMillis()));
            }
            else
            {
                calendar.setTimeInMillis(Long.parseLong(getPersistedString((String)defaultValue)));
            }
        }
        else
        {
            if (defaultValue == null)
            {
                // With no default, the current time is used but not persisted.
                calendar.setTimeInMillis(System.currentTimeMillis());
            }
            else
            {
                calendar.setTimeInMillis(Long.parseLong((String)defaultValue));
                // Stored so that the neighbouring meals compare against it.
                persistLong(calendar.getTimeInMillis());
            }
        }
        
        this.setSummary(getSummary());
    }
    
    public void setTitleAndDialogTitle(String title)
    {
        this.setTitle(title);
        this.setDialogTitle(title);
    }
    
    @Override
    public CharSequence getSummary()
    {
        if (calendar == null)
        {
            return null;
        }
        else
        {
            // For example, a summary "At %time%" with 12:30 on a 24-hour device becomes "At
            // 12:30".
            return (initialSummary.replace("%time%", DateFormat.getTimeFormat(getContext()).format(new Date(calendar
                            .getTimeInMillis()))));
        }
    }
    
    public void show()
    {
        // Opens the dialog from code with no saved dialog state.
        showDialog(null);
    }
    
    /**
     * A null argument checks this preference's own calendar; the comparison is strict, so equal
     * times fail.
     */
    public boolean isAfterPreviousMeal(Calendar cal)
    {
        Calendar mCalendar;
        
        if (cal != null)
        {
            mCalendar = cal;
        }
        else
        {
            mCalendar = calendar;
        }
        
        return before == null || !before.isEnabled() ? true : before.getTimeInMillis() < mCalendar.getTimeInMillis();
    }
    
    /**
     * Mirror of isAfterPreviousMeal against the next meal, also strict.
     */
    public boolean isBeforeNextMeal(Calendar cal)
    {
        Calendar mCalendar;
        
        if (cal != null)
        {
            mCalendar = cal;
        }
        else
        {
            mCalendar = calendar;
        }
        
        return after == null || !after.isEnabled() ? true : after.getTimeInMillis() > mCalendar.getTimeInMillis();
    }
    
    /**
     * Requires a linked previous meal. It tries gaps of 3 h, 2 h, 1 h, 30 min, 10 min and 1 min
     * and takes the first that stays on the previous meal's day of month. With the previous meal
     * at 22:30, +3 h gives 01:30 and +2 h gives 00:30, both the next day, so +1 h gives 23:30. If
     * even +1 min crosses midnight, it returns false and changes nothing.
     */
    public boolean adjustTimeAfterPreviousMeal()
    {
        long prevTime = before.getTimeInMillis();
        
        // 3600000 ms is one hour, 1800000 is 30 minutes, 600000 is 10 minutes and 60000 is one
        // minute.
        int[] millisIntervals = new int[] {3600000 * 3, 3600000 * 2, 3600000 * 1, 1800000, 600000, 60000};
        
        boolean modified = false;
        
        Calendar mCal = new GregorianCalendar();
        mCal.setTimeInMillis(prevTime);
        
        // Make sure the time will not be modified to the next day.
        int dayOfMonth = mCal.get(Calendar.DAY_OF_MONTH);
        
        for (int i = 0; i < millisIntervals.length; ++i)
        {
            long newMealTimeToday = prevTime + millisIntervals[i];
            mCal.setTimeInMillis(newMealTimeToday);
            
            if (mCal.get(Calendar.DAY_OF_MONTH) == dayOfMonth)
            {
                calendar.setTimeInMillis(newMealTimeToday);
                if (callChangeListener(calendar.getTimeInMillis()))
                {
                    persistLong(calendar.getTimeInMillis());
                }
                // Reported as modified even when the change listener refuses the persisted value.
                modified = true;
                break;
            }
        }
        
        return modified;
    }
}
