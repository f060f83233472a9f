/*
 * Local stand-in for the ad SDK, not the SDK.
 */
package com.appodeal.ads.initializing;

import java.util.List;

public interface ApdInitializationCallback {
  /** errors is null when initialisation succeeded. */
  void onInitializationFinished(List<ApdInitializationError> errors);
}
