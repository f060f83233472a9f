/*
 * Binds the fragment_remove_ads layout: inflate builds the tree and hands the root to bind, which
 * requires seven child views and a ConstraintLayout root. The instance holds the found views in
 * final fields, so the references stay fixed for its lifetime.
 */
package com.jalvivex.mealreminder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvivex.mealreminder.R;

public final class FragmentRemoveAdsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton backBtn;

  @NonNull
  public final TextView bonusEndTimeStatus;

  @NonNull
  public final TextView paragraph;

  @NonNull
  public final RelativeLayout premiumFeaturesContainer;

  @NonNull
  public final TextView premiumLabel;

  @NonNull
  public final TextView screenNameText;

  @NonNull
  public final Button viewVideoButton;

  private FragmentRemoveAdsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backBtn, @NonNull TextView bonusEndTimeStatus,
      @NonNull TextView paragraph, @NonNull RelativeLayout premiumFeaturesContainer,
      @NonNull TextView premiumLabel, @NonNull TextView screenNameText,
      @NonNull Button viewVideoButton) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bonusEndTimeStatus = bonusEndTimeStatus;
    this.paragraph = paragraph;
    this.premiumFeaturesContainer = premiumFeaturesContainer;
    this.premiumLabel = premiumLabel;
    this.screenNameText = screenNameText;
    this.viewVideoButton = viewVideoButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemoveAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false: the result is detached
    // and has no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemoveAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so root is always the inflated layout and not
    // the parent. With attachToParent true, a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_remove_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemoveAdsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The lookups run in field order and stop at the first null. For example, if paragraph is
    // absent, backBtn and bonusEndTimeStatus are found, id is left at R.id.paragraph, and the four
    // later views are never searched.
    missingId: {
      id = R.id.backBtn;
      AppCompatImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bonusEndTimeStatus;
      TextView bonusEndTimeStatus = ViewBindings.findChildViewById(rootView, id);
      if (bonusEndTimeStatus == null) {
        break missingId;
      }

      id = R.id.paragraph;
      TextView paragraph = ViewBindings.findChildViewById(rootView, id);
      if (paragraph == null) {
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

      id = R.id.viewVideoButton;
      Button viewVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoButton == null) {
        break missingId;
      }

      // This is reached only when all seven lookups returned views. A root that is not a
      // ConstraintLayout still fails here with ClassCastException.
      return new FragmentRemoveAdsBinding((ConstraintLayout) rootView, backBtn, bonusEndTimeStatus,
          paragraph, premiumFeaturesContainer, premiumLabel, screenNameText, viewVideoButton);
    }
    // The message carries the resource name of the last id tried, which is the one that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
