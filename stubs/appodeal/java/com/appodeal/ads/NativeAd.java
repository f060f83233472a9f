/*
 * Local stand-in for the ad SDK, not the SDK: the stand-in never hands out a native ad; a test
 * may implement this interface.
 */
package com.appodeal.ads;

public interface NativeAd {
  String getTitle();

  String getDescription();

  String getCallToAction();

  void destroy();
}
