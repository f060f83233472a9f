/*
 * Local stand-in for the ad SDK, not the SDK: a plain FrameLayout that holds the views of a
 * native ad template and shows no ad.
 */
package com.appodeal.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.appodeal.ads.NativeAd;

public class NativeAdView extends FrameLayout {
  private View titleView;
  private View descriptionView;
  private View callToActionView;
  private View iconView;

  public NativeAdView(Context context) {
    super(context);
  }

  public NativeAdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public View getTitleView() {
    return titleView;
  }

  public void setTitleView(View titleView) {
    this.titleView = titleView;
  }

  public View getDescriptionView() {
    return descriptionView;
  }

  public void setDescriptionView(View descriptionView) {
    this.descriptionView = descriptionView;
  }

  public View getCallToActionView() {
    return callToActionView;
  }

  public void setCallToActionView(View callToActionView) {
    this.callToActionView = callToActionView;
  }

  public View getIconView() {
    return iconView;
  }

  public void setIconView(View iconView) {
    this.iconView = iconView;
  }

  /** Tracks nothing and shows no ad. */
  public void registerView(NativeAd nativeAd, String placementName) {
  }
}
