/*
 * Local stand-in for the ad SDK, not the SDK.
 */
package com.appodeal.consent;

public interface ConsentInfoUpdateCallback {
  void onUpdated();

  void onFailed(ConsentManagerError error);
}
