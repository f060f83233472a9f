/*
 * Local stand-in for the ad SDK, not the SDK.
 */
package com.appodeal.ads;

public interface BannerCallbacks {
  void onBannerLoaded(int height, boolean isPrecache);

  void onBannerFailedToLoad();

  void onBannerShown();

  void onBannerShowFailed();

  void onBannerClicked();

  void onBannerExpired();
}
