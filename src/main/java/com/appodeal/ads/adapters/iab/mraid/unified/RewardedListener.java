/*
 * Reuses the shared interstitial listener for rewarded ads and adds one step: the ad is reported
 * as finished when it closes.
 */
package com.appodeal.ads.adapters.iab.mraid.unified;

import android.content.Context;

import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.explorestack.iab.mraid.MraidInterstitial;

public final class RewardedListener extends BaseInterstitialListener<UnifiedRewardedCallback> {

    public RewardedListener(Context context,
                            UnifiedRewardedCallback callback,
                            AdParams adParams) {
        super(context, callback, adParams);
    }

    @Override
    public void onClose(MraidInterstitial ad) {
        // Finished goes to the adapter before the inherited close handling runs.
        adapter.onAdFinished();
        super.onClose(ad);
    }
}
