/*
 * Local stand-in for the ad SDK, not the SDK.
 */
package com.appodeal.ads;

public enum NativeMediaViewContentType {
  NoVideo
}
