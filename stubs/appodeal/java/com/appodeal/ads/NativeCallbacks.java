/*
 * Local stand-in for the ad SDK, not the SDK.
 */
package com.appodeal.ads;

public interface NativeCallbacks {
  void onNativeLoaded();

  void onNativeFailedToLoad();

  void onNativeShown(NativeAd nativeAd);

  void onNativeShowFailed(NativeAd nativeAd);

  void onNativeClicked(NativeAd nativeAd);

  void onNativeExpired();
}
