/*
 * Backs the main screen by answering gating questions (onboarding, blocked alarm warning, rating
 * prompt, remove-ads notice, water reminder, missed alarm) from preferences and helpers, and by
 * writing the user's choices back to preferences. The remove-ads notice is driven by one stored
 * time: the first query stores a time one hour ahead, and the postpone and dismiss calls overwrite
 * it. A later query compares the current time against whatever value is stored. Bottom navigation
 * visibility is published through a LiveData that screens toggle, and sharing and analytics events
 * go through the activity and analytics helper passed in.
 */
package com.jalvivex.mealreminder.viewmodel

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalvivex.mealreminder.R
import com.jalvivex.mealreminder.helper.FirebaseAnalyticsHelper
import com.jalvivex.mealreminder.helper.PreferenceManagerHelper
import com.jalvivex.mealreminder.helper.SystemSettingsHelper
import com.jalvivex.mealreminder.manager.AdsManager
import com.jalvivex.mealreminder.manager.AppRaterManager
import com.jalvivex.mealreminder.view.component.AppRater
import javax.inject.Inject
import javax.inject.Singleton
import org.threeten.bp.OffsetDateTime

@Singleton
class MainViewModel @Inject constructor(
    private val preferences: PreferenceManagerHelper,
    private val systemSettingsHelper: SystemSettingsHelper,
    private val firebaseAnalyticsHelper: FirebaseAnalyticsHelper,
    private val adsManager: AdsManager,
    private val appRaterManager: AppRaterManager
) : ViewModel() {

    /**
     * Starts as true through init, so navigation stays shown until a screen hides it; values are
     * assigned with setValue, so callers must be on the main thread.
     */
    var bottomNavigationVisibilityLiveData: MutableLiveData<Boolean> = MutableLiveData()

    init {
        bottomNavigationVisibilityLiveData.value = true
    }

    /**
     * Ads are initialized with this activity, and analytics user properties are set in the same
     * step.
     */
    fun onActivityCreate(activity: Activity) {
        adsManager.initializeAppodeal(activity)
        firebaseAnalyticsHelper.setUserPropertiesOnAppStart()
    }

    fun isOnboardingCompleted(): Boolean {
        return preferences.isOnboardingCompleted()
    }

    fun isBlockedAlarmWarningNeeded(): Boolean {
        return systemSettingsHelper.isBlockedAlarmWarningNeeded()
    }

    fun postponeBlockedAlarmWarning() {
        preferences.saveBatteryOptimizationWarningTime(OffsetDateTime.now().plusDays(3))
    }

    fun isAppRaterAllowed(): Boolean {
        return appRaterManager.isRequestAllowed()
    }

    fun isRemoveAdsInfoAllowed(): Boolean {
        // The stored time means "show no earlier than": with 10:00 stored, a query at 10:30
        // returns true and one at 09:59 returns false.
        val time = preferences.getRemoveAdsInfoDisplayTime()

        // No display time stored yet: schedule the first display one hour from now
        return if (time == null) {
            preferences.saveRemoveAdsInfoDisplayTime(OffsetDateTime.now().plusHours(1))
            false
        } else {
            // The comparison is strict, so a query at exactly the stored time still returns false.
            OffsetDateTime.now().isAfter(time)
        }
    }

    fun logShowRemoveAdsInfoEvent() {
        firebaseAnalyticsHelper.logSimpleEvent("REMOVE_ADS_INFO_DISPLAYED")
    }

    fun postponeRemoveAdsInfo() {
        // The next display moves two weeks out: postponed at 10:00 on day 1, it is allowed again
        // only after 10:00 on day 15.
        preferences.saveRemoveAdsInfoDisplayTime(OffsetDateTime.now().plusWeeks(2))
    }

    fun dismissRemoveAdsInfoPermanently() {
        // No current time can be after MAX, so isRemoveAdsInfoAllowed returns false from here on.
        preferences.saveRemoveAdsInfoDisplayTime(OffsetDateTime.MAX)
    }

    fun createAppRater(): AppRater {
        // Each call builds a new AppRater wired to the shared manager and analytics helper.
        val appRater = AppRater()
        appRater.initialize(appRaterManager, firebaseAnalyticsHelper)
        return appRater
    }

    fun isWaterReminderEnabled(): Boolean {
        return preferences.isWaterReminderEnabled()
    }

    fun shareApp(activity: Activity): Boolean {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.share_subject))
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_content))
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_chooser)))

        firebaseAnalyticsHelper.logSimpleEvent("SHARE")

        // This returns true regardless of outcome; if startActivity throws, the SHARE event is not
        // logged.
        return true
    }

    fun setBottomNavigationVisibility(isVisible: Boolean) {
        bottomNavigationVisibilityLiveData.value = isVisible
    }

    fun isMissedAlarmDetected(): Boolean {
        val result = preferences.isMissedAlarmDetected()

        // The flag is consumed once it has been read
        if (result) {
            // The flag is read and cleared: after one true result, later calls return false until
            // the flag is set again.
            preferences.saveMissedAlarmDetected(false)
        }

        return result
    }
}
