/*
 * Local stand-in for the ad SDK, not the SDK.
 */
package com.appodeal.consent;

public class ConsentManagerError extends Exception {
  public ConsentManagerError(String message) {
    super(message);
  }
}
