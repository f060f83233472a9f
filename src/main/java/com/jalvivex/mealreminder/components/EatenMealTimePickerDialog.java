/*
 * A time-picker dialog for correcting when a past meal was eaten. The constructor stores the
 * allowed minimum, maximum and current times, puts the formatted limits into the message, and adds
 * Cancel, Set and, only when the current time lies within the limits, a Now button. onClick sends
 * all three buttons through one path: Cancel cancels the dialog, Now sets the picker to the
 * current time and then acts like Set, and Set goes to the base class, which reports the picked
 * time to the callback.
 */
package com.jalvivex.mealreminder.components;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.format.DateFormat;
import android.text.format.Time;
import android.widget.TimePicker;

import com.jalvivex.mealreminder.R;

public class EatenMealTimePickerDialog extends TimePickerDialog implements DialogInterface.OnClickListener, TimePicker.OnTimeChangedListener {

    private Time minTime;

    private Time maxTime;

    private Time now;

    public EatenMealTimePickerDialog(Context context, OnTimeSetListener callback, int hourOfDay, int minute, boolean is24HourView, Time minTime, Time maxTime, Time now) {
        super(context, callback, hourOfDay, minute, is24HourView);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        this.minTime = minTime;
        this.maxTime = maxTime;
        this.now = now;

        setTitle(context.getText(R.string.edit_past_meal_eaten_time_title));
        String limitMessage = context.getText(R.string.edit_past_meal_eaten_time_limit_msg).toString();
        // Both placeholders are filled using the same 12- or 24-hour format that the device uses.
        limitMessage = limitMessage.replace("%minTime%", formatTime(minTime));
        limitMessage = limitMessage.replace("%maxTime%", formatTime(maxTime));
        setMessage(limitMessage);

        // All buttons use this dialog as their listener, so every press goes through onClick
        // below.
        setButton(TimePickerDialog.BUTTON_NEGATIVE, context.getString(R.string.pref_time_cancel), this);

        // Bounds are inclusive millisecond comparisons. With limits of 12:00 to 15:00, a current
        // time of 14:30 shows Now and 16:00 does not.
        if (now.toMillis(false) >= minTime.toMillis(false) && now.toMillis(false) <= maxTime.toMillis(false)) {
            setButton(TimePickerDialog.BUTTON_NEUTRAL, context.getString(R.string.edit_past_meal_eaten_time_now_btn), this);
        }
        setButton(TimePickerDialog.BUTTON_POSITIVE, context.getString(R.string.pref_time_set), this);
    }

    public void onClick(DialogInterface dialog, int which) {
        if (which == BUTTON_NEGATIVE) {
            dialog.cancel();
        } else if (which == BUTTON_NEUTRAL) {
            // The picker is moved first so that the positive-button handling in the base class
            // reports the current hour and minute to the callback.
            updateTime(now.hour, now.minute);
            super.onClick(dialog, BUTTON_POSITIVE);
        } else {
            super.onClick(dialog, which);
        }
    }

    private String formatTime(Time time) {
        return DateFormat.is24HourFormat(getContext()) ? time.format("%k:%M") : time.format("%I:%M %p");
    }

    @Override
    public void onTimeChanged(TimePicker view, int hour, int minute) {

    }

    @Override
    protected void onStop() {
        // do nothing here intentionally
    }
}
