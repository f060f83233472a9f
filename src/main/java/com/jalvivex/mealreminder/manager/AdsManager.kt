/*
 * Wraps the Appodeal SDK for native, interstitial and rewarded-video ads, and keeps the two times
 * in preferences that decide when interstitials may appear: the last interstitial display time and
 * the rewarded-bonus end time. initializeAppodeal registers one set of SDK callbacks and starts
 * initialization under a 30-second timeout. Load and show calls made before initialization
 * finishes set flags, which the init callback or the "loaded" callbacks act on later. A finished
 * rewarded video extends the bonus end time, which is saved, published through LiveData and
 * suppresses interstitials. A consent form can also be reopened to update personalization consent.
 */
package com.jalvivex.mealreminder.manager

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.appodeal.ads.Appodeal
import com.appodeal.ads.InterstitialCallbacks
import com.appodeal.ads.NativeAd
import com.appodeal.ads.NativeCallbacks
import com.appodeal.ads.NativeMediaViewContentType
import com.appodeal.ads.RewardedVideoCallbacks
import com.appodeal.ads.initializing.ApdInitializationCallback
import com.appodeal.ads.initializing.ApdInitializationError
import com.appodeal.ads.utils.Log
import com.appodeal.consent.ConsentForm
import com.appodeal.consent.ConsentInfoUpdateCallback
import com.appodeal.consent.ConsentManager
import com.appodeal.consent.ConsentManagerError
import com.appodeal.consent.ConsentUpdateRequestParameters
import com.appodeal.consent.OnConsentFormDismissedListener
import com.appodeal.consent.OnConsentFormLoadFailureListener
import com.appodeal.consent.OnConsentFormLoadSuccessListener
import com.jalvivex.mealreminder.R
import com.jalvivex.mealreminder.common.AdsConfig
import com.jalvivex.mealreminder.extension.config
import com.jalvivex.mealreminder.helper.DateTimeHelper
import com.jalvivex.mealreminder.helper.FirebaseAnalyticsHelper
import com.jalvivex.mealreminder.helper.PreferenceManagerHelper
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import javax.inject.Singleton
import java.lang.ref.WeakReference
import kotlin.math.ceil
import org.threeten.bp.OffsetDateTime

/**
 * One shared instance holds every pending-load and pending-show flag, so requests from different
 * activities act on the same state.
 */
@Singleton
class AdsManager @Inject constructor(
    private val preferences: PreferenceManagerHelper,
    internal val firebaseAnalyticsHelper: FirebaseAnalyticsHelper
) {
    private var consentForm: ConsentForm? = null

    /**
     * Set from the start of initialization until success or timeout, and blocks a second
     * initialization. After an init that reports errors it stays true until the timeout runnable
     * clears it, which lets a later initializeAppodeal call try again.
     */
    private var isAdNetworkInitializationStarted: Boolean = false
    /**
     * Only ever set to true, by a successful init; the load and show methods check it.
     */
    private var isAdNetworkInitialized: Boolean = false
    /**
     * Kept so a successful init can cancel the pending timeout post.
     */
    private var adNetworkInitializationTimeoutRunnable: Runnable? = null

    /**
     * Deferred-load flags, consumed by the init success callback. They survive a timeout, so they
     * still apply if a later init succeeds.
     */
    private var loadNativeAdWhenInitialized: Boolean = false
    private var loadInterstitialAdWhenInitialized: Boolean = false
    /**
     * Deferred-show flags, consumed by the matching "loaded" callback. Each is cleared after one
     * show so later loads do not show again.
     */
    private var showInterstitialAdWhenLoaded: Boolean = false
    private var showRewardedVideoAdWhenLoaded: Boolean = false
    /**
     * The activity that last asked to show an ad, where a pending show goes once the ad loads.
     * Held weakly, so the SDK's callbacks keep no finished activity alive.
     */
    private var showAdActivity: WeakReference<Activity>? = null

    /**
     * Receives the first native ad of each successful load, or null when a load fails, so
     * observers must handle null.
     */
    val appodealNativeAdLiveData = MutableLiveData<NativeAd>()
    /**
     * Seeded from preferences at construction and updated when a reward is earned and when the
     * fraud check shortens the bonus.
     */
    val rewardedVideoAdBonusEndTimeLiveData = MutableLiveData<OffsetDateTime>()

    /**
     * Both handlers bind to the looper of the thread that constructs this object. Construction on
     * a thread without a looper throws here, and the posted runnables run on that thread.
     */
    private val adNetworkInitializationTimeoutHandler: Handler = Handler(Looper.myLooper()!!)
    private val interstitialDelayedLoadHandler: Handler = Handler(Looper.myLooper()!!)

    private var rewardedVideoAdCallbacks: RewardedVideoCallbacks? = null
    private var interstitialDelayedLoadRunnable: Runnable? = null

    companion object {
        const val AD_NETWORK_INITIALIZATION_TIMEOUT_MILLIS: Long = 30 * 1000
    }

    /**
     * Order matters only for the first run: a last-display time saved here makes the interstitial
     * cool-down start from first launch.
     */
    init {
        setFirstAdDisplayTime()
        initRewardedVideoAdBonusEndTimeLiveData()
    }

    /**
     * Writes now only when no time was ever saved. Without it, isInterstitialAllowed would allow
     * interstitials immediately on first launch.
     */
    private fun setFirstAdDisplayTime() {
        val lastDisplayTime = preferences.adLastDisplayTime

        if (lastDisplayTime == null) {
            val currentTime = OffsetDateTime.now()
            preferences.saveAdLastDisplayTime(currentTime)
        }
    }

    /**
     * postValue lets this run from any thread; nothing is posted when no bonus was ever earned.
     */
    private fun initRewardedVideoAdBonusEndTimeLiveData() {
        val endTime = preferences.rewardedVideoAdBonusEndTime
        if (endTime != null) {
            rewardedVideoAdBonusEndTimeLiveData.postValue(endTime)
        }
    }

    /**
     * The cool-down ends at last display plus AdsConfig.noInterstitialAdsPeriodInMinutes; a bonus
     * ending later pushes the limit out to the bonus end. With a 30-minute period and last display
     * 10:00, the start is 10:30. A bonus ending 12:00 blocks until 12:00, while one that ended at
     * 10:15 leaves the limit at 10:30. With no saved display time, interstitials are allowed.
     */
    private fun isInterstitialAllowed(): Boolean {
        val startTime = preferences.adLastDisplayTime?.plusMinutes(AdsConfig.noInterstitialAdsPeriodInMinutes)
        val endTime = preferences.rewardedVideoAdBonusEndTime

        return when {
            startTime == null -> true
            endTime != null && endTime.isAfter(startTime) -> OffsetDateTime.now().isAfter(endTime)
            else -> OffsetDateTime.now().isAfter(startTime)
        }
    }

    /**
     * Re-asserts the started flag and posts one timeout runnable. The reference is kept so reset
     * can remove exactly this post.
     */
    private fun startAdNetworkInitializationTimeout() {
        isAdNetworkInitializationStarted = true
        adNetworkInitializationTimeoutRunnable = Runnable(::recordAdNetworkInitializationTimeout)
        adNetworkInitializationTimeoutHandler.postDelayed(adNetworkInitializationTimeoutRunnable!!, AD_NETWORK_INITIALIZATION_TIMEOUT_MILLIS)
    }

    /**
     * Safe to call when nothing is pending; it removes the post and drops the reference.
     */
    private fun resetAdNetworkInitializationTimeout() {
        adNetworkInitializationTimeoutRunnable?.apply {
            adNetworkInitializationTimeoutHandler.removeCallbacks(this)
            adNetworkInitializationTimeoutRunnable = null
        }
    }

    /**
     * Clears only the started flag. isAdNetworkInitialized stays false, so loads keep being
     * deferred and a new initializeAppodeal call may retry.
     */
    private fun recordAdNetworkInitializationTimeout() {
        resetAdNetworkInitializationTimeout()
        isAdNetworkInitializationStarted = false
        firebaseAnalyticsHelper.logSimpleEvent("AD_NETWORK_INITIALIZATION_TIMEOUT")
    }

    /**
     * Runs at most once at a time. The callbacks are registered before Appodeal.initialize so no
     * SDK event is missed, and they all read the shared flags rather than this call's arguments.
     */
    fun initializeAppodeal(activity: Activity) {
        if (!isAdNetworkInitializationStarted && !isAdNetworkInitialized) {
            isAdNetworkInitializationStarted = true

            Appodeal.setChildDirectedTreatment(null)
            Appodeal.setPreferredNativeContentType(NativeMediaViewContentType.NoVideo)

            // With auto-caching off, ads load only when the load methods below call
            // Appodeal.cache.
            Appodeal.setAutoCache(Appodeal.NATIVE, false)
            Appodeal.setAutoCache(Appodeal.INTERSTITIAL, false)
            Appodeal.setAutoCache(Appodeal.REWARDED_VIDEO, false)

            Appodeal.setLogLevel(Log.LogLevel.verbose)
            Appodeal.muteVideosIfCallsMuted(true)

            Appodeal.setNativeCallbacks(object : NativeCallbacks {
                override fun onNativeLoaded() {
                    // Takes at most one ad; an empty result returns without posting or logging.
                    val nativeAds: List<NativeAd> = Appodeal.getNativeAds(1)
                    if (nativeAds.isEmpty()) return

                    val nativeAd: NativeAd = nativeAds[0]
                    appodealNativeAdLiveData.postValue(nativeAd)
                    firebaseAnalyticsHelper.logSimpleEvent("AD_NATIVE_LOADED")
                }

                override fun onNativeFailedToLoad() {
                    // Null tells observers the load failed, so they can drop a previous ad.
                    appodealNativeAdLiveData.postValue(null)
                    firebaseAnalyticsHelper.logSimpleEvent("AD_NATIVE_LOAD_FAILED")
                }

                override fun onNativeShown(nativeAd: NativeAd?) {
                    firebaseAnalyticsHelper.logSimpleEvent("AD_NATIVE_IMPRESSION")
                }

                override fun onNativeShowFailed(nativeAd: NativeAd?) {
                    firebaseAnalyticsHelper.logSimpleEvent("AD_NATIVE_IMPRESSION_FAILED")
                }

                override fun onNativeClicked(nativeAd: NativeAd?) {
                    firebaseAnalyticsHelper.logSimpleEvent("AD_NATIVE_CLICKED")
                }

                override fun onNativeExpired() {
                    firebaseAnalyticsHelper.logSimpleEvent("AD_NATIVE_EXPIRED")
                }
            })

            Appodeal.setInterstitialCallbacks(object : InterstitialCallbacks {
                override fun onInterstitialLoaded(isPrecache: Boolean) {
                    firebaseAnalyticsHelper.logSimpleEvent("AD_INTERSTITIAL_LOADED")

                    // Shows on the activity that asked to show, not the one passed to
                    // initializeAppodeal.
                    val showActivity = showAdActivity?.get()
                    if (showInterstitialAdWhenLoaded && showActivity != null) {
                        Appodeal.show(
                            showActivity,
                            Appodeal.INTERSTITIAL,
                            AdsConfig.appodealInterstitialAdPlacementName
                        )
                        // Cleared only after a show, so a pending show waits through failed loads
                        // until one succeeds.
                        showInterstitialAdWhenLoaded = false
                    }
                }

                override fun onInterstitialFailedToLoad() {
                    firebaseAnalyticsHelper.logSimpleEvent("AD_INTERSTITIAL_LOAD_FAILED")
                }

                override fun onInterstitialShown() {
                    // Restarts the cool-down that isInterstitialAllowed measures from.
                    preferences.saveAdLastDisplayTime(OffsetDateTime.now())
                    firebaseAnalyticsHelper.logSimpleEvent("AD_INTERSTITIAL_OPENED")
                }

                override fun onInterstitialShowFailed() {
                    firebaseAnalyticsHelper.logSimpleEvent("AD_INTERSTITIAL_OPEN_FAILED")
                }

                override fun onInterstitialClicked() {
                    firebaseAnalyticsHelper.logSimpleEvent("AD_INTERSTITIAL_CLICKED")
                }

                override fun onInterstitialClosed() {
                    firebaseAnalyticsHelper.logSimpleEvent("AD_INTERSTITIAL_CLOSED")
                }

                override fun onInterstitialExpired() {
                    firebaseAnalyticsHelper.logSimpleEvent("AD_INTERSTITIAL_EXPIRED")
                }
            })

            Appodeal.setRewardedVideoCallbacks(object : RewardedVideoCallbacks {
                override fun onRewardedVideoLoaded(isPrecache: Boolean) {
                    // Each rewarded event goes to the external listener first, if one is set, and
                    // then to analytics.
                    rewardedVideoAdCallbacks?.onRewardedVideoLoaded(isPrecache)
                    firebaseAnalyticsHelper.logSimpleEvent("AD_REWARDED_LOADED")

                    val showActivity = showAdActivity?.get()
                    // Uses the activity from the last show request, like the interstitial path.
                    if (showRewardedVideoAdWhenLoaded && showActivity != null) {
                        Appodeal.show(
                            showActivity,
                            Appodeal.REWARDED_VIDEO,
                            AdsConfig.appodealRemoveAdsRewardedVideoPlacementName
                        )
                        showRewardedVideoAdWhenLoaded = false
                    }
                }

                override fun onRewardedVideoFailedToLoad() {
                    rewardedVideoAdCallbacks?.onRewardedVideoFailedToLoad()
                    firebaseAnalyticsHelper.logSimpleEvent("AD_REWARDED_LOAD_FAILED")
                }

                override fun onRewardedVideoShown() {
                    rewardedVideoAdCallbacks?.onRewardedVideoShown()
                    firebaseAnalyticsHelper.logSimpleEvent("AD_REWARDED_OPENED")
                }

                override fun onRewardedVideoShowFailed() {
                    rewardedVideoAdCallbacks?.onRewardedVideoShowFailed()
                    firebaseAnalyticsHelper.logSimpleEvent("AD_REWARDED_OPEN_FAILED")
                }

                override fun onRewardedVideoClicked() {
                    rewardedVideoAdCallbacks?.onRewardedVideoClicked()
                    firebaseAnalyticsHelper.logSimpleEvent("AD_REWARDED_CLICKED")
                }

                override fun onRewardedVideoFinished(amount: Double, currency: String) {
                    // Extends the bonus, saves it so it survives restarts, and publishes it before
                    // forwarding to the listener.
                    val endTime = calculateRewardedAdBonusEndTime()
                    preferences.saveRewardedVideoAdBonusEndTime(endTime)
                    rewardedVideoAdBonusEndTimeLiveData.postValue(endTime)
                    rewardedVideoAdCallbacks?.onRewardedVideoFinished(amount, currency);
                    firebaseAnalyticsHelper.logSimpleEvent("AD_REWARDED_EARNED")
                }

                override fun onRewardedVideoClosed(finished: Boolean) {
                    rewardedVideoAdCallbacks?.onRewardedVideoClosed(finished)
                    firebaseAnalyticsHelper.logSimpleEvent("AD_REWARDED_CLOSED")
                }

                override fun onRewardedVideoExpired() {
                    rewardedVideoAdCallbacks?.onRewardedVideoExpired()
                    firebaseAnalyticsHelper.logSimpleEvent("AD_REWARDED_EXPIRED")
                }
            })

            // Started before initialize, so a completion callback that never arrives is still
            // logged and unblocks a retry.
            startAdNetworkInitializationTimeout()

            Appodeal.initialize(
                activity, AdsConfig.appodealAppKey,
                Appodeal.NATIVE or Appodeal.INTERSTITIAL or Appodeal.REWARDED_VIDEO or Appodeal.BANNER,
                object : ApdInitializationCallback {
                    // Only a null error list counts as success; any non-null list, even an empty
                    // one, takes the failure branch. The timeout is then left running.
                    override fun onInitializationFinished(errors: List<ApdInitializationError>?) {
                        if (errors == null) {
                            resetAdNetworkInitializationTimeout()
                            isAdNetworkInitializationStarted = false
                            isAdNetworkInitialized = true

                            if (loadNativeAdWhenInitialized) {
                                loadNativeAdWhenInitialized = false
                                // Deferred loads use the activity passed to initializeAppodeal,
                                // not the one that asked to load.
                                loadAppodealNativeAd(activity)
                            }

                            if (loadInterstitialAdWhenInitialized) {
                                loadInterstitialAdWhenInitialized = false
                                // Passing false keeps a show request made before init pending, so
                                // the interstitial shows once it loads. The cool-down is checked
                                // again inside.
                                loadAppodealInterstitialAd(activity, resetShowAdFlag = false)
                            }
                        } else {
                            firebaseAnalyticsHelper.logSimpleEvent("AD_NETWORK_INITIALIZATION_FAILED")
                        }
                    }
                }
            )
        }
    }

    /**
     * Loads the consent form and shows it. When it is dismissed, with or without an error, consent
     * info is refreshed and the result ignored. A load failure shows a short snackbar on the given
     * view.
     */
    fun showAppodealUpdateConsentForm(activity: Activity, view: View) {
        ConsentManager.load(
            activity,
            object : OnConsentFormLoadSuccessListener {
                override fun onConsentFormLoadSuccess(consentForm: ConsentForm) {
                    consentForm.show(
                        activity,
                        object : OnConsentFormDismissedListener {
                            override fun onConsentFormDismissed(error: ConsentManagerError?) {
                                val params: ConsentUpdateRequestParameters = ConsentUpdateRequestParameters(
                                    activity,
                                    AdsConfig.appodealAppKey
                                )
                                ConsentManager.requestConsentInfoUpdate(
                                    params,
                                    object : ConsentInfoUpdateCallback {
                                        override fun onUpdated() {
                                            // Do nothing.
                                        }

                                        override fun onFailed(error: ConsentManagerError) {
                                            // Do nothing.
                                        }
                                    }
                                )
                            }
                        }
                    )
                    // Logged when show is called, not when the form is dismissed.
                    firebaseAnalyticsHelper.logSimpleEvent("AD_CONSENT_FORM_UPDATE_SHOW")
                }
            },
            object : OnConsentFormLoadFailureListener {
                override fun onConsentFormLoadFailure(error: ConsentManagerError) {
                    val message = activity.getString(R.string.personalization_consent_form_load_error)
                    val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT)
                        .setAnimationMode(Snackbar.ANIMATION_MODE_FADE)
                    snackbar.config(activity).show()
                }
            }
        )
    }

    /**
     * Before init, the request is only remembered and runs once init succeeds.
     */
    fun loadAppodealNativeAd(activity: Activity) {
        if (!isAdNetworkInitialized) {
            loadNativeAdWhenInitialized = true
            return
        }

        Appodeal.cache(activity, Appodeal.NATIVE)
        firebaseAnalyticsHelper.logSimpleEvent("AD_NATIVE_LOAD")
    }

    /**
     * The cool-down check comes first, so a blocked call does not even queue a deferred load. By
     * default a pending show is cancelled; the init callback passes false to keep it.
     */
    fun loadAppodealInterstitialAd(activity: Activity, resetShowAdFlag: Boolean = true) {
        if (!isInterstitialAllowed()) return

        if (!isAdNetworkInitialized) {
            loadInterstitialAdWhenInitialized = true
            return
        }

        if (resetShowAdFlag) {
            showInterstitialAdWhenLoaded = false
        }

        Appodeal.cache(activity, Appodeal.INTERSTITIAL)
        firebaseAnalyticsHelper.logSimpleEvent("AD_INTERSTITIAL_LOAD")
    }

    // Schedules an interstitial load; a newer request replaces a pending one.
    fun loadAppodealInterstitialAd(activity: Activity, delayMillis: Int) {
        // Removes any earlier scheduled load, so only the newest delay counts.
        clearInterstitialDelayedLoad()

        interstitialDelayedLoadRunnable = Runnable {
            // Clears the field before loading. This call takes the default resetShowAdFlag, so a
            // delayed load cancels a pending interstitial show.
            clearInterstitialDelayedLoad()
            loadAppodealInterstitialAd(activity)
        }

        interstitialDelayedLoadHandler.postDelayed(interstitialDelayedLoadRunnable!!, delayMillis.toLong())
    }

    private fun clearInterstitialDelayedLoad() {
        interstitialDelayedLoadRunnable?.apply {
            interstitialDelayedLoadHandler.removeCallbacks(this)
            interstitialDelayedLoadRunnable = null
        }
    }

    /**
     * Records the activity only after the cool-down check passes. Before init it sets the show
     * flag without loading anything, so the show waits for some later load to finish.
     */
    fun showAppodealInterstitialAd(activity: Activity) {
        if (!isInterstitialAllowed()) return
        showAdActivity = WeakReference(activity)

        if (!isAdNetworkInitialized) {
            showInterstitialAdWhenLoaded = true
            return
        }

        if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
            Appodeal.show(
                activity,
                Appodeal.INTERSTITIAL,
                AdsConfig.appodealInterstitialAdPlacementName
            )
        } else {
            showInterstitialAdWhenLoaded = true
        }
    }

    /**
     * Holds one listener; a new call replaces the old one, and null stops forwarding.
     */
    fun setAppodealRewardedVideoAdCallbacks(callbacks: RewardedVideoCallbacks?) {
        this.rewardedVideoAdCallbacks = callbacks
    }

    /**
     * Unlike native and interstitial loads, this is not deferred: before init the request is
     * logged and dropped.
     */
    fun loadAppodealRewardedVideoAd(activity: Activity) {
        if (!isAdNetworkInitialized) {
            firebaseAnalyticsHelper.logSimpleEvent("AD_REWARDED_LOAD_FAILED_AD_NETWORK_NOT_INITIALIZED")
            return
        }

        Appodeal.cache(activity, Appodeal.REWARDED_VIDEO)
        firebaseAnalyticsHelper.logSimpleEvent("AD_REWARDED_LOAD")
    }

    /**
     * There is no cool-down or init check here. When canShow allows it, a loaded ad shows at once;
     * otherwise the show waits for a load, and only the canShow-false branch starts one.
     */
    fun showAppodealRewardedVideoAd(activity: Activity) {
        showAdActivity = WeakReference(activity)
        val canShowAd = Appodeal.canShow(
            Appodeal.REWARDED_VIDEO,
            AdsConfig.appodealRemoveAdsRewardedVideoPlacementName
        )

        if (canShowAd) {
            if (Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)) {
                Appodeal.show(
                    activity,
                    Appodeal.REWARDED_VIDEO,
                    AdsConfig.appodealRemoveAdsRewardedVideoPlacementName
                )
            } else {
                showRewardedVideoAdWhenLoaded = true
            }
        } else {
            showRewardedVideoAdWhenLoaded = true
            Appodeal.cache(activity, Appodeal.REWARDED_VIDEO)
        }
    }

    /**
     * With no bonus or an expired one, the end is the start of the day after now if that is more
     * than 12 hours away, otherwise 12 hours later. Taking start of day as midnight, a bonus
     * earned at 09:00 ends at the coming midnight, and one earned at 15:00 ends at the next noon.
     * An active bonus gains 12 hours.
     */
    private fun calculateRewardedAdBonusEndTime(): OffsetDateTime {
        val oldEndTime = preferences.rewardedVideoAdBonusEndTime
        val currentTime = OffsetDateTime.now()

        // An end time equal to now counts as still active and is extended.
        if (oldEndTime == null || oldEndTime.isBefore(currentTime)) {
            val tomorrow = currentTime.plusDays(1)
            val tomorrowStart = DateTimeHelper.startOfDay(tomorrow)
            if (tomorrowStart.minusHours(12).isAfter(currentTime)) {
                return tomorrowStart
            } else {
                return tomorrowStart.plusHours(12)
            }
        } else {
            return oldEndTime.plusHours(12)
        }
    }

    // Shortens the bonus when the clock was set back more than 26 hours since the app was last active.
    fun preventRewardedAdBonusFraud(appLastActiveDate: OffsetDateTime?, currentTime: OffsetDateTime) {
        // Without a last-active time there is nothing to compare, so the bonus is left unchanged.
        if (appLastActiveDate == null) return

        if (currentTime.isBefore(appLastActiveDate.minusHours(26))) {
            val currentBonusEndTime = preferences.rewardedVideoAdBonusEndTime
            // Only a bonus still running at the set-back time is shortened. The new end may
            // already be past, which ends the bonus.
            if (currentBonusEndTime != null && currentBonusEndTime.isAfter(currentTime)) {
                val millisGap = appLastActiveDate.toInstant().toEpochMilli() - currentTime.toInstant().toEpochMilli()
                // The gap is rounded up to whole days. Last active day 10 at 12:00 and now day 8
                // at 08:00 gives 52 hours, or about 2.17 days, so 3 days come off the bonus end.
                val daysGap = ceil(millisGap.toDouble() / 86400000L).toLong()
                val newBonusEndTime = currentBonusEndTime.minusDays(daysGap)
                preferences.saveRewardedVideoAdBonusEndTime(newBonusEndTime)
                rewardedVideoAdBonusEndTimeLiveData.postValue(newBonusEndTime)
            }
        }
    }
}
