/*
 * Binds the fragment_premium layout to typed view references. Both inflate overloads build the
 * tree and end in bind, which looks up eight required child views by id and stores them, with the
 * root, in final fields. Any missing id fails the same way, whichever path the caller takes.
 */
package com.jalvivex.mealreminder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvivex.mealreminder.R;

public final class FragmentPremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout appTitleContainer;

  @NonNull
  public final AppCompatImageButton backBtn;

  @NonNull
  public final Button ctaButton;

  @NonNull
  public final TextView ctaDone;

  @NonNull
  public final LinearLayout premiumFeatures;

  @NonNull
  public final RelativeLayout premiumFeaturesContainer;

  @NonNull
  public final TextView premiumLabel;

  @NonNull
  public final TextView screenNameText;

  /**
   * The constructor is private, so an instance comes only from bind, after bind has found every
   * view non-null.
   */
  private FragmentPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout appTitleContainer, @NonNull AppCompatImageButton backBtn,
      @NonNull Button ctaButton, @NonNull TextView ctaDone, @NonNull LinearLayout premiumFeatures,
      @NonNull RelativeLayout premiumFeaturesContainer, @NonNull TextView premiumLabel,
      @NonNull TextView screenNameText) {
    this.rootView = rootView;
    this.appTitleContainer = appTitleContainer;
    this.backBtn = backBtn;
    this.ctaButton = ctaButton;
    this.ctaDone = ctaDone;
    this.premiumFeatures = premiumFeatures;
    this.premiumFeaturesContainer = premiumFeaturesContainer;
    this.premiumLabel = premiumLabel;
    this.screenNameText = screenNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent. The root's layout_ attributes therefore get no LayoutParams, and the view
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build matching LayoutParams. Passing false stops the inflater
    // from attaching, which would make it return the parent instead of the layout root. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every break in this labeled block skips the return and falls through to the error path. The
    // ids are checked in field order, so if backBtn is missing, id still holds R.id.backBtn, and
    // ctaButton onward is never looked up.
    missingId: {
      id = R.id.appTitleContainer;
      LinearLayout appTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (appTitleContainer == null) {
        break missingId;
      }

      id = R.id.backBtn;
      AppCompatImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.ctaButton;
      Button ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.ctaDone;
      TextView ctaDone = ViewBindings.findChildViewById(rootView, id);
      if (ctaDone == null) {
        break missingId;
      }

      id = R.id.premiumFeatures;
      LinearLayout premiumFeatures = ViewBindings.findChildViewById(rootView, id);
      if (premiumFeatures == null) {
        break missingId;
      }

      id = R.id.premiumFeaturesContainer;
      RelativeLayout premiumFeaturesContainer = ViewBindings.findChildViewById(rootView, id);
      if (premiumFeaturesContainer == null) {
        break missingId;
      }

      id = R.id.premiumLabel;
      TextView premiumLabel = ViewBindings.findChildViewById(rootView, id);
      if (premiumLabel == null) {
        break missingId;
      }

      id = R.id.screenNameText;
      TextView screenNameText = ViewBindings.findChildViewById(rootView, id);
      if (screenNameText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, even when all eight children were found.
      return new FragmentPremiumBinding((ConstraintLayout) rootView, appTitleContainer, backBtn,
          ctaButton, ctaDone, premiumFeatures, premiumFeaturesContainer, premiumLabel,
          screenNameText);
    }
    // This line is reached only through a break, so id is always the failed lookup.
    // getResourceName turns that number into its qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
