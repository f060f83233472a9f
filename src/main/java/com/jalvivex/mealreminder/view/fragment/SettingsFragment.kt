/*
 * Runs the app's settings screen, which is built from a preference XML resource and reacts both to
 * stored preference changes and to clicks on preference rows. Dagger fills the injected helpers in
 * onAttach. The change listener is registered in onResume and removed in onPause, so changes are
 * handled only while the screen is in front. Sound, vibration, alarm mode, units and water
 * reminder changes are logged to analytics; units and water reminder changes also update the daily
 * goal row or the water alarm. Picking a custom alarm sound runs a chain: permission check,
 * permission result, ringtone picker, activity result, saved URI, refreshed summary.
 */
package com.jalvivex.mealreminder.view.fragment

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

import com.appodeal.consent.ConsentManager
import com.appodeal.consent.ConsentStatus
import com.jalvivex.mealreminder.common.AppConfig
import com.jalvivex.mealreminder.extension.config
import com.jalvivex.mealreminder.helper.FirebaseAnalyticsHelper
import com.jalvivex.mealreminder.helper.MediaPlayerHelper
import com.jalvivex.mealreminder.helper.PreferenceManagerHelper
import com.jalvivex.mealreminder.helper.UnitsSystemHelper
import com.jalvivex.mealreminder.manager.AdsManager
import com.jalvivex.mealreminder.manager.WaterAlarmManager
import com.jalvivex.mealreminder.view.activity.MainActivity
import com.jalvivex.mealreminder.view.component.EditIntegerWithUnitsPreference
import com.jalvivex.mealreminder.R
import com.google.android.material.snackbar.Snackbar

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

/**
 * Preference screen that also supplies Dagger's injector to its children and listens to the shared
 * preferences behind its rows.
 */
class SettingsFragment : PreferenceFragmentCompat(),
    HasAndroidInjector,
    SharedPreferences.OnSharedPreferenceChangeListener {

    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var firebaseAnalyticsHelper: FirebaseAnalyticsHelper

    @Inject
    lateinit var mediaPlayerHelper: MediaPlayerHelper

    @Inject
    lateinit var preferences: PreferenceManagerHelper

    @Inject
    lateinit var unitsSystemHelper: UnitsSystemHelper

    @Inject
    lateinit var waterAlarmManager: WaterAlarmManager

    /**
     * Request code matched in onActivityResult to recognise the ringtone picker's result.
     */
    private val CHOOSE_CUSTOM_ALARM_REQUEST = 1

    /**
     * Request code matched in onRequestPermissionsResult; it is used for both READ_MEDIA_AUDIO and
     * READ_EXTERNAL_STORAGE.
     */
    private val PERMISSION_READ_EXTERNAL_STORAGE_REQUEST_CODE = 10

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so every lateinit field is set before
        // onViewCreated and onResume use it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()
        // Registered here and removed in onPause, so the listener is only live while the fragment
        // is resumed.
        preferenceScreen.sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
        // While this screen is shown, the hardware volume keys change the notification stream, the
        // one set by the sound volume row.
        setVolumeControlStream()
        // Refreshed on every resume, so the summary shows the stored sound even after it was
        // changed elsewhere.
        displaySoundTitle()
        firebaseAnalyticsHelper.setCurrentScreen("Settings", javaClass.simpleName)
    }

    override fun onPause() {
        super.onPause()
        preferenceScreen.sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // The whole hierarchy comes from R.xml.preferences; rootKey is not used, so every row
        // lives on one screen.
        addPreferencesFromResource(R.xml.preferences)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if no units system is stored. The current value is not converted here,
        // because the stored goal is already in this system.
        val unitsSystem = preferences.unitsSystem!!
        updateWaterReminderDailyGoalPreference(unitsSystem)
        // Runs once per created view, so the consent row's visibility follows the consent status
        // at that moment.
        setPersonalizedAdsConsentVisibility()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Keys without a branch, and a null key, are ignored. In each branch the analytics event
        // is logged before the user property is set.
        when (key) {
            "NOTIFICATION_SETTINGS_SOUND_ENABLED" -> {
                firebaseAnalyticsHelper.logSelectContentEvent(
                    "PREFERENCE",
                    "Settings:SoundEnabled",
                    "SoundEnabled",
                    preferences.convertBooleanToLong(key, true)
                )
                firebaseAnalyticsHelper.setUserPropertyConditional(
                    "SOUND_STATE",
                    preferences.isSoundEnabled,
                    "ENABLED",
                    "DISABLED"
                )
            }
            "MEAL_ALARM_NOTIFICATION_CONTINUOUS" -> {
                firebaseAnalyticsHelper.logSelectContentEvent(
                    "PREFERENCE",
                    "Settings:MealAlarmNotificationContinuous",
                    "MealAlarmNotificationContinuous",
                    preferences.convertBooleanToLong(key, true)
                )
                firebaseAnalyticsHelper.setUserPropertyConditional(
                    "MEAL_ALARM_MODE",
                    preferences.isMealAlarmContinuous(),
                    "ALARM_MODE_CONTINUOUS",
                    "ALARM_MODE_SINGLE"
                )
            }
            "NOTIFICATION_SETTINGS_VIBRATION_ENABLED" -> {
                firebaseAnalyticsHelper.logSelectContentEvent(
                    "PREFERENCE",
                    "Settings:VibrationEnabled",
                    "VibrationEnabled",
                    preferences.convertBooleanToLong(key, true)
                )
                firebaseAnalyticsHelper.setUserPropertyConditional(
                    "VIBRATION_STATE",
                    preferences.isVibrationEnabled,
                    "ENABLED",
                    "DISABLED"
                )
            }
            "UNITS_SYSTEM" -> {
                // Read again through the helper rather than from the sharedPreferences argument,
                // so it matches what the rest of the app sees.
                val newUnitsSystem = preferences.unitsSystem!!
                // The stored goal is converted before the change is logged, so the row shows the
                // converted number in the new units.
                onUnitsSystemChanged(newUnitsSystem)
                firebaseAnalyticsHelper.logSelectContentEvent(
                    "PREFERENCE",
                    "Settings:UnitsSystem",
                    "UnitsSystem"
                )
                firebaseAnalyticsHelper.setUserProperty(
                    "UNITS_SYSTEM",
                    newUnitsSystem
                )
            }
            "WATER_REMINDER_ENABLED" -> {
                // Starts or stops the water alarm before logging. The same getter is read again
                // for the user property.
                onWaterReminderStateChanged(preferences.isWaterReminderEnabled())
                firebaseAnalyticsHelper.logSelectContentEvent(
                    "PREFERENCE",
                    "Settings:WaterReminderEnabled",
                    "WaterReminderEnabled",
                    preferences.convertBooleanToLong(key, true)
                )
                firebaseAnalyticsHelper.setUserPropertyConditional(
                    "WATER_REMINDER_STATE",
                    preferences.isWaterReminderEnabled(),
                    "ENABLED",
                    "DISABLED"
                )
            }
        }
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        // Returning true marks a click as handled. Keys without a branch fall through to the
        // default handling in super.
        when (preference.key) {
            "PERSONALIZED_ADS_CONSENT" -> {
                updatePersonalizedAdsConsent()
                return true
            }
            "UPGRADE_TO_PREMIUM" -> {
                showPremiumScreen()
                firebaseAnalyticsHelper.logSelectContentEvent(
                    "PREFERENCE",
                    "Settings:UpgradeToPremium",
                    "UpgradeToPremium"
                )
                return true
            }
            "EDIT_MEALS" -> {
                showEditMealsScreen()
                return true
            }
            "REMOVE_ADS" -> {
                showRemoveAdsScreen()
                firebaseAnalyticsHelper.logSelectContentEvent(
                    "PREFERENCE",
                    "Settings:RemoveAds",
                    "RemoveAds"
                )
                return true
            }
            "WATER_REMINDER_FREQUENCY" -> {
                // This row opens the premium screen rather than a frequency editor, and the click
                // is logged under its own label.
                showPremiumScreen()
                firebaseAnalyticsHelper.logSelectContentEvent(
                    "PREFERENCE",
                    "Settings:WaterReminderFrequency",
                    "WaterReminderFrequency"
                )
                return true
            }
            "ALARM_ISSUES" -> {
                showHelpScreen()
                firebaseAnalyticsHelper.logSelectContentEvent(
                    "PREFERENCE",
                    "Settings:ShowHelpScreen",
                    "ShowHelpScreen"
                )
                return true
            }
            "NOTIFICATION_SETTINGS_SOUND_CUSTOM" -> {
                // Opens the picker at once if the permission is held. Otherwise the flow continues
                // in onRequestPermissionsResult.
                checkPermissionsAndChooseCustomAlarmSound()
                return true
            }
            "NOTIFICATION_SETTINGS_SOUND_VOLUME" -> {
                mediaPlayerHelper.showAlarmSoundVolumeControl()
                return true
            }
            "NOTIFICATION_SETTINGS_SOUND_RESET" -> {
                displayResetAlarmSoundSettingsDialog()
                return true
            }
            "READ_PRIVACY_POLICY" -> {
                readPrivacyPolicy()
                return true
            }
            "SEND_IDEAS" -> {
                sendIdeas()
                return true
            }
            "HELP_TRANSLATE" -> {
                helpTranslate()
                return true
            }
        }

        return super.onPreferenceTreeClick(preference)
    }

    private fun showEditMealsScreen() {
        // The screen is placed in android.R.id.content and added to the back stack, so Back
        // returns to settings.
        val editMealsFragment = EditMealsFragment()

        parentFragmentManager
            .beginTransaction()
            .replace(android.R.id.content, editMealsFragment)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Enabling checks today's start time and then schedules the next water alarm; disabling stops
     * the alarm.
     */
    private fun onWaterReminderStateChanged(isWaterReminderEnabled: Boolean) {
        when (isWaterReminderEnabled) {
            true -> {
                waterAlarmManager.validateTodayStartTimeLiveData()
                waterAlarmManager.setUpSubsequentWaterAlarm()
            }
            false -> {
                waterAlarmManager.stopWaterAlarm()
            }
        }
    }

    /**
     * convertValue is true because the stored goal is still expressed in the units system that was
     * in effect before the change.
     */
    private fun onUnitsSystemChanged(newUnitsSystem: String) {
        updateWaterReminderDailyGoalPreference(newUnitsSystem, true)
    }

    /**
     * Always sets the unit label for newUnitsSystem and calls update(). The number is converted
     * only when convertValue is true. For example, switching to "US" runs the goal through
     * convertVolumeMetricToUS, and switching to "SI" through convertVolumeUSToMetric. Any other
     * string changes the label but leaves the number as it is.
     */
    private fun updateWaterReminderDailyGoalPreference(newUnitsSystem: String, convertValue: Boolean = false) {
        // The !! throws if the XML has no row with this key and type.
        val waterReminderDailyGoalPreference = preferenceScreen.findPreference<EditIntegerWithUnitsPreference>("WATER_REMINDER_DAILY_GOAL")!!
        waterReminderDailyGoalPreference.updateUnits(unitsSystemHelper.getVolumeUnit(newUnitsSystem))
        if (convertValue) {
            when (newUnitsSystem) {
                "SI" -> {
                    waterReminderDailyGoalPreference.convertValue { unitsSystemHelper.convertVolumeUSToMetric(it) }
                }
                "US" -> {
                    waterReminderDailyGoalPreference.convertValue { unitsSystemHelper.convertVolumeMetricToUS(it) }
                }
            }
        }
        waterReminderDailyGoalPreference.update()
    }

    private fun readPrivacyPolicy() {
        val intent = Intent(Intent.ACTION_VIEW)
        // Opens the policy page in whatever app handles ACTION_VIEW for this URI, usually a
        // browser.
        intent.data = Uri.parse(AppConfig.privacyPolicyUrl)

        try {
            startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
            // No app can show the link, so a short snackbar explains that instead of letting the
            // exception end the app. The event below is logged in both cases.
            Snackbar.make(requireView(), getString(R.string.web_browser_not_found), Snackbar.LENGTH_SHORT)
                .setAnimationMode(Snackbar.ANIMATION_MODE_FADE)
                .config(requireContext())
                .show()
        }

        firebaseAnalyticsHelper.logSelectContentEvent(
            "PREFERENCE",
            "Settings:ReadPrivacyPolicy",
            "ReadPrivacyPolicy"
        )
    }

    private fun setPersonalizedAdsConsentVisibility() {
        // The consent row is hidden only when consent is NotRequired. Otherwise it keeps the
        // visibility set in the XML, and a missing row is skipped.
        if (ConsentManager.getStatus() == ConsentStatus.NotRequired) {
            val personalizedAdsPreference = preferenceScreen.findPreference<Preference>("PERSONALIZED_ADS_CONSENT")
            if (personalizedAdsPreference != null) {
                personalizedAdsPreference.isVisible = false
            }
        }
    }

    private fun updatePersonalizedAdsConsent() {
        // The consent form needs the activity to show itself and the view to anchor any message.
        adsManager.showAppodealUpdateConsentForm(requireActivity(), requireView())
    }

    private fun setVolumeControlStream() {
        // Set on the host activity, so it still applies after leaving this screen until something
        // else changes it.
        requireActivity().volumeControlStream = AudioManager.STREAM_NOTIFICATION
    }

    /**
     * Returns true only if the permission is already granted. Otherwise it starts an asynchronous
     * request and returns false, and the answer arrives in onRequestPermissionsResult. From
     * Android 13 (TIRAMISU) audio files need READ_MEDIA_AUDIO; older versions use
     * READ_EXTERNAL_STORAGE.
     */
    private fun isStoragePermissionGranted(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(Manifest.permission.READ_MEDIA_AUDIO), PERMISSION_READ_EXTERNAL_STORAGE_REQUEST_CODE)
                false
            } else {
                true
            }
        }
        else {
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), PERMISSION_READ_EXTERNAL_STORAGE_REQUEST_CODE)
                false
            } else {
                true
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {

        // grantResults is empty when the request is interrupted, so the size check comes first.
        // Only the first result is read because a single permission is requested.
        if (requestCode == PERMISSION_READ_EXTERNAL_STORAGE_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                chooseCustomAlarmSound()
            } else {
                Snackbar.make(requireView(), getString(R.string.preference_notification_settings_sound_permission_needed), Snackbar.LENGTH_LONG).setAnimationMode(Snackbar.ANIMATION_MODE_FADE).config(requireContext()).show()
            }
        }
    }

    /**
     * Both outcomes of the permission check lead to chooseCustomAlarmSound: at once if granted, or
     * later from the permission result.
     */
    private fun checkPermissionsAndChooseCustomAlarmSound() {
        if (isStoragePermissionGranted()) {
            chooseCustomAlarmSound()
        }
    }

    private fun chooseCustomAlarmSound() {
        // The picker lists every ringtone type and hides "silent". It shows a default entry backed
        // by the app's own sound and preselects the current sound.
        val intent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, getString(R.string.custom_sound_chooser))
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALL)
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false)
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true)
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, mediaPlayerHelper.currentAlarmSoundSettingsUri)
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI, mediaPlayerHelper.getDefaultAlarmSoundUri(requireContext().packageName))

        // The picked sound comes back in onActivityResult under CHOOSE_CUSTOM_ALARM_REQUEST.
        startActivityForResult(intent, CHOOSE_CUSTOM_ALARM_REQUEST)

        // Logged when the picker opens, whether or not the user goes on to pick a sound.
        firebaseAnalyticsHelper.logSelectContentEvent(
            "PREFERENCE",
            "Settings:CustomSound",
            "CustomSound"
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            CHOOSE_CUSTOM_ALARM_REQUEST -> {
                // A cancelled picker leaves the stored sound unchanged.
                if (resultCode == Activity.RESULT_OK) {
                    // Null when the extra is missing, for example if there is no result Intent.
                    val soundUri = data?.getParcelableExtra<Uri>(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
                    if (soundUri != null) {
                        // A stored null means "use the default". A real custom URI is saved as a
                        // string, while picking the default entry or getting no URI both save
                        // null.
                        if (soundUri != mediaPlayerHelper.getDefaultAlarmSoundUri(requireContext().packageName)) {
                            preferences.saveCustomAlarmSoundUri(soundUri.toString())
                        } else {
                            preferences.saveCustomAlarmSoundUri(null)
                        }
                    } else {
                        preferences.saveCustomAlarmSoundUri(null)
                    }

                    // Refreshed directly because the picker result arrives before onResume.
                    displaySoundTitle()

                    // The stored value is read back, so a null URI is reported as
                    // ALARM_SOUND_DEFAULT and any other as ALARM_SOUND_CUSTOM.
                    firebaseAnalyticsHelper.setUserPropertyConditional(
                        "ALARM_SOUND",
                        preferences.getCustomAlarmSoundUri() == null,
                        "ALARM_SOUND_DEFAULT",
                        "ALARM_SOUND_CUSTOM")
                }
            }
        }
    }

    /**
     * Writes the chosen sound's title into the custom sound row's summary.
     */
    private fun displaySoundTitle() {
        val defaultTitle = getString(R.string.custom_sound_default)
        // Falls back to the default title when no custom sound is set or its ringtone can't be loaded
        val title: String = try {
            val uri = Uri.parse(preferences.getCustomAlarmSoundUri())
            // getRingtone returns null when the sound can't be opened, so getTitle then throws the
            // NullPointerException caught below.
            val ringtone = RingtoneManager.getRingtone(context, uri)
            ringtone.getTitle(context)
        } catch (exception: NullPointerException) { defaultTitle }

        val customSoundSummary = getString(R.string.preference_notification_settings_sound_custom_summary)
        // If the translated string has no {sound_name} placeholder, the summary is shown without
        // the title.
        val correctedCustomSoundSummary = customSoundSummary.replace("{sound_name}", title)
        val customSoundPreference = preferenceScreen.findPreference<Preference>("NOTIFICATION_SETTINGS_SOUND_CUSTOM")
        if (customSoundPreference != null) {
            customSoundPreference.summary = correctedCustomSoundSummary
        }
    }

    /**
     * Only "Yes" resets the sound; "No" closes the dialog and changes nothing.
     */
    private fun displayResetAlarmSoundSettingsDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.preference_notification_settings_sound_reset_title)
            .setMessage(R.string.preference_notification_settings_sound_reset_question)
            .setPositiveButton(R.string.yes_button) { _, _ ->
                resetAlarmSoundSettings()
            }
            .setNegativeButton(R.string.no_button) { _, _ -> }
            .show()
    }

    private fun resetAlarmSoundSettings() {
        // Saving null brings back the default sound. The summary and the analytics property are
        // then updated the same way as after the picker.
        preferences.saveCustomAlarmSoundUri(null)
        displaySoundTitle()
        firebaseAnalyticsHelper.setUserPropertyConditional(
            "ALARM_SOUND",
            preferences.getCustomAlarmSoundUri() == null,
            "ALARM_SOUND_DEFAULT",
            "ALARM_SOUND_CUSTOM")
    }

    private fun showPremiumScreen() {
        val premiumFragment = PremiumFragment()

        parentFragmentManager
            .beginTransaction()
            .replace(android.R.id.content, premiumFragment)
            .addToBackStack(null)
            .commit()
    }

    private fun showRemoveAdsScreen() {
        val removeAdsFragment = RemoveAdsFragment()

        parentFragmentManager
            .beginTransaction()
            .replace(android.R.id.content, removeAdsFragment)
            .addToBackStack(null)
            .commit()
    }

    private fun showHelpScreen() {
        // "activity as Context" throws if the fragment is detached, while the calls below using
        // activity?. would then do nothing.
        val intent = Intent(activity as Context, MainActivity::class.java)
        intent.putExtra("SHOW_HELP_SCREEN", true)
        // CLEAR_TASK with NEW_TASK clears the existing task, so the new MainActivity becomes its
        // only activity. It opens with the help flag set.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        activity?.startActivity(intent)
        activity?.finish()
    }

    private fun sendIdeas() {
        // Only the subject is set here; sendEmail adds the action, type and recipient.
        val intent = Intent().putExtra(Intent.EXTRA_SUBJECT, getString(R.string.send_ideas_subject))
        sendEmail(intent)
        firebaseAnalyticsHelper.logSelectContentEvent("PREFERENCE",
            "Settings:SendIdeas",
            "SendIdeas")
    }

    private fun helpTranslate() {
        // The subject and a prefilled body are set, then sendEmail adds the action, type and
        // recipient.
        val intent = Intent().putExtra(Intent.EXTRA_SUBJECT, getString(R.string.help_translate_subject))
            .putExtra(Intent.EXTRA_TEXT, getString(R.string.help_translate_content))
        sendEmail(intent)
        firebaseAnalyticsHelper.logSelectContentEvent("PREFERENCE",
            "Settings:HelpTranslate",
            "HelpTranslate")
    }

    private fun sendEmail(intent: Intent) {
        // Changes the caller's intent in place, so callers set only the subject and text.
        intent
            .setAction(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(AppConfig.authorEmail))

        try {
            // The chooser lets the user pick an app. If none can handle ACTION_SEND, a snackbar
            // explains it instead.
            startActivity(Intent.createChooser(intent, getString(R.string.send_email_chooser)))
        } catch (exception: ActivityNotFoundException) {
            Snackbar.make(requireView(), getString(R.string.send_email_no_client), Snackbar.LENGTH_SHORT)
                .setAnimationMode(Snackbar.ANIMATION_MODE_FADE)
                .config(requireContext())
                .show()
        }
    }
}
