/*
 * Decides whether the app should warn the user that its alarms may be blocked. It combines three
 * system checks (battery optimization exemption, drawing over other apps, exact alarm scheduling)
 * with the next-warning time stored in PreferenceManagerHelper. Each check applies only from the
 * Android version that has that restriction, so older devices never count as needing it.
 */
package com.jalvivex.mealreminder.helper

import android.app.AlarmManager
import android.content.Context
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import javax.inject.Inject
import org.threeten.bp.OffsetDateTime

// Functions related to permissions and battery usage.
class SystemSettingsHelper @Inject constructor(
    private val context: Context,
    private val preferences: PreferenceManagerHelper,
    private val alarmManager: AlarmManager,
) {

    val IGNORE_BATTERY_OPTIMIZATIONS_REQUEST_CODE = 1
    val MANAGE_OVERLAY_PERMISSION_REQUEST_CODE = 2
    val SCHEDULE_EXACT_ALARMS_REQUEST_CODE = 3
    val DISABLE_APP_HIBERNATION_REQUEST_CODE = 4

    /**
     * True only when at least one permission is missing and now is after the saved warning time;
     * with nothing saved that time is OffsetDateTime.MIN, so the warning is due, and saving a
     * future time holds it back until that time passes.
     */
    fun isBlockedAlarmWarningNeeded() =
        (isIgnoringBatteryOptimizationsPermissionNeeded()
                || isDisplayOverOtherAppsPermissionNeeded()
                || isScheduleExactAlarmsPermissionNeeded())
                && OffsetDateTime.now().isAfter(preferences.getBatteryOptimizationWarningTime())

    /**
     * Battery optimization exemptions exist from API 23 (M), so earlier versions never need this
     * permission.
     */
    private fun isIgnoringBatteryOptimizationsPermissionNeeded() =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isAppIgnoringBatteryOptimizations()

    private fun isDisplayOverOtherAppsPermissionNeeded() =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isDisplayOverOtherAppsPermissionGranted()

    /**
     * Exact alarm permission exists from API 31 (S), which also guards the canScheduleExactAlarms
     * call.
     */
    private fun isScheduleExactAlarmsPermissionNeeded() =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !isScheduleExactAlarmsPermissionGranted()

    // Checks if the app is exempt from battery optimizations (doze and app standby)
    fun isAppIgnoringBatteryOptimizations(): Boolean {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isIgnoringBatteryOptimizations(context.packageName)
    }

    fun isDisplayOverOtherAppsPermissionGranted(): Boolean {
        if (Settings.canDrawOverlays(context)) {
            return true
        }
        return false
    }

    fun isScheduleExactAlarmsPermissionGranted(): Boolean {
        // AlarmManager.canScheduleExactAlarms exists only on API 31 and later, so callers outside
        // isScheduleExactAlarmsPermissionNeeded must check the version first.
        if (alarmManager.canScheduleExactAlarms()) {
            return true
        }
        return false
    }
}
