/*
 * Stores and reads the app's settings, counters and timestamps in the default SharedPreferences,
 * using each Preference constant's name as its key. Getters read straight from the preferences
 * with a fixed default, while every save method writes through one shared Editor and commits with
 * apply(), which persists in the background. Date-times are saved as text produced by
 * OffsetDateTimeConverter and read back with OffsetDateTime.parse, and a time of day is saved as
 * an Int count of seconds. The legacy readers take raw key strings, so callers can read old
 * values, clear the file and then write them back with migrateLegacyPreferences.
 */
package com.jalvivex.mealreminder.helper

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.jalvivex.mealreminder.model.entity.type.converter.OffsetDateTimeConverter
import javax.inject.Inject
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime

class PreferenceManagerHelper @Inject constructor(
    context: Context
) {
    /**
     * The app-wide default preferences file, so any other code reading the default preferences
     * sees these same keys and values.
     */
    private val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    /**
     * Created once and reused by every save method; each apply() commits whatever puts are pending
     * on this editor at that moment.
     */
    private val sharedPreferencesEditor: SharedPreferences.Editor = sharedPreferences.edit()

    /**
     * Constant names are the stored keys, so renaming a constant makes its saved value unreachable
     * under the new name.
     */
    enum class Preference {
        // App preferences:
        ONBOARDING_COMPLETED,
        APP_VERSION_NAME,
        APP_UPDATE_NOTIFICATION_TIME,
        APP_LAST_ACTIVE_TIME,
        MEAL_ALARM_SCHEDULE_DAY_START_TIME,
        MEAL_ALARM_TODAY_START_TIME,
        AD_LAST_DISPLAY_TIME,
        REWARDED_VIDEO_AD_BONUS_END_TIME,
        BATTERY_OPTIMIZATION_WARNING_TIME,
        APP_RATER_DISPLAY_TIME,
        REMOVE_ADS_INFO_DISPLAY_TIME,
        READ_DEVICE_SETTINGS_TIPS_COUNTER,
        UNITS_SYSTEM,
        MISSED_ALARM_DETECTED,
        // Premium version preferences
        UPGRADE_TO_PREMIUM,
        REMOVE_ADS,
        EDIT_MEALS,
        // Meal alarm notification setting
        MEAL_ALARM_NOTIFICATION_CONTINUOUS,
        // Smart alarm notification setting
        SMART_ALARM_POSTPONING_ENABLED,
        // Water reminder settings
        WATER_REMINDER_ENABLED,
        WATER_REMINDER_DAILY_GOAL,
        WATER_REMINDER_FREQUENCY,
        // Notification settings:
        NOTIFICATION_SETTINGS_VIBRATION_ENABLED,
        NOTIFICATION_SETTINGS_SOUND_ENABLED,
        NOTIFICATION_SETTINGS_SOUND_VOLUME,
        NOTIFICATION_SETTINGS_SOUND_CUSTOM,
        NOTIFICATION_SETTINGS_SOUND_CUSTOM_URI,
        NOTIFICATION_SETTINGS_SOUND_RESET,
        // Help options
        READ_PRIVACY_POLICY,
        PERSONALIZED_ADS_CONSENT,
        ALARM_ISSUES,
        SEND_IDEAS,
        HELP_TRANSLATE,
        PREMIUM_VERSION_NOTIFICATION
    }

    enum class PersonalizationConsentStatus() {
        PERSONALIZED,
        NON_PERSONALIZED
    }

    /**
     * Defaults to false, so a fresh install counts as not onboarded.
     */
    fun isOnboardingCompleted(): Boolean {
        return sharedPreferences.getBoolean(Preference.ONBOARDING_COMPLETED.name, false)
    }

    fun saveOnboardingCompleted(state: Boolean) {
        sharedPreferencesEditor.putBoolean(Preference.ONBOARDING_COMPLETED.name, state).apply()
    }

    fun getAppVersionName(): String {
        // Returns an empty string when nothing was saved; the non-null default is what the !!
        // relies on.
        return sharedPreferences.getString(Preference.APP_VERSION_NAME.name, "")!!
    }

    fun saveAppVersionName(versionName: String) {
        sharedPreferencesEditor.putString(Preference.APP_VERSION_NAME.name, versionName).apply()
    }

    fun getAppUpdateNotificationTime(): OffsetDateTime? {
        val appUpdateNotificationTime = sharedPreferences.getString(Preference.APP_UPDATE_NOTIFICATION_TIME.name, "")
        // A missing or empty value yields null; any other text is parsed as an ISO-8601 offset
        // date-time, and parse throws if the text is malformed.
        return if (appUpdateNotificationTime.isNullOrEmpty()) null else OffsetDateTime.parse(appUpdateNotificationTime)
    }

    fun saveAppUpdateNotificationTime(dateTime: OffsetDateTime) {
        // The converter's output is what getAppUpdateNotificationTime later feeds to
        // OffsetDateTime.parse, so the two must stay compatible.
        val offsetDateTimeConverter = OffsetDateTimeConverter()
        sharedPreferencesEditor.putString(Preference.APP_UPDATE_NOTIFICATION_TIME.name, offsetDateTimeConverter.toISO8601String(dateTime)).apply()
    }

    fun getAppLastActiveTime(): OffsetDateTime? {
        val appLastActiveTime = sharedPreferences.getString(Preference.APP_LAST_ACTIVE_TIME.name, "")
        return if (appLastActiveTime.isNullOrEmpty()) null else OffsetDateTime.parse(appLastActiveTime)
    }

    fun saveAppLastActiveTime(dateTime: OffsetDateTime) {
        val offsetDateTimeConverter = OffsetDateTimeConverter()
        sharedPreferencesEditor.putString(Preference.APP_LAST_ACTIVE_TIME.name, offsetDateTimeConverter.toISO8601String(dateTime)).apply()
    }

    fun getMealAlarmScheduleDayStartTime(): LocalTime {
        val scheduleDayStartTimeSecondOfDay = sharedPreferences.getInt(Preference.MEAL_ALARM_SCHEDULE_DAY_START_TIME.name, 0)
        // The stored value is seconds since midnight, so 06:30 is 6*3600 + 30*60 = 23400, and the
        // default 0 gives midnight; ofSecondOfDay throws for values outside 0..86399.
        return LocalTime.ofSecondOfDay(scheduleDayStartTimeSecondOfDay.toLong())
    }

    fun saveMealAlarmScheduleDayStartTime(time: LocalTime) {
        // toSecondOfDay drops any fraction of a second, so a time read back has whole seconds
        // only.
        sharedPreferencesEditor.putInt(Preference.MEAL_ALARM_SCHEDULE_DAY_START_TIME.name, time.toSecondOfDay())
                    .apply()
    }

    fun getMealAlarmTodayStartTime(): OffsetDateTime? {
        val mealAlarmTodayStartTime = sharedPreferences.getString(Preference.MEAL_ALARM_TODAY_START_TIME.name, "")
        // Null means no start time has been saved for the current day yet.
        return if (mealAlarmTodayStartTime.isNullOrEmpty()) null else OffsetDateTime.parse(mealAlarmTodayStartTime)
    }

    fun saveMealAlarmTodayStartTime(dateTime: OffsetDateTime) {
        val offsetDateTimeConverter = OffsetDateTimeConverter()
        sharedPreferencesEditor.putString(Preference.MEAL_ALARM_TODAY_START_TIME.name, offsetDateTimeConverter.toISO8601String(dateTime)).apply()
    }

    fun isSmartAlarmPostponingEnabled(): Boolean {
        // Defaults to true, so postponing stays on until it is switched off.
        return sharedPreferences.getBoolean(Preference.SMART_ALARM_POSTPONING_ENABLED.name, true)
    }

    fun saveSmartAlarmPostponingEnabled(isEnabled: Boolean) {
        sharedPreferencesEditor.putBoolean(Preference.SMART_ALARM_POSTPONING_ENABLED.name, isEnabled).apply()
    }

    fun isWaterReminderEnabled(): Boolean {
        // Defaults to true, so the water reminder counts as on until it is switched off.
        return sharedPreferences.getBoolean(Preference.WATER_REMINDER_ENABLED.name, true)
    }

    fun saveWaterReminderEnabled(isEnabled: Boolean) {
        sharedPreferencesEditor.putBoolean(Preference.WATER_REMINDER_ENABLED.name, isEnabled).apply()
    }

    fun getWaterReminderDailyGoal(): Int {
        // Returns 0 when no goal has been saved.
        return sharedPreferences.getInt(Preference.WATER_REMINDER_DAILY_GOAL.name, 0)
    }

    fun saveWaterReminderDailyGoal(volume: Int) {
        sharedPreferencesEditor.putInt(Preference.WATER_REMINDER_DAILY_GOAL.name, volume).apply()
    }

    val unitsSystem: String? get() {
        // Null when nothing was saved, which lets callers tell an unset value apart from a chosen
        // one.
        return sharedPreferences.getString(Preference.UNITS_SYSTEM.name, null)
    }

    fun saveUnitsSystem(units: String) {
        sharedPreferencesEditor.putString(Preference.UNITS_SYSTEM.name, units).apply()
    }

    fun getPremiumVersionNotification(): Boolean {
        return sharedPreferences.getBoolean(Preference.PREMIUM_VERSION_NOTIFICATION.name, false)
    }

    fun savePremiumVersionNotification(notificationOn:Boolean) {
        sharedPreferencesEditor.putBoolean(Preference.PREMIUM_VERSION_NOTIFICATION.name, notificationOn).apply()
    }

    // Notification settings
    val isSoundEnabled: Boolean get() {
        // Defaults to true; this class writes this key only in migrateLegacyPreferences.
        return sharedPreferences.getBoolean(Preference.NOTIFICATION_SETTINGS_SOUND_ENABLED.name, true)
    }

    val isVibrationEnabled: Boolean get() {
        // Defaults to true; this class writes this key only in migrateLegacyPreferences.
        return sharedPreferences.getBoolean(Preference.NOTIFICATION_SETTINGS_VIBRATION_ENABLED.name, true)
    }

    fun isMealAlarmContinuous(): Boolean {
        // Defaults to true; this class writes this key only in migrateLegacyPreferences.
        return sharedPreferences.getBoolean(Preference.MEAL_ALARM_NOTIFICATION_CONTINUOUS.name, true)
    }

    fun getCustomAlarmSoundUri(): String? {
        return sharedPreferences.getString(Preference.NOTIFICATION_SETTINGS_SOUND_CUSTOM_URI.name, null)
    }

    fun saveCustomAlarmSoundUri(uri: String?) {
        // With SharedPreferences, putting a null string removes the key, so getCustomAlarmSoundUri
        // then returns null again.
        sharedPreferencesEditor.putString(Preference.NOTIFICATION_SETTINGS_SOUND_CUSTOM_URI.name, uri).apply()
    }

    val adLastDisplayTime: OffsetDateTime? get() {
        val adLastDisplayTime = sharedPreferences.getString(Preference.AD_LAST_DISPLAY_TIME.name, "")
        // Null when no ad display time has been saved.
        return if (adLastDisplayTime.isNullOrEmpty()) null else OffsetDateTime.parse(adLastDisplayTime)
    }

    fun saveAdLastDisplayTime(dateTime: OffsetDateTime) {
        val offsetDateTimeConverter = OffsetDateTimeConverter()
        sharedPreferencesEditor.putString(Preference.AD_LAST_DISPLAY_TIME.name, offsetDateTimeConverter.toISO8601String(dateTime)).apply()
    }

    val rewardedVideoAdBonusEndTime: OffsetDateTime? get() {
        val adLastDisplayTime = sharedPreferences.getString(Preference.REWARDED_VIDEO_AD_BONUS_END_TIME.name, "")
        // Null when no bonus end time has been saved.
        return if (adLastDisplayTime.isNullOrEmpty()) null else OffsetDateTime.parse(adLastDisplayTime)
    }

    fun saveRewardedVideoAdBonusEndTime(dateTime: OffsetDateTime) {
        val offsetDateTimeConverter = OffsetDateTimeConverter()
        sharedPreferencesEditor.putString(Preference.REWARDED_VIDEO_AD_BONUS_END_TIME.name, offsetDateTimeConverter.toISO8601String(dateTime)).apply()
    }

    fun getBatteryOptimizationWarningTime(): OffsetDateTime {
        val batteryOptimizationWarningTime = sharedPreferences.getString(Preference.BATTERY_OPTIMIZATION_WARNING_TIME.name, "")

        // Returns OffsetDateTime.MIN instead of null, so a check of whether now is after this time
        // passes when nothing was saved, as isBlockedAlarmWarningNeeded relies on.
        return if (batteryOptimizationWarningTime.isNullOrEmpty())
            OffsetDateTime.MIN
        else OffsetDateTime.parse(batteryOptimizationWarningTime)
    }

    fun saveBatteryOptimizationWarningTime(dateTime: OffsetDateTime) {
        val offsetDateTimeConverter = OffsetDateTimeConverter()
        sharedPreferencesEditor.putString(Preference.BATTERY_OPTIMIZATION_WARNING_TIME.name, offsetDateTimeConverter.toISO8601String(dateTime)).apply()
    }

    fun getAppRaterDisplayTime(): OffsetDateTime {
        val appRaterDisplayTime = sharedPreferences.getString(Preference.APP_RATER_DISPLAY_TIME.name, "")

        // Returns OffsetDateTime.MIN when unset, so any later time counts as after it.
        return if (appRaterDisplayTime.isNullOrEmpty())
            OffsetDateTime.MIN
        else OffsetDateTime.parse(appRaterDisplayTime)
    }

    fun saveAppRaterDisplayTime(dateTime: OffsetDateTime) {
        val offsetDateTimeConverter = OffsetDateTimeConverter()
        sharedPreferencesEditor.putString(Preference.APP_RATER_DISPLAY_TIME.name, offsetDateTimeConverter.toISO8601String(dateTime)).apply()
    }

    fun getRemoveAdsInfoDisplayTime(): OffsetDateTime? {
        val removeAdsInfoDisplayTime = sharedPreferences.getString(Preference.REMOVE_ADS_INFO_DISPLAY_TIME.name, "")
        // Null when no display time has been saved.
        return if (removeAdsInfoDisplayTime.isNullOrEmpty()) null else OffsetDateTime.parse(removeAdsInfoDisplayTime)
    }

    fun saveRemoveAdsInfoDisplayTime(dateTime: OffsetDateTime) {
        val offsetDateTimeConverter = OffsetDateTimeConverter()
        sharedPreferencesEditor.putString(Preference.REMOVE_ADS_INFO_DISPLAY_TIME.name, offsetDateTimeConverter.toISO8601String(dateTime)).apply()
    }

    fun getReadDeviceSettingsTipsCounter(): Int {
        return sharedPreferences.getInt(Preference.READ_DEVICE_SETTINGS_TIPS_COUNTER.name, 0)
    }

    fun increaseReadDeviceSettingsTipsCounter() {
        // Reads the current count, which is 0 when unset, and stores it plus one, so the first
        // call stores 1.
        sharedPreferencesEditor.putInt(Preference.READ_DEVICE_SETTINGS_TIPS_COUNTER.name, (getReadDeviceSettingsTipsCounter() + 1)).apply()
    }

    fun isMissedAlarmDetected(): Boolean {
        // Defaults to false until a missed alarm is recorded.
        return sharedPreferences.getBoolean(Preference.MISSED_ALARM_DETECTED.name, false)
    }

    fun saveMissedAlarmDetected(state: Boolean) {
        sharedPreferencesEditor.putBoolean(Preference.MISSED_ALARM_DETECTED.name, state).apply()
    }

    fun convertBooleanToLong(key: String, defaultValue: Boolean): Long {
        // Maps a stored boolean to 1 or 0, using defaultValue when the key is absent;
        // SharedPreferences throws ClassCastException if the key holds a value of another type.
        return if (sharedPreferences.getBoolean(key, defaultValue)) 1 else 0
    }

    fun getLegacyStringPreference(key: String): String {
        // Reads a raw key rather than a Preference name and returns an empty string when it is
        // absent.
        return sharedPreferences.getString(key, "")!!
    }

    fun getLegacyBooleanPreference(key: String): Boolean {
        // Returns false when the key is absent.
        return sharedPreferences.getBoolean(key, false)
    }

    fun getLegacyIntPreference(key: String): Int {
        // Returns 0 when the key is absent.
        return sharedPreferences.getInt(key, 0)
    }

    fun getLegacyLongPreference(key: String): Long {
        // Returns 0 when the key is absent.
        return sharedPreferences.getLong(key, 0)
    }

    fun clearLegacyPreferences() {
        // Removes every key in the default file, not only legacy ones, so legacy values must be
        // read first and migrateLegacyPreferences called afterwards, or the migrated values are
        // wiped too.
        sharedPreferencesEditor.clear().apply()
    }

    fun migrateLegacyPreferences(isSoundEnabled: Boolean, isVibrationEnabled: Boolean, isMealAlarmContinuous: Boolean) {
        // Writes all three notification settings in a single apply(), so they are committed
        // together.
        sharedPreferencesEditor
            .putBoolean(Preference.NOTIFICATION_SETTINGS_SOUND_ENABLED.name, isSoundEnabled)
            .putBoolean(Preference.NOTIFICATION_SETTINGS_VIBRATION_ENABLED.name, isVibrationEnabled)
            .putBoolean(Preference.MEAL_ALARM_NOTIFICATION_CONTINUOUS.name, isMealAlarmContinuous)
            .apply()
    }
}
