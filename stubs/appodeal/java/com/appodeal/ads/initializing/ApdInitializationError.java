/*
 * Local stand-in for the ad SDK, not the SDK.
 */
package com.appodeal.ads.initializing;

public class ApdInitializationError extends Exception {
  public ApdInitializationError(String message) {
    super(message);
  }
}
