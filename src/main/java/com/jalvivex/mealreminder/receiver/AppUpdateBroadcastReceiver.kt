/*
 * Handles each delivered broadcast by first checking whether the app has just replaced its legacy
 * version and, if so, rebuilding meals, alarms and settings from the legacy preferences. It then
 * posts a notification that opens WelcomeActivity, repeating this on later broadcasts until one
 * display succeeds. The version check saves the current version name as a side effect, so
 * migration runs only when the stored name was empty. Migration reads every legacy value before
 * clearing them, saves the meals through MealAlarmManager, then corrects the resulting alarms'
 * statuses from what it read.
 */
package com.jalvivex.mealreminder.receiver

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.jalvivex.mealreminder.R
import com.jalvivex.mealreminder.helper.FirebaseAnalyticsHelper
import com.jalvivex.mealreminder.helper.NotificationHelper
import com.jalvivex.mealreminder.helper.PreferenceManagerHelper
import com.jalvivex.mealreminder.helper.UnitsSystemHelper
import com.jalvivex.mealreminder.manager.AppRaterManager
import com.jalvivex.mealreminder.manager.MealAlarmManager
import com.jalvivex.mealreminder.model.entity.AlarmEntity
import com.jalvivex.mealreminder.model.entity.MealEntity
import com.jalvivex.mealreminder.model.entity.type.AlarmStatus
import com.jalvivex.mealreminder.model.entity.type.MealLayout
import com.jalvivex.mealreminder.view.activity.WelcomeActivity
import dagger.android.DaggerBroadcastReceiver
import javax.inject.Inject
import org.threeten.bp.Instant
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset

class AppUpdateBroadcastReceiver : DaggerBroadcastReceiver() {

    @Inject
    lateinit var preferences: PreferenceManagerHelper

    @Inject
    lateinit var mealAlarmManager: MealAlarmManager

    @Inject
    lateinit var notificationHelper: NotificationHelper

    @Inject
    lateinit var firebaseAnalyticsHelper: FirebaseAnalyticsHelper

    @Inject
    lateinit var unitsSystemHelper: UnitsSystemHelper

    /**
     * DaggerBroadcastReceiver injects the fields inside super.onReceive, so it must run before any
     * injected field is touched.
     */
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        if (isUpdatedFromLegacyVersion(context)) {
            migrateDataFromLegacyAppOnFirstRun(context)
        }
        // Runs whether or not migration happened, and keeps running until a display time has been
        // saved.
        if (preferences.getAppUpdateNotificationTime() == null) {
            activateLegacyUsersViaNotification(context)
        }
    }

    private fun migrateDataFromLegacyAppOnFirstRun(context: Context) {
        val alarmState = preferences.getLegacyBooleanPreference("pref_key_alarm_state")
        // With legacy alarms switched off nothing is migrated and the legacy preferences are left
        // in place.
        if (!alarmState) {
            return
        }

        val legacyMeals: MutableList<MealEntity> = mutableListOf()
        val newStatuses: MutableList<AlarmStatus> = mutableListOf()

        // The extra snack adds a sixth meal; keys are indexed from 0, so six meals read meal0_
        // through meal5_, each paired with layouts[index].
        val dailyMealCount = if (preferences.getLegacyBooleanPreference("pref_key_additional_snack")) 6 else 5
        val layouts = MealLayout.generateLayoutOrderForEntireDay(dailyMealCount)
        for (index in 0 until dailyMealCount) {
            var name = preferences.getLegacyStringPreference("meal${index}_name")
            if (name.isEmpty()) { //If no value stored, use default meal names.
                val resourceId = context.resources.getIdentifier("legacy_meal_name_$index", "string", context.packageName)
                name = context.getString(resourceId)
            }
            // Only the hour and minute of the stored epoch time survive, read in the device's
            // current zone; an instant at 07:30:45 local time gives LocalTime 07:30.
            val alarmTime = Instant.ofEpochMilli(preferences.getLegacyLongPreference("meal${index}_alarmTime"))
                .atZone(ZoneOffset.systemDefault())
                .toOffsetDateTime()
            val time = LocalTime.MIN
                .withHour(alarmTime.hour)
                .withMinute(alarmTime.minute)
            val layout = layouts[index]

            legacyMeals += MealEntity(null, name, time, layout, true)
            // Legacy state 3 maps to EATEN, 4 to SKIPPED and any other value to FUTURE.
            newStatuses += when (preferences.getLegacyIntPreference("meal${index}_state")) {
                3 -> AlarmStatus.EATEN
                4 -> AlarmStatus.SKIPPED
                else -> AlarmStatus.FUTURE
            }
        }

        //Copy general settings data.
        val mealsTimeSound = preferences.getLegacyBooleanPreference("pref_key_meals_time_sound")
        // These flags must be read before clearLegacyPreferences wipes the legacy store; they are
        // then passed to migrateLegacyPreferences.
        val mealsTimeVibration = preferences.getLegacyBooleanPreference("pref_key_meals_time_vibration")
        val alarmSoundRepeated = preferences.getLegacyBooleanPreference("pref_key_alarm_sound_repeated")

        preferences.clearLegacyPreferences()

        preferences.migrateLegacyPreferences(mealsTimeSound, mealsTimeVibration, alarmSoundRepeated)

        preferences.saveMealAlarmScheduleDayStartTime(LocalTime.MIN)
        preferences.saveWaterReminderEnabled(false)

        // getAllLegacyMealAlarms is queried only after the meals are saved here.
        mealAlarmManager.saveAllMeals(legacyMeals, true)
        preferences.saveOnboardingCompleted(true)

        // Alarms are paired with newStatuses by position, which holds only if ordering by mealId
        // matches the loop order above; a count mismatch skips the correction entirely.
        val legacyAlarms = mealAlarmManager.getAllLegacyMealAlarms().sortedBy { it.mealId }
        if (!legacyAlarms.isNullOrEmpty() && legacyAlarms.size == newStatuses.size) {
            legacyAlarms.forEachIndexed { i: Int, alarm: AlarmEntity ->
                if (alarm.alarmStatus == AlarmStatus.SKIPPED && newStatuses[i] == AlarmStatus.EATEN) {
                    mealAlarmManager.updateMealAlarmStatus(alarm.alarmId, AlarmStatus.EATEN)
                }
            }
        }

        // Units, water goal and rating prompt get defaults; the first rating request is scheduled
        // DAYS_TO_FIRST_RATE_REQUEST days from now.
        val defaultUnitsSystem = unitsSystemHelper.getDefaultUnitsSystem()
        preferences.saveUnitsSystem(defaultUnitsSystem)
        preferences.saveWaterReminderDailyGoal(unitsSystemHelper.getVolumeDefaultValue(defaultUnitsSystem))
        preferences.saveAppRaterDisplayTime(OffsetDateTime.now().plusDays(AppRaterManager.DAYS_TO_FIRST_RATE_REQUEST))

        firebaseAnalyticsHelper.logSimpleEvent("DATA_MIGRATED_FROM_LEGACY_APP")
    }

    /**
     * Check if app version has changed and no previous version name was stored (which means update from legacy version).
     * Stores the current version name whenever it has changed.
     */
    private fun isUpdatedFromLegacyVersion(context: Context): Boolean {
        val newAppVersionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        val previousAppVersionName = preferences.getAppVersionName()
        if (newAppVersionName != previousAppVersionName) {
            preferences.saveAppVersionName(newAppVersionName)
            if (previousAppVersionName.isEmpty()) {
                return true
            }
        }
        return false
    }

    private fun activateLegacyUsersViaNotification(context: Context) {
        val intent = Intent(context, WelcomeActivity::class.java)
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        val title = context.getString(R.string.notification_app_update_title)
        val body = context.getString(R.string.notification_app_update_body)
        val notificationDisplayed = notificationHelper.showNotification(title, body, pendingIntent)
        // The time is saved only when the helper reports success, so a failed display leaves it
        // null and onReceive retries on the next broadcast.
        if (notificationDisplayed) {
            preferences.saveAppUpdateNotificationTime(OffsetDateTime.now())
            firebaseAnalyticsHelper.logSimpleEvent("APP_UPDATE_NOTIFICATION_DISPLAYED")
        }
    }
}
