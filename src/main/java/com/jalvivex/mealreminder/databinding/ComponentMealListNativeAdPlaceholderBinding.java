/*
 * Binds the loading placeholder for the meal list's ad slot: a FrameLayout holding a shimmer
 * container, plain views in the body, headline and icon positions, and a call-to-action text.
 * inflate builds it detached, attaches it only when asked, and binds the new view. bind requires
 * all five children, checks them in a fixed order and throws for the first absent one; only after
 * that is the root cast to FrameLayout.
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

import com.jalvivex.mealreminder.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ComponentMealListNativeAdPlaceholderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain View, so callers can size, show or hide it but get no text methods; cta is
   * the only TextView in this binding.
   */
  @NonNull
  public final View body;

  @NonNull
  public final TextView cta;

  @NonNull
  public final View headline;

  @NonNull
  public final View icon;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private ComponentMealListNativeAdPlaceholderBinding(@NonNull FrameLayout rootView,
      @NonNull View body, @NonNull TextView cta, @NonNull View headline, @NonNull View icon,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.body = body;
    this.cta = cta;
    this.headline = headline;
    this.icon = icon;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMealListNativeAdPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMealListNativeAdPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned root is the placeholder itself; the parent, if any, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.component_meal_list_native_ad_placeholder, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMealListNativeAdPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.body;
      View body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.cta;
      TextView cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.headline;
      View headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.icon;
      View icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The resource ID uses the snake_case name shimmer_view_container while the field is
      // camelCase, so renaming the ID in the layout requires changing this constant too.
      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a root that is not a FrameLayout
      // throws ClassCastException here rather than the missing-view exception.
      return new ComponentMealListNativeAdPlaceholderBinding((FrameLayout) rootView, body, cta,
          headline, icon, shimmerViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
