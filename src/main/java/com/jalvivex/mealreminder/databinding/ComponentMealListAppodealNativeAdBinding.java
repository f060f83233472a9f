/*
 * Binds the native ad row of the meal list, whose root must be an Appodeal NativeAdView, exposing
 * its sign, body, call-to-action, headline, icon and provider container as typed fields. Both
 * inflate overloads inflate the row detached, add it to the parent only on request, and pass the
 * new root to bind. bind checks six child IDs in order and throws at the first absent one; the
 * root is cast only after all six are found.
 */
package com.jalvivex.mealreminder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appodeal.ads.nativead.NativeAdView;
import com.appodeal.ads.nativead.NativeIconView;
import com.jalvivex.mealreminder.R;

public final class ComponentMealListAppodealNativeAdBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adSign;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView cta;

  @NonNull
  public final TextView headline;

  @NonNull
  public final NativeIconView icon;

  @NonNull
  public final FrameLayout providerContainer;

  private ComponentMealListAppodealNativeAdBinding(@NonNull NativeAdView rootView,
      @NonNull TextView adSign, @NonNull TextView body, @NonNull TextView cta,
      @NonNull TextView headline, @NonNull NativeIconView icon,
      @NonNull FrameLayout providerContainer) {
    this.rootView = rootView;
    this.adSign = adSign;
    this.body = body;
    this.cta = cta;
    this.headline = headline;
    this.icon = icon;
    this.providerContainer = providerContainer;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMealListAppodealNativeAdBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMealListAppodealNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters and the
    // returned view is the ad row itself rather than the parent.
    View root = inflater.inflate(R.layout.component_meal_list_appodeal_native_ad, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMealListAppodealNativeAdBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id set to that view's ID and breaks to the throw, so a missing cta,
    // for example, is reported even if headline, icon and providerContainer are also absent.
    missingId: {
      id = R.id.adSign;
      TextView adSign = ViewBindings.findChildViewById(rootView, id);
      if (adSign == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.cta;
      TextView cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.icon;
      NativeIconView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.providerContainer;
      FrameLayout providerContainer = ViewBindings.findChildViewById(rootView, id);
      if (providerContainer == null) {
        break missingId;
      }

      // A root that has all six children but is not a NativeAdView fails here with
      // ClassCastException instead of the missing-view exception.
      return new ComponentMealListAppodealNativeAdBinding((NativeAdView) rootView, adSign, body, cta,
          headline, icon, providerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
