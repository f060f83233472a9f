/*
 * Drives the summary screen shown after a meal alarm. It keeps the window visible over the lock
 * screen, reads the next meal alarm plus today's meals and water entries from the managers, and
 * totals the water drunk in the user's current units. Callers must set currentAlarmStatus before
 * shouldShowAd runs, because an unset lateinit property throws. Both the back path and the close
 * path end in goToHomeActivity, which opens MainActivity with an ad flag and finishes this
 * activity.
 */
package com.jalvivex.mealreminder.viewmodel

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModel
import com.jalvivex.mealreminder.helper.FirebaseAnalyticsHelper
import com.jalvivex.mealreminder.helper.PreferenceManagerHelper
import com.jalvivex.mealreminder.helper.UnitsSystemHelper
import com.jalvivex.mealreminder.manager.LockedScreenManager
import com.jalvivex.mealreminder.manager.MealAlarmManager
import com.jalvivex.mealreminder.manager.WaterAlarmManager
import com.jalvivex.mealreminder.model.entity.WaterEntity
import com.jalvivex.mealreminder.model.entity.type.AlarmStatus
import com.jalvivex.mealreminder.model.entity.type.MealLayout
import com.jalvivex.mealreminder.model.pojo.MealAlarmPojo
import com.jalvivex.mealreminder.view.activity.MainActivity
import javax.inject.Inject
import javax.inject.Singleton
import org.threeten.bp.OffsetDateTime

@Singleton
class MealAlarmSummaryViewModel @Inject constructor(
    private val mealAlarmManager: MealAlarmManager,
    private val waterAlarmManager: WaterAlarmManager,
    private val lockedScreenManager: LockedScreenManager,
    private val preferences: PreferenceManagerHelper,
    private val unitsSystemHelper: UnitsSystemHelper,
    private val firebaseAnalyticsHelper: FirebaseAnalyticsHelper
) : ViewModel() {

    /**
     * Both properties are lateinit, so reading either one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentAlarmStatus: AlarmStatus
    lateinit var currentMealAlarmLayout: MealLayout

    fun onActivityCreate(activity: Activity) {
        // Lock-screen visibility is set once at creation, while keyguard dismissal repeats on
        // every resume.
        lockedScreenManager.setWindowAlwaysVisible(activity)
    }

    fun onActivityResume(activity: Activity) {
        lockedScreenManager.dismissNonSecureKeyguard(activity)
        firebaseAnalyticsHelper.setCurrentScreen("MealAlarmSubsequentMeal", javaClass.simpleName)
    }

    fun onActivityBackPressed(activity: Activity, showAd: Boolean) {
        firebaseAnalyticsHelper.logSelectContentEvent("BUTTON", "MealAlarmSubsequentMeal:BackPressed", "BackPressed")
        goToHomeActivity(activity, showAd)
    }

    /**
     * Time and name come from separate manager calls and either may be null, so callers must check
     * each one.
     */
    fun getSubsequentMealAlarmTime(): OffsetDateTime? {
        return mealAlarmManager.getSubsequentMealAlarmTime()
    }

    fun getSubsequentMealAlarmName(): String? {
        return mealAlarmManager.getSubsequentMealAlarmName()
    }

    fun isLastMealToday(): Boolean {
        return mealAlarmManager.isLastMealToday()
    }

    fun getTodayMeals(): List<MealAlarmPojo> {
        return mealAlarmManager.getTodayMeals()
    }

    fun getTodayWaterStats(): List<WaterEntity> {
        return waterAlarmManager.getTodayWaterStats()
    }

    fun sumDrankWaterVolume(drankWaterList: List<WaterEntity>): Int {
        // The !! throws if no units system has been stored.
        val unitsSystemCode = preferences.unitsSystem!!
        // An empty list returns 0.
        var result = 0

        // Each entry is converted to the user's current units system before summing
        for (water in drankWaterList) {
            result += unitsSystemHelper.convertVolumeToDestinationUnitsSystem(water.volume, water.unitsSystemCode, unitsSystemCode)
        }

        return result
    }

    fun getWaterReminderDailyGoal(): Int {
        return preferences.getWaterReminderDailyGoal()
    }

    fun onCloseButtonClicked(activity: Activity, showAd: Boolean) {
        goToHomeActivity(activity, showAd)
    }

    fun shouldShowAd(): Boolean {
        // Only the EATEN status enables the ad; every other status returns false.
        return currentAlarmStatus == AlarmStatus.EATEN
    }

    private fun goToHomeActivity(activity: Activity, showAd: Boolean) {
        val intent = Intent(activity, MainActivity::class.java)
        // The caller's showAd value goes under the SHOW_INTERSTITIAL_AD key for the started
        // activity to read.
        intent.putExtra("SHOW_INTERSTITIAL_AD", showAd)
        activity.startActivity(intent)
        // Finishing after the start keeps this summary from staying on the back stack beneath
        // MainActivity.
        activity.finish()
    }
}
