/*
 * Reports an MRAID view load to the MREC callback through the inherited adapter; unlike the banner
 * listener, it passes no size.
 */
package com.appodeal.ads.adapters.iab.mraid.unified;

import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.explorestack.iab.mraid.MraidView;

public final class MrecListener extends BaseListener<UnifiedMrecCallback> {

    public MrecListener(UnifiedMrecCallback callback,
                        AdParams adParams) {
        super(callback, adParams);
    }

    @Override
    public void onLoaded(MraidView mraidView) {
        adapter.onAdLoaded(mraidView);
    }

}
