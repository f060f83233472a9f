/*
 * Drives a help screen that checks and requests system settings the reminders depend on: ignoring
 * battery optimizations, drawing over other apps, exact alarms, exemption from hibernating unused
 * apps, and notification permission. Each request method builds a settings Intent for this
 * package, starts it from the calling fragment, shows a snackbar when no activity can handle it,
 * and usually logs an analytics event. Results come back to the fragment, which passes request and
 * result codes to the matching "ResultOk" check. Call onFragmentViewCreated before
 * askForOverlayPermission or stopCheckingOverlayPermissionState, and call setupPermissionLauncher
 * before requestNotificationPermission, because both set lateinit fields those methods use.
 */
package com.jalvivex.mealreminder.viewmodel

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.provider.Settings
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.content.PackageManagerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalvivex.mealreminder.R
import com.jalvivex.mealreminder.common.AppConfig
import com.jalvivex.mealreminder.extension.config
import com.jalvivex.mealreminder.helper.DateTimeHelper
import com.jalvivex.mealreminder.helper.FirebaseAnalyticsHelper
import com.jalvivex.mealreminder.helper.NotificationHelper
import com.jalvivex.mealreminder.helper.PreferenceManagerHelper
import com.jalvivex.mealreminder.helper.SystemSettingsHelper
import com.jalvivex.mealreminder.manager.MealAlarmManager
import com.jalvivex.mealreminder.view.activity.MainActivity
import com.google.android.material.snackbar.BaseTransientBottomBar.ANIMATION_MODE_FADE
import com.google.android.material.snackbar.Snackbar
import org.threeten.bp.OffsetDateTime
import java.util.ArrayList
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HelpViewModel @Inject constructor(
    private val systemSettingsHelper: SystemSettingsHelper,
    private val mealAlarmManager: MealAlarmManager,
    private val preferences: PreferenceManagerHelper,
    private val notificationHelper: NotificationHelper,
    private val firebaseAnalyticsHelper: FirebaseAnalyticsHelper
) : ViewModel() {

    /**
     * Set only by setupPermissionLauncher; requestNotificationPermission fails if it runs first.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<String>
    /**
     * Set by onFragmentViewCreated and bound to that fragment; the polling in
     * askForOverlayPermission posts this same instance, so removeCallbacks can cancel it.
     */
    private lateinit var checkOverlayPermissionRunnable: Runnable
    /**
     * Receives the unused-app restriction status from asyncCheckAppHibernationStatus, for
     * observers to read once the asynchronous query finishes.
     */
    val appHibernationStatusLiveData = MutableLiveData<Int>()

    // Manage overlay permission state variables
    private var checkOverlayPermissionRunCount = 0
    /**
     * Polling interval and limit together give the overlay check about 30 seconds: 30 checks, one
     * per 1000 ms.
     */
    private val OVERLAY_PERMISSION_STATE_CHECK_DELAY = 1000L
    private val OVERLAY_PERMISSION_STATE_CHECK_MAX_COUNT = 30
    private val checkOverlayPermissionHandler = Handler()


    /**
     * Builds the runnable for the overlay polling loop; it must run before any method that posts
     * or removes that runnable.
     */
    fun onFragmentViewCreated(fragment: Fragment) {
        checkOverlayPermissionRunnable = Runnable {
            closePermissionIntentWhenPermissionGranted(fragment)
        }
    }

    /**
     * Replaces every "{step}" in each header with its 1-based position in the list, so headers
     * reading "Step {step}" become "Step 1", "Step 2", "Step 3". An empty list changes nothing.
     */
    fun orderStepHeaders(headers: ArrayList<TextView>) {
        var headerNumber = 1
        headers.forEach {
            val text = it.text.toString().replace("{step}", headerNumber.toString())
            it.text = text
            headerNumber++
        }
    }

    fun isAppIgnoringBatteryOptimizations(): Boolean {
        return systemSettingsHelper.isAppIgnoringBatteryOptimizations()
    }

    /**
     * Opens the system dialog that asks the user to exempt this package from battery optimization;
     * the result comes back through the fragment's onActivityResult with this request code.
     */
    fun ignoreBatteryOptimization(fragment: Fragment) {
        val intent = Intent().apply {
            action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
            data = Uri.parse("package:${fragment.requireContext().packageName}")
        }
        try {
            fragment.startActivityForResult(
                intent,
                systemSettingsHelper.IGNORE_BATTERY_OPTIMIZATIONS_REQUEST_CODE
            )
        } catch (e: ActivityNotFoundException) {
            showSnackbar(
                fragment, R.string.action_request_ignore_battery_optimizations_not_found,
                Snackbar.LENGTH_LONG
            )
        }
        // Logged whether or not the settings screen opened.
        firebaseAnalyticsHelper.logSelectContentEvent(
            "BUTTON",
            "Help:IgnoreBatteryOptimization",
            "IgnoreBatteryOptimization"
        )
    }

    /**
     * Both parts must hold: a RESULT_OK carrying another request's code, or this code with any
     * other result, gives false.
     */
    fun isIgnoreBatteryOptimizationResultOk(requestCode: Int, resultCode: Int): Boolean {
        return resultCode == RESULT_OK
                && requestCode == systemSettingsHelper.IGNORE_BATTERY_OPTIMIZATIONS_REQUEST_CODE
    }

    fun isDisplayOverOtherAppsPermissionGranted(): Boolean {
        return systemSettingsHelper.isDisplayOverOtherAppsPermissionGranted()
    }

    /**
     * Opens the overlay settings page for this package and starts polling the permission state,
     * because that page may not report back when the user flips the switch. The first check runs
     * 1000 ms after the page opens.
     */
    fun askForOverlayPermission(fragment: Fragment) {
        val intent = Intent().apply {
            action = Settings.ACTION_MANAGE_OVERLAY_PERMISSION
            data = Uri.parse("package:${fragment.requireContext().packageName}")
        }
        try {
            fragment.startActivityForResult(
                intent,
                systemSettingsHelper.MANAGE_OVERLAY_PERMISSION_REQUEST_CODE
            )
            // Only posted after the settings activity started; when it cannot start, no polling
            // begins.
            checkOverlayPermissionHandler.postDelayed(
                checkOverlayPermissionRunnable,
                OVERLAY_PERMISSION_STATE_CHECK_DELAY
            )
        } catch (e: ActivityNotFoundException) {
            showSnackbar(
                fragment, R.string.action_manage_overlay_permission_not_found,
                Snackbar.LENGTH_LONG
            )
        }
        firebaseAnalyticsHelper.logSelectContentEvent(
            "BUTTON",
            "Help:GrantOverlayPermission",
            "GrantOverlayPermission"
        )
    }

    fun isManageOverlayPermissionResultOk(requestCode: Int, resultCode: Int): Boolean {
        return resultCode == RESULT_OK
                && requestCode == systemSettingsHelper.MANAGE_OVERLAY_PERMISSION_REQUEST_CODE
    }

    /**
     * Runs on each tick of the overlay polling loop. When the permission is granted it relaunches
     * MainActivity in a cleared new task, which leaves the settings page, and passes
     * SHOW_HELP_SCREEN as true. Otherwise it reposts itself until the counter reaches the limit.
     */
    private fun closePermissionIntentWhenPermissionGranted(fragment: Fragment) {
        // On versions before M this returns at once without reposting, so polling ends after one
        // tick.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }
        // A grant ends the loop without resetting the counter; only
        // stopCheckingOverlayPermissionState resets it.
        if (systemSettingsHelper.isDisplayOverOtherAppsPermissionGranted()) {
            fragment.startActivity(
                Intent(
                    fragment.requireActivity(),
                    MainActivity::class.java
                )
                    .putExtra("SHOW_HELP_SCREEN", true)
                    .addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
            )
        } else if (++checkOverlayPermissionRunCount < OVERLAY_PERMISSION_STATE_CHECK_MAX_COUNT) {
            // The counter is incremented before the comparison, so ticks 1 through 29 repost and
            // tick 30 stops, giving at most 30 checks per polling run.
            checkOverlayPermissionHandler.postDelayed(
                checkOverlayPermissionRunnable, OVERLAY_PERMISSION_STATE_CHECK_DELAY
            )
        }
    }

    /**
     * Cancels any pending tick and resets the counter so the next askForOverlayPermission gets the
     * full 30 checks.
     */
    fun stopCheckingOverlayPermissionState() {
        checkOverlayPermissionHandler.removeCallbacks(checkOverlayPermissionRunnable)
        checkOverlayPermissionRunCount = 0
    }

    fun isScheduleExactAlarmsPermissionGranted(): Boolean {
        return systemSettingsHelper.isScheduleExactAlarmsPermissionGranted()
    }

    /**
     * Opens the exact-alarm settings page for this package, with the same snackbar fallback and
     * analytics logging as the other requests.
     */
    fun askForScheduleExactAlarmsPermission(fragment: Fragment) {
        val intent = Intent().apply {
            action = Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
            data = Uri.parse("package:${fragment.requireContext().packageName}")
        }
        try {
            fragment.startActivityForResult(
                intent,
                systemSettingsHelper.SCHEDULE_EXACT_ALARMS_REQUEST_CODE
            )
        } catch (e: ActivityNotFoundException) {
            showSnackbar(
                fragment, R.string.action_request_schedule_exact_alarm_not_found,
                Snackbar.LENGTH_LONG
            )
        }
        firebaseAnalyticsHelper.logSelectContentEvent(
            "BUTTON",
            "Help:RequestScheduleExactAlarm",
            "RequestScheduleExactAlarm"
        )
    }

    fun isScheduleExactAlarmsResultOk(requestCode: Int, resultCode: Int): Boolean {
        return resultCode == RESULT_OK
                && requestCode == systemSettingsHelper.SCHEDULE_EXACT_ALARMS_REQUEST_CODE
    }

    /**
     * Queries the unused-app restriction status and publishes it to appHibernationStatusLiveData.
     */
    fun asyncCheckAppHibernationStatus(fragment: Fragment) {
        val context = fragment.requireContext()
        val appRestrictionsStatusFuture = PackageManagerCompat.getUnusedAppRestrictionsStatus(context)
        // The listener runs on the main thread after the future completes, so get() returns at
        // once and does not block.
        appRestrictionsStatusFuture.addListener(
            {
                val appRestrictionsStatus = appRestrictionsStatusFuture.get()
                onAppHibernationStatusResult(appRestrictionsStatus)
            },
            ContextCompat.getMainExecutor(context)
        )
    }

    /**
     * postValue hands the value to the main thread, where observers receive it.
     */
    private fun onAppHibernationStatusResult(appRestrictionsStatus: Int) {
        appHibernationStatusLiveData.postValue(appRestrictionsStatus)
    }

    /**
     * The Intent comes from IntentCompat, which builds the right unused-app restrictions screen
     * for the running platform; no analytics event is logged here, unlike the other requests.
     */
    fun askToDisableAppHibernationRestrictions(fragment: Fragment) {
        val intent = IntentCompat.createManageUnusedAppRestrictionsIntent(
            fragment.requireContext(),
            fragment.requireContext().packageName
        )
        try {
            fragment.startActivityForResult(
                intent,
                systemSettingsHelper.DISABLE_APP_HIBERNATION_REQUEST_CODE
            )
        } catch (e: ActivityNotFoundException) {
            showSnackbar(
                fragment, R.string.action_app_hibernation_permission_not_found,
                Snackbar.LENGTH_LONG
            )
        }
    }

    fun isDisableAppHibernationResultOk(requestCode: Int, resultCode: Int): Boolean {
        return resultCode == RESULT_OK
                && requestCode == systemSettingsHelper.DISABLE_APP_HIBERNATION_REQUEST_CODE
    }

    fun areNotificationsEnabled(): Boolean {
        return notificationHelper.areNotificationsEnabled()
    }

    /**
     * Registers the permission request callback. registerForActivityResult must be called before
     * the fragment reaches the STARTED state, so call this early in the fragment's lifecycle.
     */
    fun setupPermissionLauncher(fragment: Fragment) {
        permissionLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { permissionGranted ->
            if (!permissionGranted) {
                // A denial only shows a snackbar; nothing is stored, and a grant shows nothing.
                val view = fragment.requireView()
                Snackbar.make(
                    view,
                    fragment.getString(R.string.help_notification_permission_not_allowed),
                    Snackbar.LENGTH_LONG
                ).setAnimationMode(ANIMATION_MODE_FADE)
                    .config(fragment.requireContext())
                    .show()
            }
        }
    }

    /**
     * Uses the launcher registered in setupPermissionLauncher; the outcome goes to that callback.
     */
    fun requestNotificationPermission() {
        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * Opens the battery-saver tips page in a browser and counts the visit.
     */
    fun displayTips(fragment: Fragment) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(AppConfig.batterySaverTipsUrl)
        }
        try {
            fragment.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showSnackbar(
                fragment, R.string.web_browser_not_found,
                Snackbar.LENGTH_SHORT
            )
        }
        // The counter grows even when no browser could open the page; sendHelpRequest reports its
        // value.
        preferences.increaseReadDeviceSettingsTipsCounter()
        firebaseAnalyticsHelper.logSelectContentEvent(
            "BUTTON",
            "Help:ReadTips",
            "ReadTips"
        )
    }

    /**
     * Builds a plain-text diagnostic report from two string templates by replacing placeholders,
     * then offers it to an email app via a chooser. Placeholders with no data source are filled
     * with the "not available" string, and any placeholder missing from the template is skipped.
     */
    fun sendHelpRequest(fragment: Fragment) {
        val content = (fragment.getString(R.string.help_request_content) +
                fragment.getString(R.string.help_request_app_report))
                    .replace("{brand}", Build.BRAND)
                    .replace("{device}", Build.DEVICE)
                    .replace("{model}", Build.MODEL)
                    .let { resultText ->
                        fragment.resources.displayMetrics?.let {
                            // With density 3.0 at 1080x2400 and 480 dpi, this writes "xxhdpi
                            // (3.0)", "1080x2400" and "480dpi".
                            resultText.replace(
                                "{density}",
                                "${getDensityName(it.density)} (${it.density})"
                            )
                                .replace("{resolution}", "${it.widthPixels}x${it.heightPixels}")
                                .replace("{dpi}", "${it.densityDpi}dpi")
                        } ?: resultText
                    }
                    .replace("{product}", Build.PRODUCT)
                    .replace("{sdk}", "${Build.VERSION.SDK_INT}")
                    .replace("{release}", Build.VERSION.RELEASE)
                    .replace("{incremental}", Build.VERSION.INCREMENTAL)
                    .let { resultText ->
                        fragment.requireContext().packageManager?.let { pm ->
                            // Any failure while reading package details keeps the text unchanged
                            try {
                                // The flags argument 0 asks for basic package info only, which
                                // includes the version name and the install and update times in
                                // epoch milliseconds.
                                val pInfo = pm.getPackageInfo(fragment.requireContext().packageName, 0)
                                resultText.replace("{app_version}", pInfo.versionName)
                                    .replace(
                                        "{install_date}",
                                        DateTimeHelper.fromMilliseconds(pInfo.firstInstallTime)
                                            .toString()
                                    )
                                    .replace(
                                        "{last_update_date}",
                                        DateTimeHelper.fromMilliseconds(pInfo.lastUpdateTime)
                                            .toString()
                                    )
                            } catch (e: Exception) {
                                // The let then returns null, and the elvis below falls back to the
                                // text without app details.
                                null
                            }
                        } ?: resultText
                    }
                    .let {
                        val naString = fragment.getString(R.string.help_request_value_not_available)
                        // These settings checks run only from M onward; older versions report the
                        // "not available" string.
                        val batteryOptStatus = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            systemSettingsHelper.isAppIgnoringBatteryOptimizations().toString()
                        } else {
                            naString
                        }
                        val displayOverOtherAppsStatus =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                systemSettingsHelper.isDisplayOverOtherAppsPermissionGranted()
                                    .toString()
                            } else {
                                naString
                            }
                        it
                            .replace("{battery_optimization_status}", batteryOptStatus)
                            .replace("{display_over_other_apps}", displayOverOtherAppsStatus)
                            .replace(
                                "{read_device_settings_tips_counter}",
                                preferences.getReadDeviceSettingsTipsCounter().toString()
                            )
                            .replace(
                                "{last_past_meal_alarm_status}",
                                mealAlarmManager.getLastPastMealAlarmStatus()?.toString() ?: naString
                            )
                            .replace(
                                "{last_past_meal_alarm_date}",
                                mealAlarmManager.getLastPastMealAlarmTime()?.toString() ?: naString
                            )
                            .replace(
                                "{subsequent_meal_alarm_date}",
                                mealAlarmManager.getSubsequentMealAlarmTime()?.toString() ?: naString
                            )
                            .replace("{date_of_report}", OffsetDateTime.now().toString())
                    }
        // EXTRA_EMAIL takes an array of addresses, so the single configured address is wrapped in
        // one.
        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(AppConfig.authorEmail))
            putExtra(
                Intent.EXTRA_SUBJECT,
                fragment.getString(R.string.help_request_subject)
            )
            putExtra(Intent.EXTRA_TEXT, content)
            // The text/plain type lets the chooser offer email clients and other apps that accept
            // shared text.
            type = "text/plain"
        }
        // createChooser makes the picker appear every time instead of a remembered default; the
        // snackbar covers devices where nothing can handle the send.
        try {
            fragment.startActivity(
                Intent.createChooser(
                    sendIntent,
                    fragment.getString(R.string.send_email_chooser)
                )
            )
        } catch (e: ActivityNotFoundException) {
            showSnackbar(
                fragment, R.string.send_email_no_client,
                Snackbar.LENGTH_SHORT
            )
        }
        firebaseAnalyticsHelper.logSelectContentEvent(
            "BUTTON",
            "Help:SendHelpRequest",
            "SendHelpRequest"
        )
    }

    /**
     * Shared fallback message; requireView throws if the fragment has no view, so call this only
     * while the view exists.
     */
    private fun showSnackbar(fragment: Fragment, @StringRes textRes: Int, length: Int) {
        Snackbar.make(
            fragment.requireView(), fragment.getString(textRes), length
        ).setAnimationMode(ANIMATION_MODE_FADE)
            .config(fragment.requireContext())
            .show()
    }

    /**
     * Maps the display density scale to its bucket name, taking the highest bucket whose threshold
     * it meets: 2.625 gives "xhdpi", 1.5 gives "hdpi", and 0.75 falls below 1.0 and gives "ldpi".
     */
    private fun getDensityName(density: Float): String {
        return when {
            density >= 4.0 -> "xxxhdpi"
            density >= 3.0 -> "xxhdpi"
            density >= 2.0 -> "xhdpi"
            density >= 1.5 -> "hdpi"
            density >= 1.0 -> "mdpi"
            else -> "ldpi"
        }
    }
}
