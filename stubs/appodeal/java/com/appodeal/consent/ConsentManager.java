/*
 * Local stand-in for the ad SDK's consent manager, not the SDK: consent is never required, the
 * info update reports it at once and there is no form to load.
 */
package com.appodeal.consent;

import android.app.Activity;

public final class ConsentManager {
  private ConsentManager() {
  }

  public static ConsentStatus getStatus() {
    return ConsentStatus.NotRequired;
  }

  /** Reports at once that the status (NotRequired) is up to date. */
  public static void requestConsentInfoUpdate(ConsentUpdateRequestParameters parameters,
      ConsentInfoUpdateCallback callback) {
    callback.onUpdated();
  }

  /** No consent is required, so no form loads: the failure listener is called at once. */
  public static void load(Activity activity, OnConsentFormLoadSuccessListener successListener,
      OnConsentFormLoadFailureListener failureListener) {
    failureListener.onConsentFormLoadFailure(
        new ConsentManagerError("No consent form: consent is not required"));
  }
}
