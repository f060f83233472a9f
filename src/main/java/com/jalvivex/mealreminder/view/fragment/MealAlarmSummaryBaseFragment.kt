/*
 * Supplies the shared parts of the meal alarm summary screens: the injected analytics helper and
 * view model, a relay for the call-to-action click, and banner ad loading. Subclasses call
 * onCTAClicked from their buttons, and it forwards to the listener the host set through
 * setOnMealAlarmSummaryActionListener. Subclasses call loadBannerAd once their view exists.
 */
package com.jalvivex.mealreminder.view.fragment

import android.view.View
import android.widget.FrameLayout
import com.appodeal.ads.Appodeal
import com.appodeal.ads.BannerCallbacks
import com.jalvivex.mealreminder.helper.FirebaseAnalyticsHelper
import com.jalvivex.mealreminder.viewmodel.MealAlarmSummaryViewModel
import dagger.android.support.DaggerFragment
import javax.inject.Inject

open class MealAlarmSummaryBaseFragment : DaggerFragment() {

    //region Dependencies

    @Inject lateinit var firebaseAnalyticsHelper: FirebaseAnalyticsHelper
    @Inject lateinit var mealAlarmSummaryViewModel: MealAlarmSummaryViewModel

    //endregion

    //region Action listener

    interface OnMealAlarmSummaryActionListener {
        fun onCTAClicked(fragment: DaggerFragment)
    }

    /**
     * Null until the host sets it, so any click before that is dropped.
     */
    private var onMealAlarmSummaryActionListener: OnMealAlarmSummaryActionListener? = null

    fun setOnMealAlarmSummaryActionListener(actionListener: OnMealAlarmSummaryActionListener){
        onMealAlarmSummaryActionListener = actionListener
    }

    fun onCTAClicked(fragment: DaggerFragment) {
        onMealAlarmSummaryActionListener?.onCTAClicked(fragment)
    }

    //endregion

    //region Ui

    protected fun loadBannerAd(adViewContainer: FrameLayout, adPlacementName: String) {
        // Needs the fragment to be attached to an activity. The banner view is added to the
        // container first and then shown for the given placement. The only callback acted on is a
        // load failure, which hides the container so it takes up no space.
        val appodealBannerView = Appodeal.getBannerView(requireActivity())
        Appodeal.setBannerCallbacks(object : BannerCallbacks {
            override fun onBannerLoaded(height: Int, isPrecache: Boolean) {
            }

            override fun onBannerFailedToLoad() {
                adViewContainer.visibility = View.GONE
            }

            override fun onBannerShown() {

            }

            override fun onBannerShowFailed() {

            }

            override fun onBannerClicked() {

            }

            override fun onBannerExpired() {

            }
        })
        adViewContainer.addView(appodealBannerView)
        Appodeal.show(requireActivity(), Appodeal.BANNER_VIEW, adPlacementName)
    }

    //endregion

}
