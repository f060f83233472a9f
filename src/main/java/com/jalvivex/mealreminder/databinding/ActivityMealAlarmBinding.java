/*
 * Gives typed access to the views of the meal alarm screen. inflate creates the tree from
 * activity_meal_alarm without attaching it, can add it to a parent, and then passes it to bind.
 * bind resolves the twelve child views by id in a fixed order. It either returns a holder with
 * every field filled or throws, naming the first id it could not find. Every public field is final
 * and non-null once construction succeeds, so callers can use the fields without null checks.
 */
package com.jalvivex.mealreminder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvivex.mealreminder.R;

public final class ActivityMealAlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView alarmIcon;

  @NonNull
  public final LinearLayout appTitleContainer;

  @NonNull
  public final Button eatButton;

  @NonNull
  public final AppCompatImageView mealAlarmBg;

  @NonNull
  public final TextView mealNameLabel;

  @NonNull
  public final TextView mealTimeLabel;

  @NonNull
  public final Button postpone15minButton;

  @NonNull
  public final Button postpone1hButton;

  @NonNull
  public final Button postpone30minButton;

  @NonNull
  public final LinearLayoutCompat postponeButtonsContainer;

  @NonNull
  public final TextView remindMeLabel;

  @NonNull
  public final Button skipButton;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityMealAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView alarmIcon, @NonNull LinearLayout appTitleContainer,
      @NonNull Button eatButton, @NonNull AppCompatImageView mealAlarmBg,
      @NonNull TextView mealNameLabel, @NonNull TextView mealTimeLabel,
      @NonNull Button postpone15minButton, @NonNull Button postpone1hButton,
      @NonNull Button postpone30minButton,
      @NonNull LinearLayoutCompat postponeButtonsContainer, @NonNull TextView remindMeLabel,
      @NonNull Button skipButton) {
    this.rootView = rootView;
    this.alarmIcon = alarmIcon;
    this.appTitleContainer = appTitleContainer;
    this.eatButton = eatButton;
    this.mealAlarmBg = mealAlarmBg;
    this.mealNameLabel = mealNameLabel;
    this.mealTimeLabel = mealTimeLabel;
    this.postpone15minButton = postpone15minButton;
    this.postpone1hButton = postpone1hButton;
    this.postpone30minButton = postpone30minButton;
    this.postponeButtonsContainer = postponeButtonsContainer;
    this.remindMeLabel = remindMeLabel;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMealAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    // The caller must place getRoot() into a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMealAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true, the addView call
    // adds the view instead, so both paths return the same freshly inflated root.
    View root = inflater.inflate(R.layout.activity_meal_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMealAlarmBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field declaration order, and id is updated before each one, so the error
      // names the earliest missing view. For example, if both eatButton and skipButton are absent,
      // the message names eatButton and skipButton is never searched.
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

      id = R.id.eatButton;
      Button eatButton = ViewBindings.findChildViewById(rootView, id);
      if (eatButton == null) {
        break missingId;
      }

      id = R.id.mealAlarmBg;
      AppCompatImageView mealAlarmBg = ViewBindings.findChildViewById(rootView, id);
      if (mealAlarmBg == null) {
        break missingId;
      }

      id = R.id.mealNameLabel;
      TextView mealNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (mealNameLabel == null) {
        break missingId;
      }

      id = R.id.mealTimeLabel;
      TextView mealTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (mealTimeLabel == null) {
        break missingId;
      }

      id = R.id.postpone15minButton;
      Button postpone15minButton = ViewBindings.findChildViewById(rootView, id);
      if (postpone15minButton == null) {
        break missingId;
      }

      id = R.id.postpone1hButton;
      Button postpone1hButton = ViewBindings.findChildViewById(rootView, id);
      if (postpone1hButton == null) {
        break missingId;
      }

      id = R.id.postpone30minButton;
      Button postpone30minButton = ViewBindings.findChildViewById(rootView, id);
      if (postpone30minButton == null) {
        break missingId;
      }

      // The postpone buttons above are looked up from rootView directly, not through this
      // container. Each button is found wherever it sits under the root.
      id = R.id.postponeButtonsContainer;
      LinearLayoutCompat postponeButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (postponeButtonsContainer == null) {
        break missingId;
      }

      id = R.id.remindMeLabel;
      TextView remindMeLabel = ViewBindings.findChildViewById(rootView, id);
      if (remindMeLabel == null) {
        break missingId;
      }

      id = R.id.skipButton;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityMealAlarmBinding((ConstraintLayout) rootView, alarmIcon, appTitleContainer,
          eatButton, mealAlarmBg, mealNameLabel, mealTimeLabel, postpone15minButton,
          postpone1hButton, postpone30minButton, postponeButtonsContainer, remindMeLabel,
          skipButton);
    }
    // getResourceName turns the numeric id into a readable name such as package:id/skipButton. The
    // NullPointerException message then names the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
