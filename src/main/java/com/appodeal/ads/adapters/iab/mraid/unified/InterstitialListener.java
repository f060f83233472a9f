/*
 * Binds the interstitial callback to the shared interstitial listener logic without overriding
 * anything; context, callback and parameters pass straight to BaseInterstitialListener.
 */
package com.appodeal.ads.adapters.iab.mraid.unified;

import android.content.Context;

import com.appodeal.ads.unified.UnifiedInterstitialCallback;

public final class InterstitialListener extends BaseInterstitialListener<UnifiedInterstitialCallback> {

    public InterstitialListener(Context context,
                                UnifiedInterstitialCallback callback,
                                AdParams adParams) {
        super(context, callback, adParams);
    }

}
