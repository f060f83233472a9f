/*
 * Local stand-in for the ad SDK, not the SDK: it initialises at once, loads nothing and shows
 * nothing. A load request is answered as with no fill: the load failure is posted to the main
 * thread for the callbacks of each native, interstitial or rewarded video type asked for. It keeps
 * the callbacks registered with it so that a test can fire them.
 */
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.appodeal.ads.initializing.ApdInitializationCallback;
import com.appodeal.ads.utils.Log;

import java.util.Collections;
import java.util.List;

public final class Appodeal {
  public static final int INTERSTITIAL = 3;
  public static final int BANNER = 4;
  public static final int BANNER_VIEW = 64;
  public static final int REWARDED_VIDEO = 128;
  public static final int NATIVE = 512;

  private static NativeCallbacks nativeCallbacks;
  private static InterstitialCallbacks interstitialCallbacks;
  private static RewardedVideoCallbacks rewardedVideoCallbacks;
  private static BannerCallbacks bannerCallbacks;

  private Appodeal() {
  }

  /** Succeeds at once: the callback gets no errors (null). */
  public static void initialize(Context context, String appKey, int adTypes,
      ApdInitializationCallback callback) {
    if (callback != null) {
      callback.onInitializationFinished(null);
    }
  }

  public static void setChildDirectedTreatment(Boolean value) {
  }

  public static void setPreferredNativeContentType(NativeMediaViewContentType contentType) {
  }

  public static void setAutoCache(int adTypes, boolean autoCache) {
  }

  public static void setLogLevel(Log.LogLevel logLevel) {
  }

  public static void muteVideosIfCallsMuted(boolean mute) {
  }

  public static void setNativeCallbacks(NativeCallbacks callbacks) {
    nativeCallbacks = callbacks;
  }

  public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
    interstitialCallbacks = callbacks;
  }

  public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
    rewardedVideoCallbacks = callbacks;
  }

  public static void setBannerCallbacks(BannerCallbacks callbacks) {
    bannerCallbacks = callbacks;
  }

  /** Stand-in only: the callbacks last registered, for tests to fire. */
  public static NativeCallbacks getNativeCallbacks() {
    return nativeCallbacks;
  }

  /** Stand-in only: the callbacks last registered, for tests to fire. */
  public static InterstitialCallbacks getInterstitialCallbacks() {
    return interstitialCallbacks;
  }

  /** Stand-in only: the callbacks last registered, for tests to fire. */
  public static RewardedVideoCallbacks getRewardedVideoCallbacks() {
    return rewardedVideoCallbacks;
  }

  /** Stand-in only: the callbacks last registered, for tests to fire. */
  public static BannerCallbacks getBannerCallbacks() {
    return bannerCallbacks;
  }

  /** Loads nothing: reports no fill for each requested type, on the main thread. */
  public static void cache(Activity activity, int adTypes) {
    new Handler(Looper.getMainLooper()).post(() -> {
      if ((adTypes & NATIVE) != 0 && nativeCallbacks != null) {
        nativeCallbacks.onNativeFailedToLoad();
      }
      if ((adTypes & INTERSTITIAL) != 0 && interstitialCallbacks != null) {
        interstitialCallbacks.onInterstitialFailedToLoad();
      }
      if ((adTypes & REWARDED_VIDEO) != 0 && rewardedVideoCallbacks != null) {
        rewardedVideoCallbacks.onRewardedVideoFailedToLoad();
      }
    });
  }

  public static boolean isLoaded(int adTypes) {
    return false;
  }

  public static boolean canShow(int adTypes, String placementName) {
    return false;
  }

  /** Shows nothing. */
  public static boolean show(Activity activity, int adTypes, String placementName) {
    return false;
  }

  /** No fill: always empty. */
  public static List<NativeAd> getNativeAds(int count) {
    return Collections.emptyList();
  }

  /** An empty view that never holds a banner. */
  public static View getBannerView(Context context) {
    return new FrameLayout(context);
  }
}
