/*
 * Local stand-in for the ad SDK, not the SDK.
 */
package com.appodeal.consent;

public interface OnConsentFormLoadSuccessListener {
  void onConsentFormLoadSuccess(ConsentForm consentForm);
}
