/*
 * Connects the remove-ads screen to the rewarded video handled by AdsManager. It registers
 * callbacks that report load, show and completion outcomes as snackbars, and forwards load and
 * show requests and the bonus end time LiveData. onFragmentViewCreated and onFragmentDestroyView
 * bracket the fragment view's lifetime, because the registered callbacks capture that view and its
 * context.
 */
package com.jalvivex.mealreminder.viewmodel

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.appodeal.ads.RewardedVideoCallbacks
import com.jalvivex.mealreminder.R
import com.jalvivex.mealreminder.extension.config
import com.jalvivex.mealreminder.manager.AdsManager
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import org.threeten.bp.OffsetDateTime

class RemoveAdsViewModel @Inject constructor(
    private val adsManager: AdsManager
) : ViewModel() {

    fun onFragmentViewCreated(context: Context, view: View) {
        // Only failure and close events give the user feedback; the remaining callbacks are left
        // empty.
        adsManager.setAppodealRewardedVideoAdCallbacks(object : RewardedVideoCallbacks {

            override fun onRewardedVideoFinished(amount: Double, currency: String) {}
            override fun onRewardedVideoLoaded(isPrecache: Boolean) {}
            override fun onRewardedVideoShown() {}
            override fun onRewardedVideoClicked() {}
            override fun onRewardedVideoExpired() {}

            // Load failures and show failures display the same message.
            override fun onRewardedVideoFailedToLoad() {
                Snackbar.make(
                    view,
                    R.string.remove_ads_video_failed,
                    Snackbar.LENGTH_SHORT
                ).setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_FADE)
                    .config(context).show()
            }

            override fun onRewardedVideoShowFailed() {
                Snackbar.make(
                    view,
                    R.string.remove_ads_video_failed,
                    Snackbar.LENGTH_SHORT
                ).setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_FADE)
                    .config(context).show()
            }

            override fun onRewardedVideoClosed(finished: Boolean) {
                // The reward message appears only when the video played to the end; closing it
                // early shows nothing.
                if (finished) {
                    Snackbar.make(
                        view,
                        R.string.remove_ads_reward_earned,
                        Snackbar.LENGTH_SHORT
                    ).setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_FADE)
                        .config(context).show()
                }
            }
        })
    }

    fun onFragmentDestroyView() {
        // Replaces the registered callbacks with null, so the listener holding the destroyed view
        // is no longer set on the manager.
        adsManager.setAppodealRewardedVideoAdCallbacks(null)
    }

    /**
     * The return type is nullable, so callers must check for null before observing.
     */
    fun getRewardedVideoAdBonusEndTimeLiveData(): LiveData<OffsetDateTime>? {
        return adsManager.rewardedVideoAdBonusEndTimeLiveData
    }

    fun loadRewardedVideoAd(activity: Activity) {
        adsManager.loadAppodealRewardedVideoAd(activity)
    }

    fun showRewardedVideoAd(activity: Activity) {
        adsManager.showAppodealRewardedVideoAd(activity)
    }
}
