package com.jalvivex.mealreminder.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.appodeal.ads.NativeAd
import com.appodeal.ads.nativead.NativeAdView
import com.jalvivex.mealreminder.R
import com.jalvivex.mealreminder.common.AdsConfig
import com.jalvivex.mealreminder.databinding.ComponentMealListAppodealNativeAdBinding
import com.jalvivex.mealreminder.model.entity.type.AlarmStatus

/**
 * A RelativeLayout for an appodeal native ad that is shown on the meal alarms list.
 */
class MealListAppodealNativeAd @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0): RelativeLayout(context, attributeSet, defStyleAttr) {

    // Binding
    private val binding = ComponentMealListAppodealNativeAdBinding.inflate(LayoutInflater.from(context), this, false)
    // An appodeal native ad view
    private lateinit var adView: NativeAdView
    // An appodeal native ad
    private lateinit var nativeAd: NativeAd

    /**
     * Initialize the ad.
     */
    init {
        // binding is declared above this block, so it is already inflated when createView reads
        // it.
        this.createView()
    }

    /**
     * Attach a native ad object and render the ad on the template.
     */
    fun setAppodealNativeAd(ad: NativeAd) {
        this.nativeAd = ad

        // Title
        binding.headline.text = this.nativeAd.title
        // Each text view is assigned to the ad view before registerView at the end, so the SDK
        // knows which views belong to the ad.
        adView.titleView = binding.headline

        // Description
        this.nativeAd.description?.let {
            // The body is shown again whenever a description exists, so a call without a
            // description doesn't leave an earlier GONE state in place.
            binding.body.text = this.nativeAd.description
            adView.descriptionView = binding.body
            binding.body.visibility = View.VISIBLE
        } ?: run {
            binding.body.visibility = View.GONE
        }

        // Call to action button
        binding.cta.text = this.nativeAd.callToAction
        adView.callToActionView = binding.cta

        // Icon
        adView.iconView = binding.icon

        // Register the native ad view
        adView.registerView(this.nativeAd, AdsConfig.appodealMealListNativeAdPlacementName)
    }

    /**
     * An ad should have elevation if the meal alarm has a future status.
     * @param mealAlarmStatus The status of the meal alarm paired with this ad.
     */
    fun alignElevationWithSubsequentMeal(mealAlarmStatus: AlarmStatus?) {
        // If the meal alarm adjacent to this ad is a future alarm, the ad should have elevation
        if (mealAlarmStatus == AlarmStatus.FUTURE) {
            // FUTURE gets the raised elevation used for future meal items, and every other status,
            // including null, gets the minimal one.
            this.adView.elevation = this.resources.getDimensionPixelSize(R.dimen.elevation_medium).toFloat()
        }
        // If the meal alarm adjacent to this ad is not a future alarm, the ad should have minimal elevation
        else {
            this.adView.elevation = this.resources.getDimensionPixelSize(R.dimen.elevation_xxsmall).toFloat()
        }
    }

    /**
     * Destroy the ad if the app is closed or the ad component is no longer shown to the user.
     */
    fun destroyAd() {
        // setAppodealNativeAd must be called first, because nativeAd is lateinit and reading it
        // unset throws.
        this.nativeAd.destroy()
    }

    // Initialize the template that is shown for each appodeal native ad
    private fun createView() {
        // The binding was inflated with attachToRoot false, so its root, the NativeAdView, has to
        // be added here by hand.
        this.adView = binding.root
        this.addView(adView)
    }
}
