/*
 * Local stand-in for the ad SDK, not the SDK.
 */
package com.appodeal.consent;

import android.app.Activity;

public class ConsentUpdateRequestParameters {
  private final Activity activity;
  private final String appKey;

  public ConsentUpdateRequestParameters(Activity activity, String appKey) {
    this.activity = activity;
    this.appKey = appKey;
  }
}
