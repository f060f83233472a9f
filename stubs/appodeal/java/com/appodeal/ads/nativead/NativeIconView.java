/*
 * Local stand-in for the ad SDK, not the SDK: a plain FrameLayout where the icon of a native ad
 * would go.
 */
package com.appodeal.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeIconView extends FrameLayout {
  public NativeIconView(Context context) {
    super(context);
  }

  public NativeIconView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
