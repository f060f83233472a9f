/*
 * Local stand-in for the ad SDK, not the SDK.
 */
package com.appodeal.consent;

public interface OnConsentFormDismissedListener {
  /** error is null when the form closed normally. */
  void onConsentFormDismissed(ConsentManagerError error);
}
