/*
 * Runs the water alarm screen on top of the shared water logic in its parent. On creation it asks
 * the locked-screen manager to keep the window visible and initializes ads. On resume it dismisses
 * a non-secure keyguard and preloads an interstitial ad. If the alarm was not opened from its
 * notification, resume also starts sound and vibration and logs the alarm. Back, drink and skip
 * each stop sound and vibration and log the button, then leave through one exit that shows the ad
 * and returns to the main activity.
 */
package com.jalvivex.mealreminder.viewmodel

import android.app.Activity
import android.content.Intent
import com.jalvivex.mealreminder.helper.FirebaseAnalyticsHelper
import com.jalvivex.mealreminder.helper.MediaPlayerHelper
import com.jalvivex.mealreminder.helper.NotificationHelper
import com.jalvivex.mealreminder.helper.PreferenceManagerHelper
import com.jalvivex.mealreminder.helper.UnitsSystemHelper
import com.jalvivex.mealreminder.helper.VibratorHelper
import com.jalvivex.mealreminder.manager.AdsManager
import com.jalvivex.mealreminder.manager.LockedScreenManager
import com.jalvivex.mealreminder.manager.WaterAlarmManager
import com.jalvivex.mealreminder.view.activity.MainActivity
import javax.inject.Inject

class WaterAlarmViewModel @Inject constructor(
    private val waterAlarmManager: WaterAlarmManager,
    private val preferences: PreferenceManagerHelper,
    private val unitsSystemHelper: UnitsSystemHelper,
    private val firebaseAnalyticsHelper: FirebaseAnalyticsHelper,
    private val lockedScreenManager: LockedScreenManager,
    private val adsManager: AdsManager,
    private val mediaPlayerHelper: MediaPlayerHelper,
    private val vibratorHelper: VibratorHelper,
    private val notificationHelper: NotificationHelper
) : WaterViewModel(waterAlarmManager, preferences, unitsSystemHelper, firebaseAnalyticsHelper) {

    fun onActivityCreate(activity: Activity) {
        lockedScreenManager.setWindowAlwaysVisible(activity)
        adsManager.initializeAppodeal(activity)
    }

    fun onActivityResume(activity: Activity, isAlarmFromNotification: Boolean) {
        lockedScreenManager.dismissNonSecureKeyguard(activity)
        // Resume runs again whenever the screen comes back. While the flag is false, the
        // notification cancel, sound, vibration and event therefore repeat each time.
        if (!isAlarmFromNotification) {
            notificationHelper.cancelWaterAlarmNotificationAfterDelay()
            startAlarmSoundAndVibration(activity)
            firebaseAnalyticsHelper.logSimpleEvent("WATER_ALARM")
        }
        adsManager.loadAppodealInterstitialAd(activity, 500)
        firebaseAnalyticsHelper.setCurrentScreen("WaterAlarm", this.javaClass.simpleName)
    }

    fun onActivityBackPressed(activity: Activity) {
        stopAlarmSoundAndVibration()
        firebaseAnalyticsHelper.logSelectContentEvent("BUTTON", "WaterAlarm:BackPressed", "BackPressed")
        goToHomeActivity(activity, true)
    }

    /**
     * This overloads the parent's Context version, which is not open, rather than overriding it. A
     * call with an Activity picks this one, which also stops the alarm and leaves the screen. The
     * saved volume comes from the parent's array lookup for the current units system.
     */
    fun onDrinkClicked(activity: Activity, volumeIndex: Int) {
        waterAlarmManager.saveDrinkWaterAction(getVolumeValue(activity, volumeIndex))
        stopAlarmSoundAndVibration()
        firebaseAnalyticsHelper.logSelectContentEvent("BUTTON", "WaterAlarm:DrinkClicked", "DrinkClicked")
        goToHomeActivity(activity, true)
    }

    fun onSkipClicked(activity: Activity) {
        stopAlarmSoundAndVibration()
        firebaseAnalyticsHelper.logSelectContentEvent("BUTTON", "WaterAlarm:SkipDrinkClicked", "SkipDrinkClicked")
        goToHomeActivity(activity, true)
    }

    /**
     * Sound and vibration each follow their own preference, so either, both or neither may start.
     * The stop path below stops both regardless.
     */
    private fun startAlarmSoundAndVibration(activity: Activity) {
        if (preferences.isSoundEnabled) {
            mediaPlayerHelper.playWaterAlarmSound(activity)
        }

        if (preferences.isVibrationEnabled) {
            vibratorHelper.vibrateWaterAlarm(activity)
        }
    }

    private fun stopAlarmSoundAndVibration() {
        mediaPlayerHelper.stopAlarmSound()
        vibratorHelper.stopVibration()
    }

    /**
     * Finishing after starting the main activity drops this screen from the back stack, so
     * pressing Back from home does not reopen the alarm.
     */
    private fun goToHomeActivity(activity: Activity, showAd: Boolean) {
        adsManager.showAppodealInterstitialAd(activity)
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }
}
