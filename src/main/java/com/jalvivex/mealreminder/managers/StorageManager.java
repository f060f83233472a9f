/*
 * Wraps the default shared preferences: meal names and per-meal states under keys of the form
 * "meal<i>_...", the alarm and notification switches, drawer onboarding counters, the last saved
 * timezone ID, and several timestamps. The constructor reads most values once into fields.
 * isAlarmOn rereads its preference on each call, while the update methods must be called to
 * refresh the notification and snack flags after those preferences change. Times are stored as
 * millisecond longs, with -1 meaning none. Every save goes through one editor created in the
 * constructor.
 */
package com.jalvivex.mealreminder.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.format.Time;

import java.util.Vector;

public class StorageManager {

    private SharedPreferences settings;
    /**
     * A single shared editor means puts from one method stay pending until whichever commit runs
     * next.
     */
    private SharedPreferences.Editor editor;
    private Context appContext;

    /**
     * Null when no lastUpdate has been stored; isFirstRun relies on this.
     */
    public Time lastUpdate;
    private long lastReminder;
    private long alarmsRecreated;
    private boolean alarmOn;
    private boolean notificationOn;
    private boolean additionalSnackEnabled;
    private long interstitialDisplayTime;

    private boolean drawerLearned;
    private int drawerAutoopenedCount;
    private static final String PREF_USER_LEARNED_DRAWER = "navigation_drawer_learned";
    private static final String PREF_DRAWER_AUTOOPEN_COUNT = "navigation_drawer_autoopen_count";

    private String timezoneID;
    private static final String TIMEZONE_ID = "timezone_id";

    private static final String INTERSTITIAL_DISPLAY_TIME = "interstitial_display_time";

    public StorageManager(Context context) {
        appContext = context;
        settings = PreferenceManager.getDefaultSharedPreferences(context);
        editor = settings.edit();
        // A missing key gives -1, which milisecToTime turns into null.
        lastUpdate = milisecToTime(settings.getLong("lastUpdate", -1));
        alarmOn = settings.getBoolean("pref_key_alarm_state", false);
        additionalSnackEnabled = settings.getBoolean("pref_key_additional_snack", false);
        notificationOn = settings.getBoolean("pref_key_status_bar_notification_on", true);
        drawerLearned = settings.getBoolean(PREF_USER_LEARNED_DRAWER, false);
        drawerAutoopenedCount = settings.getInt(PREF_DRAWER_AUTOOPEN_COUNT, 0);
        timezoneID = settings.getString(TIMEZONE_ID, "");
        interstitialDisplayTime = settings.getLong(INTERSTITIAL_DISPLAY_TIME, 0);
        lastReminder = settings.getLong("lastReminder", -1);
        alarmsRecreated = settings.getLong("alarmsRecreated", -1);
    }

    /**
     * -1 maps to null; any other value becomes a Time set to that instant.
     */
    private Time milisecToTime(long milisec) {
        Time time = null;
        if(milisec == -1){
            time = null;
        }else{
            time = new Time();
            time.set(milisec);
        }
        return time;
    }

    /**
     * The inverse of milisecToTime: null becomes -1 so the value can be stored as a long.
     */
    private long timeToMilisec(Time time){
        if(time != null){
            return time.toMillis(false);
        }else{
            return -1;
        }
    }

    /**
     * The current time in milliseconds, used as the stored timestamp by save and the two record
     * methods below.
     */
    private long updateTime() {
        Time time = new Time();
        time.setToNow();
        return time.toMillis(false);
    }

    public boolean isFirstRun() {
        if(lastUpdate == null){
            return true;
        }else {
            return false;
        }
    }

    /**
     * True only for the same year and the same year day. Example: a lastUpdate on Dec 31 and today
     * on Jan 1 differ in year, so the result is false.
     */
    public boolean isUpdatedToday() {
        boolean updated = false;
        if (lastUpdate != null) {
            Time today = new Time();
            today.setToNow();
            if (today.year == lastUpdate.year) {
                if (today.yearDay - lastUpdate.yearDay == 0) {
                    updated = true;
                }
            }
        }
        return updated;
    }

    public boolean isAlarmOn() {
        // Rereads the preference on every call, so a value changed in the preferences since
        // construction is returned.
        alarmOn = settings.getBoolean("pref_key_alarm_state", false);//update from prefs
        return alarmOn;
    }

    public void saveAlarmOn(boolean on) {
        alarmOn = on;
        editor.putBoolean("pref_key_alarm_state", alarmOn).commit();//.apply() from API level 9//TODO:update
    }

    public boolean isDrawerLearned() {
        return drawerLearned;
    }

    public void markDrawerAsLearned() {
        editor.putBoolean(PREF_USER_LEARNED_DRAWER, true).commit();//.apply() from API level 9//TODO:update
    }

    public int getDrawerAutoopenedCount() {
        return drawerAutoopenedCount;
    }

    public void incrementDrawerAutoopenedCount() {
        drawerAutoopenedCount++;
        editor.putInt(PREF_DRAWER_AUTOOPEN_COUNT, drawerAutoopenedCount).commit();//.apply() from API level 9//TODO:update
    }

    public String getTimezoneID() {
        return timezoneID;
    }

    public void saveTimezoneID(String id) {
        timezoneID = id;
        editor.putString(TIMEZONE_ID, timezoneID).commit();
    }

    /**
     * Always returns six names, for indexes 0 to 5, each taken from getMealName.
     */
    public Vector<String> restoreMealsNames() {
        Vector<String> mealsNames = new Vector<String>();

        for (int i = 0; i < 6; i++) {
            mealsNames.add(getMealName(i));
        }

        return mealsNames;
    }

    /**
     * Looks up the string resource named "meal_name_<index>" by name at runtime; a stored value
     * under "meal<index>_name" takes precedence over it.
     */
    public String getMealName(int index) {//with default meal name from resource
        String deafaultMealNamesPref = "meal" + index + "_name";
        String defaultMealName = appContext.getString(appContext.getResources().getIdentifier(
                "meal_name_" + index, "string", appContext.getPackageName())
        );
        return settings.getString(deafaultMealNamesPref, defaultMealName);
    }

    public String getDefaultMealName(int index) {
        return appContext.getString(appContext.getResources().getIdentifier(
                "meal_name_" + index, "string", appContext.getPackageName())
        );
    }

    public void saveMealName(int index, String name) {
        String defaultMealNamesPref = "meal" + index + "_name";
        String defaultMealName = appContext.getString(appContext.getResources().getIdentifier(
                "meal_name_" + index, "string", appContext.getPackageName())
        );
        // Putting null removes the key in SharedPreferences, so a name equal to the default is not
        // stored and getMealName falls back to the resource string.
        if (!name.equals(defaultMealName)) {
            editor.putString(defaultMealNamesPref, name).commit();
        } else {
            editor.putString(defaultMealNamesPref, null).commit();
        }
    }

    /**
     * Writes the current time as "lastUpdate" and commits every pending put on the shared editor;
     * the lastUpdate field is left unchanged.
     */
    public void save() {
        editor.putLong("lastUpdate", updateTime());
        editor.commit();
    }

    /**
     * A meal's position in the vector becomes its index, so the first element is stored as meal0,
     * each with a state, alarm time and eaten time.
     */
    public void saveAllMealsState(Vector<MealState> mealsState) {
        int ID = 0;
        String mealID;

        for (MealState state : mealsState) {
            mealID = "meal" + ID;
            editor.putInt(mealID + "_state", state.state);
            editor.putLong(mealID + "_alarmTime", timeToMilisec(state.alarmTime));
            editor.putLong(mealID + "_eatenTime", timeToMilisec(state.eatenTime));
            ID++;
        }

        save();
    }

    public void saveMealState(int index, MealState state) {
        String mealID;

        mealID = "meal" + index;
        editor.putInt(mealID + "_state", state.state);
        editor.putLong(mealID + "_alarmTime", timeToMilisec(state.alarmTime));
        editor.putLong(mealID + "_eatenTime", timeToMilisec(state.eatenTime));

        save();
    }

    /**
     * Reads six meals. A missing state gives STATE_AUTO_DETECT and missing times give null, so
     * with nothing stored all six come back auto-detect with null times. Meals are enabled by the
     * MealState constructor, except the snack.
     */
    public Vector<MealState> restoreMealsStates() {
        Vector<MealState> mealsStates = new Vector<MealState>();
        int ID = 0;
        String mealID;

        for (int i = 0; i < 6; i++) {
            mealID = "meal" + ID;
            MealState state = new MealState();
            state.state = settings.getInt(mealID + "_state", MealState.STATE_AUTO_DETECT);
            state.alarmTime = milisecToTime(settings.getLong(mealID + "_alarmTime", -1));
            state.eatenTime = milisecToTime(settings.getLong(mealID + "_eatenTime", -1));
            // the last meal is the optional additional snack
            if (i == MealsManager.SNACK) {
                // Uses the cached flag, so updateAdditionalSnackEnabled must run first for a
                // recent change to be reflected.
                state.enabled = additionalSnackEnabled;
            }
            mealsStates.add(state);
            ID++;
        }

        return mealsStates;
    }

    public long getInterstitialDisplayTime() {
        return interstitialDisplayTime;
    }

    public void saveInterstitialDisplayTime(long time) {
        interstitialDisplayTime = time;
        editor.putLong(INTERSTITIAL_DISPLAY_TIME, interstitialDisplayTime);
        editor.commit();
    }

    public boolean isNotificationOn() {
        return notificationOn;
    }

    public void updateNotificationOn() {
        notificationOn = settings.getBoolean("pref_key_status_bar_notification_on", true);//update from prefs
    }

    /**
     * Stores the switch as true and then calls save, which also stamps lastUpdate.
     */
    public void turnNotificationOn() {//internal call
        notificationOn =true;
        editor.putBoolean("pref_key_status_bar_notification_on", notificationOn).commit();//.apply() from API level 9//TODO:update
        save();
    }

    public boolean getAdditionalSnackEnabled() {
        return additionalSnackEnabled;
    }

    public void updateAdditionalSnackEnabled() {
        additionalSnackEnabled = settings.getBoolean("pref_key_additional_snack", false);//update from prefs
    }

    /**
     * Stored in milliseconds; getLastReminderTime returns -1 until this has run once.
     */
    public void saveLastReminderTime() {
        lastReminder = updateTime();
        editor.putLong("lastReminder", lastReminder).commit();
    }

    public long getLastReminderTime() {
        return lastReminder;
    }

    public void saveAlarmsRecreatedTime() {
        alarmsRecreated = updateTime();
        editor.putLong("alarmsRecreated", alarmsRecreated).commit();
    }

    public long getAlarmsRecreatedTime() {
        return alarmsRecreated;
    }

}
