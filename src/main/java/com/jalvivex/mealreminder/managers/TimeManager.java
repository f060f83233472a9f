/*
 * Singleton that compares the device's default timezone with a stored ID and works out the offset
 * difference in minutes. Call isTimezoneChanged first. hasNewTimezoneDifferentOffset reads both
 * zones it stores, so call it only after a true result, because a false result runs clear() and
 * nulls them. The difference is then read through getOffsetDiff until clear is called.
 */
package com.jalvivex.mealreminder.managers;

import android.util.Log;

import java.util.Calendar;
import java.util.TimeZone;

public class TimeManager {

    private static TimeManager ourInstance = new TimeManager();

    private TimeZone oldTimezone;
    private TimeZone currentTimezone;
    private int offsetDiff;

    private final int MILIS_IN_HOUR = 1000 * 60 * 60;
    private final int MILIS_IN_MIN = 1000 * 60;

    public static TimeManager getInstance() {
        return ourInstance;
    }

    private TimeManager() {}

    public String getTimezoneID() {
        return TimeZone.getDefault().getID();
    }

    public void clear() {
        oldTimezone = null;
        currentTimezone = null;
        offsetDiff = 0;
    }

    public boolean isTimezoneChanged(String oldTimezoneID) {
        // TimeZone.getTimeZone returns GMT for an ID it does not recognise.
        oldTimezone = TimeZone.getTimeZone(oldTimezoneID);
        currentTimezone = TimeZone.getDefault();
        boolean changed;

        // Only the IDs are compared, so two zones with equal offsets still count as changed;
        // hasNewTimezoneDifferentOffset then compares the offsets.
        if (!oldTimezone.getID().equals(currentTimezone.getID())) {
            changed = true;
        } else {
            changed = false;
            clear();
        }

        return changed;
    }

    public boolean hasNewTimezoneDifferentOffset() {
        Calendar currentTime = Calendar.getInstance();
        long milis = currentTime.getTimeInMillis();

        // Offsets are taken at the current instant, so daylight saving time in effect now is
        // included. Example: old +60 and new +120 give offsetDiff +60.
        int oldOffsetInMin = oldTimezone.getOffset(milis) / MILIS_IN_MIN;
        int currentOffsetInMin = currentTimezone.getOffset(milis) / MILIS_IN_MIN;
        Log.d("timezone", "oldTimezone: " + oldTimezone.getID() + " (" + oldOffsetInMin + ")" +
                ", newTimezone: " + currentTimezone.getID() + " (" + currentOffsetInMin + ")");
        offsetDiff = currentOffsetInMin - oldOffsetInMin;

        boolean offsetChanged = oldOffsetInMin != currentOffsetInMin;

        if (offsetChanged) {
            Log.d("timezone", "timezones have different offset, update alarms");
        }

        return offsetChanged;
    }

    public int getOffsetDiff() {
        return offsetDiff;
    }

}
