package com.jalvivex.mealreminder.common

/**
 * Ad settings read by AdsManager and the ad views. The values are local placeholders: the ad
 * stand-in in stubs/ checks neither the key nor the placement names.
 */
object AdsConfig {
    const val appodealAppKey: String = "LOCAL_APP_KEY_PLACEHOLDER"

    // Quiet period after an interstitial was shown, in minutes.
    const val noInterstitialAdsPeriodInMinutes: Long = 30

    const val appodealInterstitialAdPlacementName: String = "interstitial"
    const val appodealRemoveAdsRewardedVideoPlacementName: String = "remove_ads_rewarded_video"
    const val appodealSubsequentMealBannerPlacementName: String = "subsequent_meal_banner"
    const val appodealEndDaySummaryBannerPlacementName: String = "end_day_summary_banner"
    const val appodealMealListNativeAdPlacementName: String = "meal_list_native"
}
