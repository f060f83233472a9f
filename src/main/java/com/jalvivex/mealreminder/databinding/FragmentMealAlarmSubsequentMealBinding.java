/*
 * Turns the subsequent-meal alarm layout into ten typed view references. inflate builds
 * R.layout.fragment_meal_alarm_subsequent_meal and hands its root to bind. bind looks up each
 * child by ID and builds the binding only after every lookup succeeds. After that, the binding
 * holds nothing but the final references given to its private constructor.
 */
package com.jalvivex.mealreminder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvivex.mealreminder.R;

public final class FragmentMealAlarmSubsequentMealBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout before storing it here, so any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  /**
   * alarmIcon and mealAlarmBg are both AppCompatImageView and are told apart only by their IDs.
   */
  @NonNull
  public final AppCompatImageView alarmIcon;

  @NonNull
  public final LinearLayout appTitleContainer;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final AppCompatImageView mealAlarmBg;

  /**
   * Declared as RelativeLayout, so the view under premiumFeaturesContainer must be that class or a
   * subclass, or the cast in bind fails.
   */
  @NonNull
  public final RelativeLayout premiumFeaturesContainer;

  @NonNull
  public final TextView subsequentMealLabel;

  @NonNull
  public final TextView subsequentMealNameLabel;

  @NonNull
  public final TextView subsequentMealTimeLabel;

  /**
   * Reachable only through bind, which guarantees that none of the ten arguments is null.
   */
  private FragmentMealAlarmSubsequentMealBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull AppCompatImageView alarmIcon,
      @NonNull LinearLayout appTitleContainer, @NonNull Button closeButton,
      @NonNull TextView headerLabel, @NonNull AppCompatImageView mealAlarmBg,
      @NonNull RelativeLayout premiumFeaturesContainer, @NonNull TextView subsequentMealLabel,
      @NonNull TextView subsequentMealNameLabel, @NonNull TextView subsequentMealTimeLabel) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.alarmIcon = alarmIcon;
    this.appTitleContainer = appTitleContainer;
    this.closeButton = closeButton;
    this.headerLabel = headerLabel;
    this.mealAlarmBg = mealAlarmBg;
    this.premiumFeaturesContainer = premiumFeaturesContainer;
    this.subsequentMealLabel = subsequentMealLabel;
    this.subsequentMealNameLabel = subsequentMealNameLabel;
    this.subsequentMealTimeLabel = subsequentMealTimeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same object that bind received, with no copy made.
    return rootView;
  }

  @NonNull
  public static FragmentMealAlarmSubsequentMealBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMealAlarmSubsequentMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return this layout's root instead of
    // the parent. That root is what bind needs.
    View root = inflater.inflate(R.layout.fragment_meal_alarm_subsequent_meal, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. With a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMealAlarmSubsequentMealBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break from any failed lookup skips the return below and lands on the throw, with id naming
    // the view that was missing.
    missingId: {
      id = R.id.adViewContainer;
      // Only descendants of rootView are searched, so an ID carried by rootView itself would not
      // count as found.
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.alarmIcon;
      AppCompatImageView alarmIcon = ViewBindings.findChildViewById(rootView, id);
      if (alarmIcon == null) {
        break missingId;
      }

      id = R.id.appTitleContainer;
      LinearLayout appTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (appTitleContainer == null) {
        break missingId;
      }

      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.headerLabel;
      TextView headerLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerLabel == null) {
        break missingId;
      }

      id = R.id.mealAlarmBg;
      AppCompatImageView mealAlarmBg = ViewBindings.findChildViewById(rootView, id);
      if (mealAlarmBg == null) {
        break missingId;
      }

      id = R.id.premiumFeaturesContainer;
      RelativeLayout premiumFeaturesContainer = ViewBindings.findChildViewById(rootView, id);
      if (premiumFeaturesContainer == null) {
        break missingId;
      }

      // The three subsequentMeal labels are checked in this order. If the name and time labels are
      // both missing, only subsequentMealNameLabel is reported.
      id = R.id.subsequentMealLabel;
      TextView subsequentMealLabel = ViewBindings.findChildViewById(rootView, id);
      if (subsequentMealLabel == null) {
        break missingId;
      }

      id = R.id.subsequentMealNameLabel;
      TextView subsequentMealNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (subsequentMealNameLabel == null) {
        break missingId;
      }

      id = R.id.subsequentMealTimeLabel;
      TextView subsequentMealTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (subsequentMealTimeLabel == null) {
        break missingId;
      }

      return new FragmentMealAlarmSubsequentMealBinding((ConstraintLayout) rootView, adViewContainer,
          alarmIcon, appTitleContainer, closeButton, headerLabel, mealAlarmBg,
          premiumFeaturesContainer, subsequentMealLabel, subsequentMealNameLabel,
          subsequentMealTimeLabel);
    }
    // The resource name has the form package:id/entry, e.g. ending in :id/alarmIcon when the icon
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
