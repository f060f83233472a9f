/*
 * Local stand-in for the ad SDK, not the SDK.
 */
package com.appodeal.consent;

public enum ConsentStatus {
  NotRequired
}
