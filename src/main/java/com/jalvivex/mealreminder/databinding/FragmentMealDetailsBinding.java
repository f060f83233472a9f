/*
 * Turns the meal-details layout into fifteen typed view references. Both inflate overloads build
 * R.layout.fragment_meal_details and delegate to bind. bind resolves each child by ID in a fixed
 * order and either returns a fully populated binding or throws for the first ID it cannot find.
 * The instance keeps no state beyond the final fields set by its private constructor, so it
 * describes only the tree it was bound to.
 */
package com.jalvivex.mealreminder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvivex.mealreminder.R;

public final class FragmentMealDetailsBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to ConstraintLayout. A layout with a different
   * root class fails that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView alarmIcon;

  /**
   * Typed as AppCompatImageButton, unlike the plain Button fields, so the view under backBtn must
   * be that class or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final AppCompatImageButton backBtn;

  @NonNull
  public final Button eatButton;

  @NonNull
  public final Button markEatenButton;

  @NonNull
  public final TextView mealNameLabel;

  @NonNull
  public final TextView mealStatus;

  @NonNull
  public final ImageView mealStatusIcon;

  @NonNull
  public final TextView mealText;

  @NonNull
  public final TextView mealTimeLabel;

  /**
   * The three postpone buttons are separate fields. bind checks them in the order 15min, 1h,
   * 30min, which follows their IDs and not their durations.
   */
  @NonNull
  public final Button postpone15minButton;

  @NonNull
  public final Button postpone1hButton;

  @NonNull
  public final Button postpone30minButton;

  /**
   * Holds its own reference even though the postpone buttons may sit inside it. bind finds each of
   * them by ID on its own, not through this container.
   */
  @NonNull
  public final LinearLayoutCompat postponeButtonsContainer;

  @NonNull
  public final TextView postponeByLabel;

  @NonNull
  public final Button skipButton;

  /**
   * Only bind calls this, and only after all fifteen lookups returned views, so no field can be
   * null.
   */
  private FragmentMealDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView alarmIcon, @NonNull AppCompatImageButton backBtn,
      @NonNull Button eatButton, @NonNull Button markEatenButton, @NonNull TextView mealNameLabel,
      @NonNull TextView mealStatus, @NonNull ImageView mealStatusIcon, @NonNull TextView mealText,
      @NonNull TextView mealTimeLabel, @NonNull Button postpone15minButton,
      @NonNull Button postpone1hButton, @NonNull Button postpone30minButton,
      @NonNull LinearLayoutCompat postponeButtonsContainer, @NonNull TextView postponeByLabel,
      @NonNull Button skipButton) {
    this.rootView = rootView;
    this.alarmIcon = alarmIcon;
    this.backBtn = backBtn;
    this.eatButton = eatButton;
    this.markEatenButton = markEatenButton;
    this.mealNameLabel = mealNameLabel;
    this.mealStatus = mealStatus;
    this.mealStatusIcon = mealStatusIcon;
    this.mealText = mealText;
    this.mealTimeLabel = mealTimeLabel;
    this.postpone15minButton = postpone15minButton;
    this.postpone1hButton = postpone1hButton;
    this.postpone30minButton = postpone30minButton;
    this.postponeButtonsContainer = postponeButtonsContainer;
    this.postponeByLabel = postponeByLabel;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the very object given to bind.
    return rootView;
  }

  @NonNull
  public static FragmentMealDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach. The caller must place the returned root into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMealDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root and not the parent.
    // The parent, if any, only contributes layout params.
    View root = inflater.inflate(R.layout.fragment_meal_details, parent, false);
    if (attachToParent) {
      // Attaching happens before binding, so a missing view still throws after the root has been
      // added to parent. A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMealDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this labelled block jumps straight to the throw, leaving id set to the ID
    // whose lookup just failed.
    missingId: {
      id = R.id.alarmIcon;
      // The search covers descendants of rootView only. A view of a different class under this ID
      // causes ClassCastException rather than the missing-ID report.
      AppCompatImageView alarmIcon = ViewBindings.findChildViewById(rootView, id);
      if (alarmIcon == null) {
        break missingId;
      }

      id = R.id.backBtn;
      AppCompatImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.eatButton;
      Button eatButton = ViewBindings.findChildViewById(rootView, id);
      if (eatButton == null) {
        break missingId;
      }

      id = R.id.markEatenButton;
      Button markEatenButton = ViewBindings.findChildViewById(rootView, id);
      if (markEatenButton == null) {
        break missingId;
      }

      id = R.id.mealNameLabel;
      TextView mealNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (mealNameLabel == null) {
        break missingId;
      }

      id = R.id.mealStatus;
      TextView mealStatus = ViewBindings.findChildViewById(rootView, id);
      if (mealStatus == null) {
        break missingId;
      }

      id = R.id.mealStatusIcon;
      ImageView mealStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (mealStatusIcon == null) {
        break missingId;
      }

      id = R.id.mealText;
      TextView mealText = ViewBindings.findChildViewById(rootView, id);
      if (mealText == null) {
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

      // If both postpone1hButton and postpone30minButton are absent, the report names
      // postpone1hButton, because it is checked first.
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

      id = R.id.postponeButtonsContainer;
      LinearLayoutCompat postponeButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (postponeButtonsContainer == null) {
        break missingId;
      }

      id = R.id.postponeByLabel;
      TextView postponeByLabel = ViewBindings.findChildViewById(rootView, id);
      if (postponeByLabel == null) {
        break missingId;
      }

      id = R.id.skipButton;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      return new FragmentMealDetailsBinding((ConstraintLayout) rootView, alarmIcon, backBtn,
          eatButton, markEatenButton, mealNameLabel, mealStatus, mealStatusIcon, mealText,
          mealTimeLabel, postpone15minButton, postpone1hButton, postpone30minButton,
          postponeButtonsContainer, postponeByLabel, skipButton);
    }
    // getResourceName expands the int to package:id/entry. For a missing skip button, for example,
    // the name ends in :id/skipButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
