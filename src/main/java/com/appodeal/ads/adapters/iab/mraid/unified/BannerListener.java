/*
 * Reports an MRAID view load to the banner callback through the inherited adapter, adding the size
 * given at construction; all other listener behaviour comes from BaseListener.
 */
package com.appodeal.ads.adapters.iab.mraid.unified;

import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.explorestack.iab.mraid.MraidView;

public final class BannerListener extends BaseListener<UnifiedBannerCallback> {

    public final int size;

    public BannerListener(UnifiedBannerCallback callback,
                          AdParams adParams,
                          int size) {
        super(callback, adParams);
        this.size = size;
    }

    @Override
    public void onLoaded(MraidView mraidView) {
        adapter.onAdLoaded(mraidView, size);
    }
}
