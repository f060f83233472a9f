/*
 * Drives the meal-alarm screen, which can step through several alarms one at a time. getMealAlarms
 * loads the alarms, by id or else by time, and posts the first one to currentMealAlarmLiveData.
 * Each eat, postpone or skip action records the result for the current alarm and stops sound and
 * vibration. It then moves to the next alarm or leaves the screen. The activity lifecycle hooks
 * set up the locked-screen window, start playback unless the screen was opened from the
 * notification, and load interstitial ads. getMealAlarms must run before any click handler,
 * because the handlers index into mealAlarms.
 */
package com.jalvivex.mealreminder.viewmodel

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalvivex.mealreminder.helper.FirebaseAnalyticsHelper
import com.jalvivex.mealreminder.helper.MediaPlayerHelper
import com.jalvivex.mealreminder.helper.NotificationHelper
import com.jalvivex.mealreminder.helper.PreferenceManagerHelper
import com.jalvivex.mealreminder.helper.VibratorHelper
import com.jalvivex.mealreminder.manager.AdsManager
import com.jalvivex.mealreminder.manager.LockedScreenManager
import com.jalvivex.mealreminder.manager.MealAlarmManager
import com.jalvivex.mealreminder.manager.WaterAlarmManager
import com.jalvivex.mealreminder.model.entity.type.AlarmStatus
import com.jalvivex.mealreminder.model.pojo.MealAlarmPojo
import com.jalvivex.mealreminder.view.activity.MainActivity
import com.jalvivex.mealreminder.view.activity.MealAlarmSummaryActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject

class MealAlarmViewModel @Inject constructor(
    private val mealAlarmManager: MealAlarmManager,
    private val waterAlarmManager: WaterAlarmManager,
    private val lockedScreenManager: LockedScreenManager,
    private val adsManager: AdsManager,
    private val preferences: PreferenceManagerHelper,
    private val mediaPlayerHelper: MediaPlayerHelper,
    private val vibratorHelper: VibratorHelper,
    private val notificationHelper: NotificationHelper,
    private val firebaseAnalyticsHelper: FirebaseAnalyticsHelper,
) : ViewModel() {

    /**
     * Alarms handled by this screen, in order. Only getMealAlarms assigns it, so any handler
     * called before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mealAlarms: List<MealAlarmPojo>
    /**
     * Index into mealAlarms of the alarm now shown. getMealAlarms resets it to 0, and
     * showSubsequentAlarmOrGoToNextActivity moves it forward.
     */
    private var currentAlarmIndex: Int = 0
    /**
     * Set to true once an eat, skip or postpone result has been stored. When it is true,
     * onActivityDestroy does not stop playback itself.
     */
    private var isSaved: Boolean = false

    /**
     * Holds the alarm at currentAlarmIndex and is reposted each time that index moves.
     */
    var currentMealAlarmLiveData: MutableLiveData<MealAlarmPojo> = MutableLiveData()

    fun onActivityCreate(activity: Activity) {
        lockedScreenManager.setWindowAlwaysVisible(activity)
        lockedScreenManager.keepScreenOnWhenContinuousAlarm(activity)
        adsManager.initializeAppodeal(activity)
    }

    /**
     * When the screen was opened from the notification, the notification cancel, sound, vibration
     * and MEAL_ALARM event are skipped. Keyguard dismissal, ad loading and screen tracking happen
     * either way.
     */
    fun onActivityResume(activity: Activity, isAlarmFromNotification: Boolean) {
        lockedScreenManager.dismissNonSecureKeyguard(activity)

        if (!isAlarmFromNotification) {
            notificationHelper.cancelMealAlarmNotificationAfterDelay()
            startAlarmSoundAndVibration(activity)
            firebaseAnalyticsHelper.logSimpleEvent("MEAL_ALARM")
        }

        adsManager.loadAppodealInterstitialAd(activity, 500)
        firebaseAnalyticsHelper.setCurrentScreen("MealAlarm", javaClass.simpleName)
    }

    /**
     * Going back saves no status for any alarm. It stops playback and goes to MainActivity with an
     * interstitial ad.
     */
    fun onActivityBackPressed(activity: Activity) {
        stopAlarmSoundAndVibration()

        firebaseAnalyticsHelper.logSelectContentEvent("BUTTON", "MealAlarm:BackPressed", "BackPressed")

        goToHomeActivity(activity, showAd = true)
    }

    /**
     * Stops playback through the activity-aware path only if no result was saved. Once a click
     * handler has run, it has already stopped playback with forceStop.
     */
    fun onActivityDestroy(activity: Activity) {
        if (!isSaved) {
            stopAlarmSoundAndVibration(forceStop = false, activity)
        }
    }

    /**
     * Tries the ids first and falls back to the time when the ids are null or match nothing. For
     * example, ids [3, 7] that return an empty list lead to getMealAlarmsByTime. If both lookups
     * are empty, the LiveData keeps its earlier value.
     */
    fun getMealAlarms(alarmIds: List<Long>?, mealAlarmTimeInMillis: Long) {
        if (alarmIds != null) {
            mealAlarms = mealAlarmManager.getMealAlarmsByIds(alarmIds)
        } else {
            firebaseAnalyticsHelper.logSimpleEvent("meal_alarms_ids_null")
        }

        // Fall back to looking the alarms up by time when no alarms were found by id
        if (!::mealAlarms.isInitialized || mealAlarms.isEmpty()) {
            // On a first call with null ids this event is logged as well, because mealAlarms is
            // still uninitialized then.
            firebaseAnalyticsHelper.logSimpleEvent("meal_alarms_ids_empty")
            mealAlarms = mealAlarmManager.getMealAlarmsByTime(mealAlarmTimeInMillis)

            if (mealAlarms.isEmpty()) {
                firebaseAnalyticsHelper.logSimpleEvent("meal_alarms_time_empty")
            } else {
                currentAlarmIndex = 0
                currentMealAlarmLiveData.value = mealAlarms[currentAlarmIndex]
                firebaseAnalyticsHelper.logSimpleEvent("meal_alarms_time_not_empty")
            }
        } else {
            currentAlarmIndex = 0
            currentMealAlarmLiveData.value = mealAlarms[currentAlarmIndex]
        }
    }

    fun onEatMealClicked(activity: Activity) {
        // The status is saved before playback stops and before the screen moves on, so the index
        // still points at the alarm that was clicked.
        saveMealAlarmStatus(AlarmStatus.EATEN)
        stopAlarmSoundAndVibration()

        firebaseAnalyticsHelper.logSelectContentEvent("BUTTON", "MealAlarm:Eat", "Eat")

        showSubsequentAlarmOrGoToNextActivity(activity, AlarmStatus.EATEN)
    }

    fun onPostponeMealClicked(activity: Activity, delayInMin: Int) {
        // Postponing reschedules the current alarm instead of saving a status. It then sets up the
        // next meal and water alarms, and isSaved is still marked.
        mealAlarmManager.postponeMealAlarm(mealAlarms[currentAlarmIndex], delayInMin)
        mealAlarmManager.setUpSubsequentMealAlarm()
        setUpSubsequentWaterAlarmForToday()

        isSaved = true
        stopAlarmSoundAndVibration()

        firebaseAnalyticsHelper.logSelectContentEvent("BUTTON", "MealAlarm:Postpone", "Postpone")

        // FUTURE makes the last alarm go home without an ad.
        showSubsequentAlarmOrGoToNextActivity(activity, AlarmStatus.FUTURE)
    }

    fun onSkipMealClicked(activity: Activity) {
        saveMealAlarmStatus(AlarmStatus.SKIPPED)
        stopAlarmSoundAndVibration()

        firebaseAnalyticsHelper.logSelectContentEvent("BUTTON", "MealAlarm:Skip", "Skip")

        showSubsequentAlarmOrGoToNextActivity(activity, AlarmStatus.SKIPPED)
    }

    private fun setUpSubsequentWaterAlarmForToday() {
        waterAlarmManager.setUpSubsequentWaterAlarm()
    }

    /**
     * An exception from the status update goes to Crashlytics and is swallowed. isSaved becomes
     * true even when the update failed.
     */
    private fun saveMealAlarmStatus(alarmStatus: AlarmStatus) {
        try {
            mealAlarmManager.updateMealAlarmStatus(mealAlarms[currentAlarmIndex].alarmId, alarmStatus)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        isSaved = true
    }

    private fun startAlarmSoundAndVibration(activity: Activity) {
        if (preferences.isSoundEnabled) {
            mediaPlayerHelper.playAlarmSound(activity)
        }

        if (preferences.isVibrationEnabled) {
            vibratorHelper.vibrate(activity)
        }
    }

    /**
     * With forceStop, both helpers are stopped with no activity. Otherwise the activity, which may
     * be null, is passed to both helpers.
     */
    private fun stopAlarmSoundAndVibration(forceStop: Boolean = true, activity: Activity? = null) {
        if (forceStop) {
            mediaPlayerHelper.stopAlarmSound()
            vibratorHelper.stopVibration()
        } else {
            mediaPlayerHelper.stopAlarmSound(activity)
            vibratorHelper.stopVibration(activity)
        }
    }

    /**
     * With 3 alarms at index 1, the index becomes 2 and that alarm is posted. At index 2 (size -
     * 1) the screen navigates away instead. Statuses other than EATEN, SKIPPED and FUTURE leave
     * the screen as it is.
     */
    private fun showSubsequentAlarmOrGoToNextActivity(activity: Activity, currentAlarmStatus: AlarmStatus) {
        if (currentAlarmIndex < mealAlarms.size - 1) {
            currentAlarmIndex++
            currentMealAlarmLiveData.value = mealAlarms[currentAlarmIndex]
        } else {
            when (currentAlarmStatus) {
                AlarmStatus.EATEN,
                AlarmStatus.SKIPPED,
                -> {
                    goToSubsequentMealActivity(activity, currentAlarmStatus)
                }
                AlarmStatus.FUTURE -> {
                    goToHomeActivity(activity, showAd = false)
                }
                else -> {
                }
            }
        }
    }

    private fun goToSubsequentMealActivity(activity: Activity, currentAlarmStatus: AlarmStatus) {
        adsManager.showAppodealInterstitialAd(activity)

        val intent = Intent(activity, MealAlarmSummaryActivity::class.java)
        // Here the last alarm in the list is the current one, because this is reached only when
        // the index is at the end.
        intent.putExtra("MEAL_ALARM_LAYOUT", mealAlarms.last().mealLayout.layout)
        intent.putExtra("MEAL_ALARM_ACTION", currentAlarmStatus.status)
        activity.startActivity(intent)
        activity.finish()
    }

    /**
     * finish() removes the alarm screen so that it is not left under the next activity.
     */
    private fun goToHomeActivity(activity: Activity, showAd: Boolean) {
        if (showAd) adsManager.showAppodealInterstitialAd(activity)

        val intent = Intent(activity, MainActivity::class.java)
        activity.startActivity(intent)
        activity.finish()
    }
}
