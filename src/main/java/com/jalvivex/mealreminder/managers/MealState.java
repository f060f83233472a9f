/*
 * Holds one meal's alarm time, the time it was eaten, an enabled flag and an int state: normal,
 * next, eaten or skipped. An automatic state comes from setting the alarm to today at the given
 * hour and minute and comparing it with now. A time that has passed becomes skipped; otherwise the
 * meal becomes next, or normal if another meal already holds that role. The four-argument
 * constructor with STATE_AUTO_DETECT, refreshStateToday and updateTimeInNewTimezone all apply this
 * rule, while the remaining mutators set state directly.
 */
package com.jalvivex.mealreminder.managers;

import android.text.format.Time;

public class MealState {

    /**
     * StorageManager also uses -1 as the default when no state has been saved for a meal.
     */
    public static final int STATE_AUTO_DETECT = -1;
    public static final int STATE_NORMAL = 1;
    public static final int STATE_NEXT = 2;
    public static final int STATE_EATEN = 3;
    public static final int STATE_SKIPPED = 4;


    public Time alarmTime;
    public Time eatenTime;
    public int state;
    public boolean enabled;

    //STATE_AUTO_DETECT is used only for initialization!
    public MealState() {
        state = STATE_NORMAL;
        alarmTime = new Time();
        enabled = true;
    }

    /**
     * Example at 10:00: a 12:30 meal with nextAlreadyDetected false gets STATE_NEXT, and with true
     * gets STATE_NORMAL; an 08:00 meal gets STATE_SKIPPED either way. Any state other than
     * STATE_AUTO_DETECT is kept as passed.
     */
    public MealState(int state, int hour, int min, boolean nextAlreadyDetected) {
        this.state = state;
        //initialize with current time
        enabled = true;
        alarmTime = new Time();
        alarmTime.setToNow();
        alarmTime.hour = hour;
        alarmTime.minute = min;
        alarmTime.second = 0;
        //auto detect initial state
        if (this.state == STATE_AUTO_DETECT) {
            Time currentTime = new Time();
            currentTime.setToNow();
            if (currentTime.after(alarmTime)) {
                this.state = STATE_SKIPPED;
            } else {
                if (!nextAlreadyDetected) {
                    this.state = STATE_NEXT;
                } else {
                    this.state = STATE_NORMAL;
                }
            }
        }
    }

    /**
     * Moves the alarm to today's date at the given hour and minute, clears the eaten time, and
     * recomputes the state with the same rule as the auto-detecting constructor.
     */
    public void refreshStateToday(int hour, int min, boolean nextAlreadyDetected) {
        alarmTime = new Time();
        alarmTime.setToNow();
        alarmTime.hour = hour;
        alarmTime.minute = min;
        alarmTime.second = 0;
        eatenTime = null;
        Time currentTime = new Time();
        currentTime.setToNow();
        if (currentTime.after(alarmTime)) {
            state = STATE_SKIPPED;
        } else {
            if (!nextAlreadyDetected) {
                state = STATE_NEXT;
            } else {
                state = STATE_NORMAL;
            }
        }
    }

    /**
     * Shifts the alarm by the offset difference in minutes. Example: a difference of +60 subtracts
     * 3,600,000 ms from the alarm's millisecond value before it is set back. The eaten time is
     * then cleared and the state recomputed against now.
     */
    public void updateTimeInNewTimezone(int timezoneOffsetDiff, boolean nextAlreadyDetected) {
        long newTimezoneAlarmTimeInMilis = alarmTime.toMillis(false);
        final int MILIS_IN_MIN = 1000 * 60;
        newTimezoneAlarmTimeInMilis -= (timezoneOffsetDiff * MILIS_IN_MIN);
        alarmTime.set(newTimezoneAlarmTimeInMilis);
        eatenTime = null;
        Time currentTime = new Time();
        currentTime.setToNow();
        if (currentTime.after(alarmTime)) {
            state = STATE_SKIPPED;
        } else {
            if (!nextAlreadyDetected) {
                state = STATE_NEXT;
            } else {
                state = STATE_NORMAL;
            }
        }
    }

    public void next() {
        state = STATE_NEXT;
    }

    public boolean isNext() {
        return state == STATE_NEXT;
    }

    /**
     * Replaces the alarm time with the caller's Time object itself and leaves the state unchanged.
     */
    public void delay(Time alarmTime) {
        this.alarmTime = alarmTime;
    }

    public void skip() {
        state = STATE_SKIPPED;
        eatenTime = null;
    }

    public void eat(Time eatenTime) {
        state = STATE_EATEN;
        this.eatenTime = eatenTime;
    }

}
