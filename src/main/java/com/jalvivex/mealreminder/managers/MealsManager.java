/*
 * Keeps one day's meal states and names in memory, loads and saves them through StorageManager,
 * and schedules the meal, optional snack and midnight-reset broadcasts with AlarmManager.
 * setContext must run first, because storage and the alarm service are created there;
 * initMealsStates then builds the six default states on first run or restores the stored ones,
 * marking passed meals as skipped and the first upcoming one as next. setAlarms arms each meal at
 * its next occurrence, and on KitKat and later each one-shot alarm is re-armed a day ahead by the
 * setNew...InKitkatAndLater methods from the trigger time its fired intent carries. The screen
 * selects a meal through setCurrentMeal, acts on it (eat, skip, delay), and markNextMeal moves the
 * next marker, clears the selection and saves. It also builds per-manufacturer warning dialogs,
 * settings shortcuts and a device report email.
 */
package com.jalvivex.mealreminder.managers;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.format.DateFormat;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import com.jalvivex.mealreminder.MealReminderActivity;
import com.jalvivex.mealreminder.MealReminderApp;
import com.jalvivex.mealreminder.R;

import java.util.Calendar;
import java.util.Locale;
import java.util.Vector;

/**
 * Process-wide singleton; every caller shares the same states, names, current index and listener,
 * so a restore or save by one caller is seen by all.
 */
public class MealsManager {
    /**
     * Indices into mealsStates, mealsNames and MEAL_NAMES. Alarms use index + 1 as request code,
     * so the first five meals get codes 1 to 5; the snack uses 6, which equals SNACK + 1, and the
     * midnight reset uses 9.
     */
    public static final int FIRST_BREAKFAST = 0;
    public static final int SECOND_BREAKFAST = 1;
    public static final int LUNCH = 2;
    public static final int DINNER = 3;
    public static final int SUPPER = 4;
    public static final int SNACK = 5;

    /**
     * Tag sent as the meal_type extra of each alarm intent; its order must match the index
     * constants above.
     */
    private final String[] MEAL_NAMES = new String[]{"1stBreakfast", "2ndBreakfast", "lunch", "dinner", "supper", "snack"};

    /**
     * Created eagerly at class load with no context, so it stays unusable until setContext runs.
     */
    private static MealsManager ourInstance = new MealsManager();

    public static MealsManager getInstance() {
        return ourInstance;
    }

    private Context appContext;
    private StorageManager storage;

    /**
     * Ordered by meal index and replaced whole by every restore from storage; changes made through
     * the state objects reach storage only when one of the save calls runs.
     */
    private Vector<MealState> mealsStates;
    private Vector<String> mealsNames;
    /**
     * -1 means no meal selected. Set by setCurrentMeal and reset by initMealsStates and
     * markNextMeal; the getCurrent..., skip, eat and delay methods index with it, so a valid index
     * must be set before calling them.
     */
    private int currentMeal;
    /**
     * Filled in setContext and, when still null, by getAlarmManager.
     */
    private AlarmManager am;

    /**
     * At most one listener; setting another replaces the first.
     */
    private OnMidnightResetListener mListener;

    private MealsManager() {
    }

    /**
     * Must run before any method that touches storage; calling it again creates a new
     * StorageManager over the given context.
     */
    public void setContext(Context context) {
        this.appContext = context;
        storage = new StorageManager(appContext);
        am = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
    }

    public void initMealsStates() {
        // Clears any selected meal, because the states are rebuilt below.
        currentMeal = -1;
        mealsStates = new Vector<>();

        // Running flag passed to each state in index order: true once any earlier state reports
        // isNext.
        boolean nextMealDetected = false;
        // First run: store the current time zone ID as the baseline for checkTimeZone, then build
        // the defaults.
        if (storage.isFirstRun()) {
            storage.saveTimezoneID(TimeManager.getInstance().getTimezoneID());
            MealState state;

            // Default times by index are 07:00, 10:00, 13:00, 16:30, 20:00 and the snack at 22:30.
            // Each state receives whether an earlier one is already next.
            state = new MealState(MealState.STATE_AUTO_DETECT, 7, 0, nextMealDetected);
            // The |= keeps the flag true once set. For example at 11:00, if the 13:00 state
            // reports isNext, the 16:30 and 20:00 states are built with true.
            nextMealDetected |= state.isNext();
            mealsStates.add(state);
            state = new MealState(MealState.STATE_AUTO_DETECT, 10, 0, nextMealDetected);
            nextMealDetected |= state.isNext();
            mealsStates.add(state);
            state = new MealState(MealState.STATE_AUTO_DETECT, 13, 0, nextMealDetected);
            nextMealDetected |= state.isNext();
            mealsStates.add(state);
            state = new MealState(MealState.STATE_AUTO_DETECT, 16, 30, nextMealDetected);
            nextMealDetected |= state.isNext();
            mealsStates.add(state);
            state = new MealState(MealState.STATE_AUTO_DETECT, 20, 0, nextMealDetected);
            nextMealDetected |= state.isNext();
            mealsStates.add(state);
            // The snack is last, so it is not folded into the flag; its enabled field comes from
            // the stored additional-snack setting.
            state = new MealState(MealState.STATE_AUTO_DETECT, 22, 30, nextMealDetected);
            state.enabled = storage.getAdditionalSnackEnabled();
            mealsStates.add(state);

            storage.saveAllMealsState(mealsStates);
        } else {
            // A new day since the last update: every restored state is refreshed to today, keeping
            // its hour and minute, and the next marker is chosen again in index order.
            if (!storage.isUpdatedToday()) {
                mealsStates = storage.restoreMealsStates();
                // The returned change flag is not needed here, because all states are saved right
                // after the loop.
                checkIfSnackStateIsCorrectAfterAppUpdate(mealsStates);
                for (MealState state : mealsStates) {
                    state.refreshStateToday(state.alarmTime.hour, state.alarmTime.minute, nextMealDetected);
                    nextMealDetected |= state.isNext();
                }
                storage.saveAllMealsState(mealsStates);
            } else {
                // Same day: keep eaten and skipped states as stored, and only reconcile the
                // pending ones against the current time.
                mealsStates = storage.restoreMealsStates();
                Time now = new Time();
                now.setToNow();
                boolean statesChanged = checkIfSnackStateIsCorrectAfterAppUpdate(mealsStates);
                for (MealState state : mealsStates) {
                    // Eaten and skipped states are left alone and do not set nextMealDetected.
                    if (state.state != MealState.STATE_SKIPPED && state.state != MealState.STATE_EATEN) {
                        // Time.after compares the full date and time. For example at 14:00 a
                        // pending 13:00 lunch becomes skipped, and the 16:30 meal then becomes the
                        // first one still ahead.
                        if (now.after(state.alarmTime)) {
                            state.skip();
                            statesChanged = true;
                        } else {
                            // Only the first pending state still ahead gets the next mark; pending
                            // states after it keep what storage held.
                            if (!nextMealDetected) {
                                if (!state.isNext()) {
                                    state.next();
                                    statesChanged = true;
                                }
                                nextMealDetected = true;
                            }
                        }
                    }
                }
                // Saves only when a state was skipped, marked next or repaired by the snack check.
                if (statesChanged) {
                    storage.saveAllMealsState(mealsStates);
                }
            }
        }

        // Names are loaded in every branch, after the states.
        mealsNames = storage.restoreMealsNames();
    }

    /**
     * Repairs the snack state (index SNACK) when it has no alarm time or is still in
     * STATE_AUTO_DETECT: it gets 22:30 today and STATE_NORMAL. Returns true only when it rewrote
     * the state. The list must hold at least six entries, because Vector.get throws otherwise.
     */
    private boolean checkIfSnackStateIsCorrectAfterAppUpdate(Vector<MealState> mealsStates) {
        boolean changed = false;
        MealState mealState = mealsStates.get(MealsManager.SNACK);
        if (mealState != null) {
            if (mealState.alarmTime == null || mealState.state == MealState.STATE_AUTO_DETECT) { // wasn't present previous version
                mealState.alarmTime = createMealAlarmTime(22, 30);
                mealState.state = MealState.STATE_NORMAL;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Today's date with the given hour and minute and seconds set to zero; the fields are not
     * normalized here.
     */
    private Time createMealAlarmTime(int hour, int minutes) {
        Time alarmTime = new Time();
        alarmTime.setToNow();
        alarmTime.hour = hour;
        alarmTime.minute = minutes;
        alarmTime.second = 0;
        return alarmTime;
    }

    /**
     * Reloads the states only; names, dates and the current index are left as they are.
     */
    public void restoreMealsStates() {
        mealsStates = storage.restoreMealsStates();
    }

    /**
     * Same new-day refresh as in initMealsStates, but only when storage says no update has
     * happened today; names and the current index are not touched and the snack repair is not run.
     */
    public void resetMealsStateAtMidnight() {
        if (!storage.isUpdatedToday()) {
            mealsStates = storage.restoreMealsStates();
            boolean nextMealDetected = false;
            for (MealState state : mealsStates) {
                state.refreshStateToday(state.alarmTime.hour, state.alarmTime.minute, nextMealDetected);
                nextMealDetected |= state.isNext();
            }
            storage.saveAllMealsState(mealsStates);
        }
    }

    /**
     * Runs only when reminders are switched on: rebuilds today's states first, then re-arms every
     * alarm from them.
     */
    public void updateMealAlarmsAfterReboot() {
        if (storage.isAlarmOn()) {
            Toast.makeText(appContext, "System restarted - Meal Reminder is started", Toast.LENGTH_LONG).show();
            initMealsStates();
            setAlarms(appContext);
        }
    }

    /**
     * The drawer-hint methods below pass straight through to storage.
     */
    public boolean isDrawerLearned() {
        return storage.isDrawerLearned();
    }

    public void markDrawerAsLearned() {
        storage.markDrawerAsLearned();
    }

    public int getDrawerAutoopenedCount() {
        return storage.getDrawerAutoopenedCount();
    }

    public void incrementDrawerAutoopenedCount() {
        storage.incrementDrawerAutoopenedCount();
    }

    /**
     * Arms meals 0 to 4 by loop, the snack only when enabled, then the midnight reset, and finally
     * refreshes the status-bar notification. mealsStates must already be loaded, since
     * mealAlarmTime reads it.
     */
    public void setAlarms(Context context) {
        for (int i = 0; i < SNACK; i++) {
            Intent mealAlarmIntent = createAlarmIntent(i);
            long mealAlarmTimeMillis = mealAlarmTime(i);
            // The receiver gets the trigger time back in meal_time_milis, which
            // setNewOneTimeMealAlarmTomorrowInKitkatAndLater adds a day to when it re-arms.
            mealAlarmIntent.putExtra("meal_time_milis", mealAlarmTimeMillis);
            // Request code i + 1 gives each meal its own PendingIntent. FLAG_UPDATE_CURRENT reuses
            // a matching one and replaces its extras, so calling setAlarms again moves the alarms
            // instead of adding more.
            PendingIntent mealPI = PendingIntent.getBroadcast(context.getApplicationContext(), i + 1, mealAlarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // From M, setExactAndAllowWhileIdle also fires in Doze; from KitKat setExact is exact.
            // Both are one-shot and need re-arming after each firing, while the oldest branch uses
            // a daily repeating alarm.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getAlarmManager(context).setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, mealAlarmTimeMillis, mealPI);
                Log.i("AlarmSet", "setExactAndAllowWhileIdle, meal_" + i);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getAlarmManager(context).setExact(AlarmManager.RTC_WAKEUP, mealAlarmTimeMillis, mealPI);
                Log.i("AlarmSet", "setExact, meal_" + i);
            } else {
                getAlarmManager(context).setRepeating(AlarmManager.RTC_WAKEUP, mealAlarmTimeMillis, AlarmManager.INTERVAL_DAY, mealPI);
                Log.i("AlarmSet", "setRepeating, meal_" + i);
            }
        }
        if (storage.getAdditionalSnackEnabled()) {
            setSnackAlarm(context);
        }

        // Builds today's 00:00:02 and adds a day. For example at 21:15 the reset is set for
        // 00:00:02 the next day, just after the date has changed.
        Time midnight = new Time();
        midnight.setToNow();
        midnight.minute = 0;
        midnight.hour = 0;
        midnight.second = 2;
        midnight.set(midnight.toMillis(false) + AlarmManager.INTERVAL_DAY);
        long midnightTimeMillis = midnight.toMillis(false);

        // The action and request code 9 must match cancelAlarms, isAlarmManagerOn and the KitKat
        // re-arm method, which all look up the same PendingIntent.
        Intent resetIntent = new Intent("RESET_MEALS_AT_MIDNIGHT");
        resetIntent.putExtra("reset_time_milis", midnightTimeMillis);
        PendingIntent resetPI = PendingIntent.getBroadcast(context.getApplicationContext(), 9, resetIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getAlarmManager(context).setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, midnightTimeMillis, resetPI);
            Log.i("AlarmSet", "setExactAndAllowWhileIdle, resetAtMidnight");
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getAlarmManager(context).setExact(AlarmManager.RTC_WAKEUP, midnightTimeMillis, resetPI);
            Log.i("AlarmSet", "setExact, resetAtMidnight");
        } else {
            getAlarmManager(context).setRepeating(AlarmManager.RTC_WAKEUP, midnightTimeMillis, AlarmManager.INTERVAL_DAY, resetPI);
            Log.i("AlarmSet", "setRepeating, resetAtMidnight");
        }

        // The notification shows the time from mealAlarmTime for whatever getNextMealWithNoCurrent
        // returns; nothing is shown when it returns null.
        if (storage.isNotificationOn()) {
            MealState nextMeal = getNextMealWithNoCurrent();
            if (nextMeal != null) {
                StatusBarNotificationManager.getInstance().showNotification(appContext, mealAlarmTime(nextMeal));
            }
        }
    }

    /**
     * FLAG_NO_CREATE returns the existing PendingIntent with this action and request code 9, or
     * null when there is none. Extras are not part of the match, so reports whether that reset
     * PendingIntent exists, not when it will fire.
     */
    public boolean isAlarmManagerOn(Context context) {
        return (PendingIntent.getBroadcast(context, 9, new Intent("RESET_MEALS_AT_MIDNIGHT"), PendingIntent.FLAG_NO_CREATE) != null);
    }

    /**
     * Matches the lowercase manufacturer by substring against a fixed list, checked in order so
     * the first match wins, and picks the message and the settings button label. Any other device
     * is warned only when forceShowingForAll is true, with the general message. One branch picks
     * its message by whether the SDK is below M.
     */
    public void showAlarmIssueWarningDialog(final Context context, final boolean forceShowingForAll) {
        Boolean shouldWarn = false;
        String warningTitle = context.getString(R.string.manufacturer_warning_title);
        String warningContent = "";
        String settingsBtn = context.getString(R.string.manufacturer_warning_settings);
        final String manufacturer = Build.MANUFACTURER.toLowerCase(Locale.ENGLISH);
        if (manufacturer.contains("samsung")) {
            warningContent = context.getString(R.string.manufacturer_warning_samsung);
            settingsBtn = context.getString(R.string.manufacturer_warning_settings_samsung);
            shouldWarn = true;
        } else if (manufacturer.contains("htc")) {
            warningContent = context.getString(R.string.manufacturer_warning_htc);
            shouldWarn = true;
        } else if (manufacturer.contains("huawei")) {
            warningContent = context.getString(R.string.manufacturer_warning_huawei);
            settingsBtn = context.getString(R.string.manufacturer_warning_settings_huawei);
            shouldWarn = true;
        } else if (manufacturer.contains("xiaomi")) {
            warningContent = context.getString(R.string.manufacturer_warning_xiaomi);
            shouldWarn = true;
        } else if (manufacturer.contains("sony")) {
            warningContent = context.getString(R.string.manufacturer_warning_sony);
            shouldWarn = true;
        } else if (manufacturer.contains("honor")) {
            warningContent = context.getString(R.string.manufacturer_warning_honor);
            shouldWarn = true;
        } else if (manufacturer.contains("asus")) {
            warningContent = context.getString(R.string.manufacturer_warning_asus);
            settingsBtn = context.getString(R.string.manufacturer_warning_settings_asus);
            shouldWarn = true;
        } else if (manufacturer.contains("lenovo")) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                warningContent = context.getString(R.string.manufacturer_warning_lenovo);
            } else {
                warningContent = context.getString(R.string.manufacturer_warning_lenovo_6_0);
            }
            settingsBtn = context.getString(R.string.manufacturer_warning_settings_lenovo);
            shouldWarn = true;
        } else if (forceShowingForAll) {
            warningContent = context.getString(R.string.manufacturer_warning_general);
            shouldWarn = true;
        }

        // The context must be a MealReminderActivity for this cast; the positive button then opens
        // its troubleshooting screen.
        final MealReminderActivity mainActivity = (MealReminderActivity) context;
        String positiveBtnLabel;
        if (mainActivity != null) {
            positiveBtnLabel = context.getString(R.string.manufacturer_warning_read_more).toUpperCase();
        } else {
            positiveBtnLabel = context.getString(R.string.btn_ok);
        }
        // Nothing is shown and no event is sent when no message was chosen.
        if (shouldWarn) {
            new AlertDialog.Builder(context)
                    .setTitle(warningTitle)
                    .setMessage(warningContent)
                    .setPositiveButton(positiveBtnLabel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (mainActivity != null) {
                                mainActivity.showTroubleshootingScreen();
                            }
                        }
                    })
                    .setNegativeButton(settingsBtn.toUpperCase(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Passes the lowercase manufacturer string, which gotoSettingsScreen
                            // compares with equals; a string that only contains a listed name
                            // opens the general settings instead of a vendor screen.
                            gotoSettingsScreen(context, forceShowingForAll, manufacturer);
                        }
                    })
                    .setNeutralButton(context.getString(R.string.manufacturer_warning_send_report).toUpperCase(),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    sendAlarmIssueReport(context, forceShowingForAll, manufacturer, true);
                                }
                            })
                    .show();
            ((MealReminderApp) context.getApplicationContext()).sendAnalyticsEvent("Reminder Issue", "warning dialog shown" + (forceShowingForAll ? " (settings)" : ""), manufacturer);
        }
    }

    /**
     * Public entry with the forced flag set to false.
     */
    public void gotoSettingsScreen(Context context, String manufacturer) {
        gotoSettingsScreen(context, false, manufacturer);
    }

    /**
     * Tries each vendor component in order and stops at the first that starts;
     * ActivityNotFoundException moves on to the next. When the list is empty or none starts, the
     * system Settings screen opens, and if even that fails the problem is only logged and
     * reported.
     */
    private void gotoSettingsScreen(Context context, boolean forceShowingForAll, String manufacturer) {
        boolean openSettingsScreen = true;

        Vector<Intent> intents = new Vector<>();
        if (manufacturer.equals("samsung")) {
            intents.add(new Intent().setComponent(new ComponentName("com.samsung.android.sm",
                    "com.samsung.android.sm.ui.applocking.AppLockingViewSecureActivity")));
            intents.add(new Intent().setComponent(new ComponentName("com.samsung.android.sm",
                    "com.samsung.android.sm.common.appmanager.AppLockingViewSecureActivity")));
        } else if (manufacturer.equals("huawei")) {
            intents.add(new Intent().setComponent(new ComponentName("com.huawei.systemmanager",
                    "com.huawei.systemmanager.optimize.process.ProtectActivity")));
        } else if (manufacturer.equals("asus")) {
            intents.add(new Intent().setComponent(new ComponentName("com.asus.mobilemanager",
                    "com.asus.mobilemanager.MainActivity")));
        } else if (manufacturer.equals("lenovo")) {
            intents.add(new Intent().setComponent(new ComponentName("com.lenovo.powerguard",
                    "com.lenovo.ui.whitelist.WhitelistAppsActivity")));
        }

        for (Intent intent : intents) {
            if (intent.getComponent() == null) {
                continue;
            }
            try {
                context.startActivity(intent);
                openSettingsScreen = false;
                ((MealReminderApp) context.getApplicationContext()).sendAnalyticsEvent("Reminder Issue", "go to specific settings" + (forceShowingForAll ? " (settings)" : ""), manufacturer);
                break;
            } catch (ActivityNotFoundException e) {
                openSettingsScreen = true;
            }
        }

        if (openSettingsScreen) {
            try {
                context.startActivity(new Intent(Settings.ACTION_SETTINGS));
                ((MealReminderApp) context.getApplicationContext()).sendAnalyticsEvent("Reminder Issue", "go to settings" + (forceShowingForAll ? " (settings)" : ""), manufacturer);
            } catch (ActivityNotFoundException e) {
                Log.w("gotoSettingsScreen", "Cannot find Settings activity");
                ((MealReminderApp) context.getApplicationContext()).sendAnalyticsEvent("Reminder Issue", "settings activity not found" + (forceShowingForAll ? " (settings)" : ""), manufacturer);
            }
        }
    }

    /**
     * Public entry: empty manufacturer string and no analytics event.
     */
    public void sendAlarmIssueReport(Context context) {
        sendAlarmIssueReport(context, false, "", false);
    }

    /**
     * Fills a report template from string resources by replacing placeholders with build, display,
     * app and alarm details, then offers it through an email chooser. A placeholder whose value
     * cannot be found (no display metrics, failed package lookup) stays in the text unchanged.
     */
    private void sendAlarmIssueReport(Context context, boolean forceShowingForAll, String manufacturer, Boolean sendAnalyticsEvent) {
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a mailto URI limits the chooser to email apps.
        emailIntent.setData(Uri.parse("mailto:alarm-report@support.example"));
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, context.getString(R.string.alarm_issue_report_subject));
        String reportBody = context.getString(R.string.alarm_issue_report_content);
        reportBody = reportBody.replace("{brand}", android.os.Build.BRAND);
        reportBody = reportBody.replace("{device}", android.os.Build.DEVICE);
        reportBody = reportBody.replace("{model}", android.os.Build.MODEL);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        if (metrics != null) {
            reportBody = reportBody.replace("{density}", getDensityName(metrics.density) + " (" + String.valueOf(metrics.density) + ")");
            reportBody = reportBody.replace("{resolution}", metrics.widthPixels + "x" + metrics.heightPixels);
            reportBody = reportBody.replace("{dpi}", String.valueOf(metrics.densityDpi) + "dpi");
        }
        reportBody = reportBody.replace("{id}", android.os.Build.ID);
        reportBody = reportBody.replace("{product}", android.os.Build.PRODUCT);
        reportBody = reportBody.replace("{sdk}", String.valueOf(android.os.Build.VERSION.SDK_INT));
        reportBody = reportBody.replace("{release}", String.valueOf(android.os.Build.VERSION.RELEASE));
        reportBody = reportBody.replace("{incremental}", String.valueOf(android.os.Build.VERSION.INCREMENTAL));
        PackageManager packageManager = context.getPackageManager();
        if (packageManager != null) {
            try {
                // versionName comes from this app's own package info; the lookup errors are
                // swallowed so the report is still sent.
                reportBody = reportBody.replace("{app_version}", packageManager.getPackageInfo(context.getPackageName(), 0).versionName);
            } catch (PackageManager.NameNotFoundException e) {
            } catch (Exception e) {
            }
        }

        // Two views side by side: the stored reminder switch and whether the midnight-reset
        // PendingIntent exists.
        reportBody = reportBody.replace("{reminders}", storage.isAlarmOn() ? "ON" : "OFF");
        reportBody = reportBody.replace("{alarm_manager}", isAlarmManagerOn(context) ? "ON" : "OFF");
        String alarmsRecreatedTime = context.getString(R.string.last_reminder_never);
        long alarmsRecreated = storage.getAlarmsRecreatedTime();
        // Stored times of zero or less are reported with the "never" text; others are formatted as
        // RFC 3339 local time.
        if (alarmsRecreated > 0) {
            Time recreated = new Time();
            recreated.set(alarmsRecreated);
            if (recreated != null) {
                alarmsRecreatedTime = recreated.format3339(false);
            }
        }
        reportBody = reportBody.replace("{alarms_recreated}", alarmsRecreatedTime);
        String lastReminderTime = context.getString(R.string.last_reminder_never);
        long lastReminder = storage.getLastReminderTime();
        if (lastReminder > 0) {
            Time reminder = new Time();
            reminder.set(lastReminder);
            if (reminder != null) {
                lastReminderTime = reminder.format3339(false) + " / " + reminder.toString();
            }
        }
        reportBody = reportBody.replace("{last_reminder}", lastReminderTime);

        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, reportBody);

        // With no email client, the chooser cannot start and a short toast is shown instead.
        try {
            context.startActivity(Intent.createChooser(emailIntent, context.getString(R.string.alarm_issue_report_chooser)));
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(context, context.getString(R.string.feedback_no_email_client), Toast.LENGTH_SHORT).show();
        }
        // Only the dialog path asks for an analytics event here.
        if (sendAnalyticsEvent) {
            ((MealReminderApp) context.getApplicationContext()).sendAnalyticsEvent("Reminder Issue", "send issue report" + (forceShowingForAll ? " (settings)" : ""), manufacturer);
        }
    }

    /**
     * Maps a display density factor to its bucket name by thresholds, highest first. For example
     * 2.625 gives "xhdpi", 1.0 gives "mdpi" and 0.75 gives "ldpi".
     */
    private String getDensityName(float density) {
        if (density >= 4.0) {
            return "xxxhdpi";
        }
        if (density >= 3.0) {
            return "xxhdpi";
        }
        if (density >= 2.0) {
            return "xhdpi";
        }
        if (density >= 1.5) {
            return "hdpi";
        }
        if (density >= 1.0) {
            return "mdpi";
        }
        return "ldpi";
    }

    /**
     * Arms the snack the same way as the meals in setAlarms, with request code 6 and the snack's
     * stored time; it does not check whether the snack is enabled.
     */
    public void setSnackAlarm(Context context) {
        Intent snackAlarmIntent = createAlarmIntent(SNACK);

        long snackAlarmTimeMillis = mealAlarmTime(SNACK);
        snackAlarmIntent.putExtra("meal_time_milis", snackAlarmTimeMillis);

        PendingIntent mealPI = PendingIntent.getBroadcast(context.getApplicationContext(), 6, snackAlarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getAlarmManager(context).setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, snackAlarmTimeMillis, mealPI);
            Log.i("SnackAlarmSet", "setExactAndAllowWhileIdle, meal_" + SNACK);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getAlarmManager(context).setExact(AlarmManager.RTC_WAKEUP, snackAlarmTimeMillis, mealPI);
            Log.i("SnackAlarmSet", "setExact, meal_" + SNACK);
        } else {
            getAlarmManager(context).setRepeating(AlarmManager.RTC_WAKEUP, snackAlarmTimeMillis, AlarmManager.INTERVAL_DAY, mealPI);
            Log.i("SnackAlarmSet", "setRepeating, meal_" + SNACK);
        }
    }

    /**
     * Returns the first enabled state, in index order, whose state is not STATE_NEXT, or null when
     * none qualifies or the list is empty.
     */
    private MealState getNextMealWithNoCurrent() {
        for (MealState state : mealsStates) {
            if (state.enabled && state.state != MealState.STATE_NEXT) {
                return state;
            }
        }
        return null;
    }

    /**
     * Action MEAL_TIME_ALARM with meal_type and meal_order extras. mealId must be 0 to 5, because
     * MEAL_NAMES is indexed directly and throws outside that range.
     */
    private Intent createAlarmIntent(int mealId) {
        Intent intent = new Intent("MEAL_TIME_ALARM");
        intent.putExtra("meal_type", MEAL_NAMES[mealId]);
        intent.putExtra("meal_order", mealId);
        return intent;
    }

    /**
     * Reads the state at mealId from the in-memory list, so it needs a loaded list and a valid
     * index.
     */
    private long mealAlarmTime(int mealId) {
        MealState meal = mealsStates.get(mealId);
        return mealAlarmTime(meal);
    }

    /**
     * Returns the alarm time when it is now or later, else the same clock time a day on. For
     * example a 13:00 alarm dated today, read at 14:10, gives 13:00 tomorrow. The result lies
     * ahead only when alarmTime is dated today, as the refresh paths set it.
     */
    private long mealAlarmTime(MealState meal) {
        Calendar now = Calendar.getInstance();
        return now.getTimeInMillis() <= meal.alarmTime.toMillis(false) ? meal.alarmTime.toMillis(false) : (meal.alarmTime.toMillis(false) + AlarmManager.INTERVAL_DAY);
    }

    /**
     * Rebuilds each PendingIntent with the same action and request code used when arming; extras
     * do not affect the match, so a plain intent cancels the armed alarm. The snack is cancelled
     * only if the stored setting is enabled at this moment.
     */
    public void cancelAlarms(Context context) {
        for (int i = 0; i < SNACK; i++) {
            PendingIntent mealSender = PendingIntent.getBroadcast(context.getApplicationContext(), i + 1, createAlarmIntent(i), PendingIntent.FLAG_UPDATE_CURRENT);
            getAlarmManager(context).cancel(mealSender);
        }
        if (storage.getAdditionalSnackEnabled()) {
            cancelSnackAlarm(context);
        }
        PendingIntent resetSender = PendingIntent.getBroadcast(context.getApplicationContext(), 9, new Intent("RESET_MEALS_AT_MIDNIGHT"), PendingIntent.FLAG_UPDATE_CURRENT);
        getAlarmManager(context).cancel(resetSender);
        // The marker intent goes too, so isAlarmManagerOn reports the alarms as off.
        resetSender.cancel();

        // Removes the status-bar notification as well, since no reminder will follow.
        StatusBarNotificationManager.getInstance().cancelNotification(appContext);
    }

    /**
     * Cancels request code 6 with the snack intent, matching setSnackAlarm.
     */
    public void cancelSnackAlarm(Context context) {
        PendingIntent snackSender = PendingIntent.getBroadcast(context.getApplicationContext(), 6, createAlarmIntent(SNACK), PendingIntent.FLAG_UPDATE_CURRENT);
        getAlarmManager(context).cancel(snackSender);
    }

    /**
     * Reloads states from storage, so the new time must already be saved there, then re-arms that
     * meal and refreshes it and every later state. Earlier states keep their state but still feed
     * nextMealDetected.
     */
    public void updateAlarmAfterAlarmTimeChanged(Context context, int mealOrder) {
        mealsStates = storage.restoreMealsStates();
        Intent mealAlarmIntent = createAlarmIntent(mealOrder);
        long mealAlarmTimeMillis = mealAlarmTime(mealOrder);
        mealAlarmIntent.putExtra("meal_time_milis", mealAlarmTimeMillis);
        PendingIntent sender = PendingIntent.getBroadcast(context.getApplicationContext(), mealOrder + 1, mealAlarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getAlarmManager(context).setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, mealAlarmTimeMillis, sender);
            Log.i("AlarmSet", "setExactAndAllowWhileIdle, update meal_" + mealOrder);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getAlarmManager(context).setExact(AlarmManager.RTC_WAKEUP, mealAlarmTimeMillis, sender);
            Log.i("AlarmSet", "setExact, update meal_" + mealOrder);
        } else {
            getAlarmManager(context).setRepeating(AlarmManager.RTC_WAKEUP, mealAlarmTimeMillis, AlarmManager.INTERVAL_DAY, sender);
            Log.i("AlarmSet", "setRepeating, update meal_" + mealOrder);
        }

        // Hour and minute are read back from the scheduled millis. For example lunch moved to
        // 14:00 at 15:00 is armed for 14:00 tomorrow, and refreshStateToday receives 14 and 0.
        Time updatedMealAlarmTime = new Time();
        updatedMealAlarmTime.set(mealAlarmTimeMillis);
        int i = 0;
        boolean nextMealDetected = false;

        for (MealState state : mealsStates) {
            if (i == mealOrder) {
                state.refreshStateToday(updatedMealAlarmTime.hour, updatedMealAlarmTime.minute, nextMealDetected);
            } else if (i > mealOrder) {
                state.refreshStateToday(state.alarmTime.hour, state.alarmTime.minute, nextMealDetected);
            }

            nextMealDetected |= state.isNext();
            i++;
        }
        storage.saveAllMealsState(mealsStates);
    }

    /**
     * Re-arms a one-shot meal alarm a day after the time carried by the fired intent, with the
     * same request code so it replaces the old one. Counting from the carried time keeps the clock
     * time even if delivery was late. The intent must carry meal_order in range 0 to 5; when the
     * time extra is missing, nothing is armed and only a debug line is logged.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void setNewOneTimeMealAlarmTomorrowInKitkatAndLater(Context context, Intent intent) {
        int mealOrder = intent.getIntExtra("meal_order", -1);
        long mealAlarmTimeMillis = intent.getLongExtra("meal_time_milis", -1);
        if (mealAlarmTimeMillis > 0) {
            Intent mealAlarmIntent = createAlarmIntent(mealOrder);
            mealAlarmTimeMillis += AlarmManager.INTERVAL_DAY;
            mealAlarmIntent.putExtra("meal_time_milis", mealAlarmTimeMillis);
            PendingIntent pi = PendingIntent.getBroadcast(context.getApplicationContext(), mealOrder + 1, mealAlarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getAlarmManager(context).setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, mealAlarmTimeMillis, pi);
            } else {
                getAlarmManager(context).setExact(AlarmManager.RTC_WAKEUP, mealAlarmTimeMillis, pi);
            }
        } else {
            Log.d("MealsManager", "Alarm time not passed as parameter");
        }
    }

    /**
     * Same chaining for the midnight reset: the carried trigger time plus one day, request code 9.
     * A missing time extra only logs.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void setNewOneTimeMidnightResetAlarmTomorrowInKitkatAndLater(Context context, Intent intent) {
        long midnightTimeMillis = intent.getLongExtra("reset_time_milis", -1);
        if (midnightTimeMillis > 0) {
            Intent resetIntent = new Intent("RESET_MEALS_AT_MIDNIGHT");
            midnightTimeMillis += AlarmManager.INTERVAL_DAY;
            resetIntent.putExtra("reset_time_milis", midnightTimeMillis);
            PendingIntent resetPI = PendingIntent.getBroadcast(context.getApplicationContext(), 9, resetIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getAlarmManager(context).setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, midnightTimeMillis, resetPI);
            } else {
                getAlarmManager(context).setExact(AlarmManager.RTC_WAKEUP, midnightTimeMillis, resetPI);
            }
        } else {
            Log.d("MealsManager", "Midnight time not passed as parameter");
        }
    }

    /**
     * Shows the notification only when both the notification and reminder switches are on and a
     * state is found; cancels it only when the notification switch is off. With notifications on
     * and reminders off it changes nothing.
     */
    public void updateStatusBarNotificationState() {
        if (storage.isNotificationOn()) {
            if (storage.isAlarmOn()) {
                MealState nextMeal = getNextMealWithNoCurrent();
                if (nextMeal != null) {
                    StatusBarNotificationManager.getInstance().showNotification(appContext, mealAlarmTime(nextMeal));
                }
            }
        } else {
            StatusBarNotificationManager.getInstance().cancelNotification(appContext);
        }
    }

    /**
     * The stored setting is updated first, and the branch then reads the updated value. Enabling
     * arms the snack and refreshes it to today, passing whether any of meals 0 to 4 is next;
     * disabling cancels its alarm, clears its eaten time and sets STATE_NORMAL. Either way all
     * states are saved.
     */
    public void updateAdditionalSnackState(Context context) {
        storage.updateAdditionalSnackEnabled();
        MealState snackState = getMealState(SNACK);
        if (storage.getAdditionalSnackEnabled()) {
            setSnackAlarm(context);
            boolean nextMealDetected = false;
            for (int i = 0; i<SNACK; i++) {
                MealState meal = mealsStates.get(i);
                nextMealDetected |= meal.isNext();
            }

            snackState.refreshStateToday(snackState.alarmTime.hour, snackState.alarmTime.minute, nextMealDetected);
        } else {
            cancelSnackAlarm(context);
            if (snackState != null) {
                snackState.eatenTime = null;
                snackState.state = MealState.STATE_NORMAL;
            }
        }

        storage.saveAllMealsState(mealsStates);
    }

    /**
     * Vector.get throws for an index outside the loaded list.
     */
    public MealState getMealState(int mealId) {
        return mealsStates.get(mealId);
    }

    /**
     * Updates memory and storage together; mealsNames must have been loaded by initMealsStates.
     */
    public void setMealName(int mealId, String mealName) {
        mealsNames.setElementAt(mealName, mealId);
        storage.saveMealName(mealId, mealName);
    }

    public String getMealName(int mealId) {
        return mealsNames.get(mealId);
    }

    public String getDefaultMealName(int mealId) {
        return storage.getDefaultMealName(mealId);
    }

    public void setCurrentMeal(int meal) {
        currentMeal = meal;
    }

    /**
     * Needs currentMeal set to a valid index.
     */
    public String getCurrentMealName() {
        return getMealName(currentMeal);
    }

    /**
     * A meal with its default name uses the per-index resource meal_time_<index>, for example
     * meal_time_2 for index 2. A renamed meal uses the meal_time template with %meal_name% and
     * %meal_name_lowercase% replaced. Resource lookup by name returns 0 when absent, and getString
     * then throws.
     */
    public String getCurrentMealtimeName() {
        String curentMealName = getMealName(currentMeal);
        String string;
        if (curentMealName.equals(getDefaultMealName(currentMeal))) {
            string = appContext.getResources().getString(appContext.getResources().getIdentifier("meal_time_" + currentMeal, "string", appContext.getPackageName()));
        } else {
            String mealtime = appContext.getResources().getString(appContext.getResources().getIdentifier("meal_time", "string", appContext.getPackageName()));
            mealtime = mealtime.replace("%meal_name%", curentMealName);
            string = mealtime.replace("%meal_name_lowercase%", curentMealName.toLowerCase());
        }

        return string;
    }

    public String getCurrentMealTime() {
        String pattern = "%k:%M";
        if (!DateFormat.is24HourFormat(appContext)) {
            pattern = "%I:%M %p";
        }
        return getMealState(currentMeal).alarmTime.format(pattern);
    }

    /**
     * Resource id of drawable meal_big_<index>, or 0 when no such drawable exists.
     */
    public int getCurrentMealImage() {
        return appContext.getResources().getIdentifier("meal_big_" + currentMeal, "drawable", appContext.getPackageName());
    }

    public boolean isCurrentMealSkipped() {
        return getMealState(currentMeal).state == MealState.STATE_SKIPPED;
    }

    /**
     * Uses the index after the current one, so the current meal must not be the last entry of the
     * list.
     */
    public String getNextMealName() {
        return getMealName(currentMeal + 1);
    }

    /**
     * Counts the snack only when it is enabled. For example six stored states give 5 with the
     * snack off.
     */
    public int getTotalNumberOfMeals() {
        return storage.getAdditionalSnackEnabled() ? mealsStates.size() : mealsStates.size() - 1;
    }

    /**
     * With the snack off the last meal is index 4; with it on, index 5.
     */
    public Boolean isLastMeal() {
        int totalMeals = getTotalNumberOfMeals();
        return currentMeal == (totalMeals - 1);
    }

    /**
     * Disabled states are ignored; an empty list counts as all eaten.
     */
    public Boolean areAllMealsEaten() {
        Boolean allEaten = true;
        for (MealState state : mealsStates) {
            if (state.enabled && state.state != MealState.STATE_EATEN) {
                allEaten = false;
                break;
            }
        }
        return allEaten;
    }

    /**
     * Changes the current state in memory only; nothing is saved until markNextMeal or another
     * save call.
     */
    public void delayCurrentMealUntil(Time delayAlarmTime) {
        mealsStates.get(currentMeal).delay(delayAlarmTime);
    }

    public void skipCurrentMeal() {
        mealsStates.get(currentMeal).skip();
    }

    public void currentMealEaten() {
        Time now = new Time();
        now.setToNow();
        mealsStates.get(currentMeal).eat(now);
    }

    /**
     * Marks the following state as next when the current index is below the last list index, then
     * clears the selection and saves all. The bound uses the full list size, so from index 4 the
     * snack state is marked too.
     */
    public void markNextMeal() {
        if (currentMeal >= 0 && currentMeal < mealsStates.size() - 1) {
            mealsStates.get(currentMeal + 1).next();
        }
        currentMeal = -1;
        storage.saveAllMealsState(mealsStates);
    }

    /**
     * Uses today's date, the next meal's hour and minute and the current seconds, and returns the
     * difference in millis, which is negative once that time has passed. For example at 11:20:15
     * with the next meal at 13:00 it returns 6,000,000.
     */
    public long timeToNextMeal() {
        MealState nextMeal = mealsStates.get(currentMeal + 1);
        Time now = new Time();
        now.setToNow();
        Time nextMealTime = new Time(now);
        nextMealTime.hour = nextMeal.alarmTime.hour;
        nextMealTime.minute = nextMeal.alarmTime.minute;

        return nextMealTime.toMillis(false) - now.toMillis(false);
    }

    /**
     * Today's 00:00:00 plus one day, minus now. For example at 22:30:00 it returns 5,400,000.
     */
    public long timeToMidnight() {
        Time now = new Time();
        now.setToNow();
        Time midnightTime = new Time(now);
        midnightTime.hour = 0;
        midnightTime.minute = 0;
        midnightTime.second = 0;
        long lastMidnightTimeMilis = midnightTime.toMillis(false);
        midnightTime.set(lastMidnightTimeMilis + AlarmManager.INTERVAL_DAY);

        return midnightTime.toMillis(false) - now.toMillis(false);
    }

    /**
     * Walks back from the meal before mealId and returns the eaten time of the first eaten state
     * found, passing over any other state. For mealId 0 the loop does not run.
     */
    public Time getEatenTimeOfPrevMeal(int mealId) {
        for (int i = mealId; i > 0; i--) {
            MealState meal = getMealState(i - 1);
            if (meal.state == MealState.STATE_EATEN) {
                return meal.eatenTime;
            }
        }
        // no earlier meal eaten: fall back to today's midnight
        Time eatenTime = new Time();
        eatenTime.setToNow();
        eatenTime.hour = 0;
        eatenTime.minute = 0;
        eatenTime.second = 0;
        return eatenTime;
    }

    /**
     * Walks forward from the meal after mealId: skipped meals are passed over, the first eaten one
     * returns its eaten time, and any other state stops the walk and the current time is returned.
     * The bound from getTotalNumberOfMeals leaves the snack out when it is disabled. For example
     * with meal 2 skipped and meal 3 eaten at 17:05, mealId 1 gives 17:05.
     */
    public Time getEatenTimeOfNextMeal(int mealId) {
        int totalMeals = getTotalNumberOfMeals();
        for (int i = mealId; i < totalMeals - 1; i++) {
            MealState meal = getMealState(i + 1);
            if (meal.state == MealState.STATE_EATEN) {
                return meal.eatenTime;
            } else if (meal.state == MealState.STATE_SKIPPED) {
                continue;
            } else {
                break;
            }
        }
        Time eatenTime = new Time();
        eatenTime.setToNow();
        return eatenTime;
    }

    /**
     * Saves only this meal's state, not the whole list.
     */
    public void eatPastMeal(int mealId, Time eatenTime) {
        MealState updatedMeal = mealsStates.get(mealId);
        updatedMeal.eat(eatenTime);
        storage.saveMealState(mealId, updatedMeal);
    }

    /**
     * Like eatPastMeal, but marks the meal skipped.
     */
    public void skipPastMeal(int mealId) {
        MealState updatedMeal = mealsStates.get(mealId);
        updatedMeal.skip();
        storage.saveMealState(mealId, updatedMeal);
    }

    /**
     * Does nothing on first run. When the zone ID differs from the stored one, states are shifted
     * only if the offset also differs, and then saved; alarms are re-armed when reminders are on.
     * The new ID is stored and the TimeManager cleared either way, and true is returned only for
     * an offset change. For example a new zone with the same offset returns false.
     */
    public boolean checkTimeZone() {
        if (!storage.isFirstRun()) {
            TimeManager timeManager = TimeManager.getInstance();
            if (timeManager.isTimezoneChanged(storage.getTimezoneID())) {
                boolean changed = false;
                if (timeManager.hasNewTimezoneDifferentOffset()) {
                    mealsStates = storage.restoreMealsStates();
                    boolean nextMealDetected = false;
                    int offsetDiff = timeManager.getOffsetDiff();
                    for (MealState state : mealsStates) {
                        state.updateTimeInNewTimezone(offsetDiff, nextMealDetected);
                        nextMealDetected |= state.isNext();
                    }
                    storage.saveAllMealsState(mealsStates);

                    if (storage.isAlarmOn()) {
                        // Cancelling first also drops the reset PendingIntent and notification,
                        // which setAlarms then recreates at the shifted times.
                        cancelAlarms(appContext);
                        setAlarms(appContext);
                        Toast.makeText(appContext, appContext.getString(R.string.timezone_offset_changed), Toast.LENGTH_LONG).show();
                    }
                    changed = true;
                }

                storage.saveTimezoneID(timeManager.getTimezoneID());
                timeManager.clear();
                return changed;
            }
        }
        return false;
    }

    public StorageManager getStorageManager() {
        return storage;
    }

    /**
     * Returns the cached service, fetching it from the application context only when the field is
     * still null.
     */
    public AlarmManager getAlarmManager(Context context) {
        if (am != null) {
            return am;
        } else {
            am = (AlarmManager) context.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
            return am;
        }
    }

    public void setMidnightResetListener(OnMidnightResetListener listener) {
        mListener = listener;
    }

    public void removeMidnightResetListener() {
        mListener = null;
    }

    /**
     * Does nothing when no listener is registered.
     */
    public void resetActivityAtMidnight() {
        if (mListener != null) {
            mListener.resetAtMidnight();
        }
    }

    /**
     * Called through resetActivityAtMidnight so a registered screen can rebuild itself for the new
     * day.
     */
    public interface OnMidnightResetListener {
        void resetAtMidnight();
    }
}
