package com.jalvivex.mealreminder.manager

import android.app.Activity
import android.content.Intent
import androidx.preference.PreferenceManager
import com.appodeal.ads.Appodeal
import com.jalvivex.mealreminder.view.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.temporal.ChronoUnit

/**
 * AdsManager as MainActivity joins it (initialised from MainViewModel.onActivityCreate), with the
 * ad stand-in answering no fill. Fill is a test firing the stand-in's load callbacks; the shadow
 * below only records which ad types AdsManager asks the SDK to show.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AdsManagerTest.RecordingAppodeal::class], instrumentedPackages = ["com.appodeal.ads"])
class AdsManagerTest {

    @Implements(Appodeal::class)
    class RecordingAppodeal {
        companion object {
            val shown = mutableListOf<Int>()
            val shownOn = mutableListOf<Activity>()

            @JvmStatic
            @Implementation
            fun show(activity: Activity, adTypes: Int, placementName: String): Boolean {
                shown.add(adTypes)
                shownOn.add(activity)
                return false
            }
        }
    }

    private val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
    private lateinit var activity: MainActivity
    private lateinit var adsManager: AdsManager

    @Before
    fun setUp() {
        RecordingAppodeal.shown.clear()
        RecordingAppodeal.shownOn.clear()
        prefs.edit().putBoolean("ONBOARDING_COMPLETED", true).putString("UNITS_SYSTEM", "SI").commit()
    }

    private fun launch(intent: Intent? = null) {
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        adsManager = activity.adsManager
    }

    private fun putTime(key: String, time: OffsetDateTime) {
        prefs.edit().putString(key, time.toString()).commit()
    }

    private fun storedTime(key: String): OffsetDateTime = OffsetDateTime.parse(prefs.getString(key, null))

    /** Asks for an interstitial, then the stand-in's load callback brings one: was it shown? */
    private fun interstitialShownOnFill(): Boolean {
        RecordingAppodeal.shown.clear()
        adsManager.showAppodealInterstitialAd(activity)
        Appodeal.getInterstitialCallbacks().onInterstitialLoaded(false)
        return RecordingAppodeal.shown == listOf(Appodeal.INTERSTITIAL)
    }

    @Test
    fun interstitialWaitsForQuietPeriodAndBonus() {
        launch()
        // First display: a new install starts inside the quiet period.
        assertFalse(interstitialShownOnFill())

        putTime("AD_LAST_DISPLAY_TIME", OffsetDateTime.now().minusMinutes(29))
        assertFalse(interstitialShownOnFill())
        putTime("AD_LAST_DISPLAY_TIME", OffsetDateTime.now().minusMinutes(31))
        assertTrue(interstitialShownOnFill())

        // A shown interstitial starts the quiet period again.
        Appodeal.getInterstitialCallbacks().onInterstitialShown()
        assertFalse(interstitialShownOnFill())

        // An active rewarded bonus ending after the quiet period blocks it until the bonus ends.
        putTime("AD_LAST_DISPLAY_TIME", OffsetDateTime.now().minusMinutes(31))
        putTime("REWARDED_VIDEO_AD_BONUS_END_TIME", OffsetDateTime.now().plusHours(2))
        assertFalse(interstitialShownOnFill())
        putTime("REWARDED_VIDEO_AD_BONUS_END_TIME", OffsetDateTime.now().minusMinutes(1))
        assertTrue(interstitialShownOnFill())
    }

    @Test
    fun rewardedVideoBonusEndTime() {
        launch()
        val callbacks = Appodeal.getRewardedVideoCallbacks()

        // No bonus: it ends at tomorrow's midnight, or at tomorrow's noon from noon on.
        val now = OffsetDateTime.now()
        callbacks.onRewardedVideoFinished(1.0, "bonus")
        val tomorrow = now.plusDays(1).truncatedTo(ChronoUnit.DAYS)
        val expected = if (now.hour < 12) tomorrow else tomorrow.plusHours(12)
        assertEquals(expected, storedTime("REWARDED_VIDEO_AD_BONUS_END_TIME"))
        ShadowLooper.idleMainLooper()
        assertEquals(expected, adsManager.rewardedVideoAdBonusEndTimeLiveData.value)

        // An active bonus is extended by 12 hours.
        callbacks.onRewardedVideoFinished(1.0, "bonus")
        assertEquals(expected.plusHours(12), storedTime("REWARDED_VIDEO_AD_BONUS_END_TIME"))

        // An expired one starts again as if there were none.
        putTime("REWARDED_VIDEO_AD_BONUS_END_TIME", now.minusHours(1))
        callbacks.onRewardedVideoFinished(1.0, "bonus")
        assertEquals(expected, storedTime("REWARDED_VIDEO_AD_BONUS_END_TIME"))
    }

    @Test
    fun clockSetBackShortensActiveBonusOnResume() {
        val now = OffsetDateTime.now()
        putTime("APP_LAST_ACTIVE_TIME", now.plusHours(54))
        putTime("REWARDED_VIDEO_AD_BONUS_END_TIME", now.plusHours(10))
        launch()
        // A 54-hour jump back rounds up to 3 days off the bonus.
        assertEquals(now.plusHours(10).minusDays(3), storedTime("REWARDED_VIDEO_AD_BONUS_END_TIME"))
    }

    @Test
    fun noAdShownWhileNoFill() {
        launch()
        putTime("AD_LAST_DISPLAY_TIME", OffsetDateTime.now().minusHours(1))

        adsManager.showAppodealInterstitialAd(activity)
        adsManager.showAppodealRewardedVideoAd(activity)
        adsManager.loadAppodealNativeAd(activity)
        // The SDK reports a native load but has no ad to give.
        Appodeal.getNativeCallbacks().onNativeLoaded()
        ShadowLooper.idleMainLooper()

        assertEquals(emptyList<Int>(), RecordingAppodeal.shown)
        assertNull(adsManager.appodealNativeAdLiveData.value)
        // The pending rewarded request is shown once a video loads.
        Appodeal.getRewardedVideoCallbacks().onRewardedVideoLoaded(false)
        assertEquals(listOf(Appodeal.REWARDED_VIDEO), RecordingAppodeal.shown)
    }

    @Test
    fun pendingAdIsShownOnTheActivityThatAskedForIt() {
        launch()
        val initializedOn = activity
        putTime("AD_LAST_DISPLAY_TIME", OffsetDateTime.now().minusHours(1))
        // The alarm summary asks the next home screen for the ad through its intent; the SDK
        // still holds the callbacks set up on the first one.
        launch(Intent(initializedOn, MainActivity::class.java).putExtra("SHOW_INTERSTITIAL_AD", true))
        Appodeal.getInterstitialCallbacks().onInterstitialLoaded(false)
        assertEquals(listOf<Activity>(activity), RecordingAppodeal.shownOn)

        adsManager.showAppodealRewardedVideoAd(activity)
        Appodeal.getRewardedVideoCallbacks().onRewardedVideoLoaded(false)
        assertEquals(listOf<Activity>(activity, activity), RecordingAppodeal.shownOn)
    }
}
