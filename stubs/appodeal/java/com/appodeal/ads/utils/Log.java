/*
 * Local stand-in for the ad SDK, not the SDK.
 */
package com.appodeal.ads.utils;

public final class Log {
  private Log() {
  }

  public enum LogLevel {
    verbose
  }
}
