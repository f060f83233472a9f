/*
 * Checks when the main screen's prompts fall due, using the real preference helper. Each prompt is
 * governed by a stored display time and is due only once that time has passed. The blocked-alarm
 * warning also needs at least one of three alarm-related permissions to be missing. The rater
 * manager moves its time further out on each decline, and the remove-ads check stores its first
 * time itself.
 */
package com.jalvivex.mealreminder.viewmodel

import android.content.Context
import android.os.PowerManager
import com.jalvivex.mealreminder.application.ApplicationBase
import com.jalvivex.mealreminder.helper.PreferenceManagerHelper
import com.jalvivex.mealreminder.manager.AppRaterManager
import com.jalvivex.mealreminder.view.fragment.HelpFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowSettings
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.temporal.ChronoUnit

/** When each bottom sheet of the main screen is due. */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {

    private val app = RuntimeEnvironment.getApplication() as ApplicationBase
    private val prefs = PreferenceManagerHelper(app)
    /**
     * Lazy, so the fragment is created and injected only in tests that use the view model. The
     * fragment itself is never shown.
     */
    private val mainViewModel by lazy { HelpFragment().also { app.androidInjector().inject(it) }.mainViewModel }

    @Test
    fun blockedAlarmWarningIsDueWhileAnAlarmPermissionIsMissingAndItsTimeHasCome() {
        // With fresh preferences and default permission states, the warning is already due.
        assertTrue(mainViewModel.isBlockedAlarmWarningNeeded())
        prefs.saveBatteryOptimizationWarningTime(OffsetDateTime.now().plusMinutes(1))
        assertFalse(mainViewModel.isBlockedAlarmWarningNeeded())

        prefs.saveBatteryOptimizationWarningTime(OffsetDateTime.now().minusMinutes(1))
        shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager).setIgnoringBatteryOptimizations(app.packageName, true)
        ShadowSettings.setCanDrawOverlays(true)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // With battery optimisation ignored, overlays allowed and exact alarms allowed, nothing is
        // missing, so the warning is not due. Revoking only exact alarms makes it due again.
        assertFalse(mainViewModel.isBlockedAlarmWarningNeeded())
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        assertTrue(mainViewModel.isBlockedAlarmWarningNeeded())
    }

    @Test
    fun appRaterIsFirstDueThreeDaysAfterFirstUseAndDeclinesPostponeIt() {
        val before = OffsetDateTime.now()
        val manager = AppRaterManager(prefs)
        // Right after the manager is created, the stored display time reads three days on.
        assertEquals(3, ChronoUnit.DAYS.between(before, prefs.getAppRaterDisplayTime()))
        assertFalse(manager.isRequestAllowed())
        prefs.saveAppRaterDisplayTime(before.minusMinutes(1))
        assertTrue(manager.isRequestAllowed())

        manager.delayNextRequest(AppRaterManager.RATE_DECLINED)
        // Each delay is measured from the current moment rather than added to the previous one: 14
        // days after a rating decline, then 60 days rather than 74 after a feedback decline.
        assertEquals(14, ChronoUnit.DAYS.between(before, prefs.getAppRaterDisplayTime()))
        manager.delayNextRequest(AppRaterManager.FEEDBACK_DECLINED)
        assertEquals(60, ChronoUnit.DAYS.between(before, prefs.getAppRaterDisplayTime()))
        assertFalse(manager.isRequestAllowed())
    }

    @Test
    fun removeAdsInfoIsFirstDueAnHourAfterTheFirstCheck() {
        val before = OffsetDateTime.now()
        // The first check finds no stored time, answers false and stores a time one hour ahead.
        // The second check still answers false until that time is moved into the past.
        assertFalse(mainViewModel.isRemoveAdsInfoAllowed())
        assertEquals(60, ChronoUnit.MINUTES.between(before, prefs.getRemoveAdsInfoDisplayTime()))
        assertFalse(mainViewModel.isRemoveAdsInfoAllowed())
        prefs.saveRemoveAdsInfoDisplayTime(before.minusMinutes(1))
        assertTrue(mainViewModel.isRemoveAdsInfoAllowed())
    }
}
