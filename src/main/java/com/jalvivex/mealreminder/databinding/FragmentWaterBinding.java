/*
 * Binds the fragment_water layout. Nine required child views, among them a SeekBar, two Buttons
 * and several TextViews, are found beneath a ConstraintLayout root and kept in final fields.
 * Whether the tree comes from inflate or from an existing view, construction passes through bind,
 * so the same id checks always run before an instance exists.
 */
package com.jalvivex.mealreminder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvivex.mealreminder.R;

public final class FragmentWaterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout appTitleContainer;

  @NonNull
  public final TextView dailyProgressLabel;

  @NonNull
  public final Button drinkButton;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final TextView volumeName;

  @NonNull
  public final SeekBar volumeSelector;

  @NonNull
  public final TextView volumeValueWithUnits;

  @NonNull
  public final AppCompatImageView waterIcon;

  @NonNull
  public final TextView waterLabel;

  /**
   * This is reachable only from bind, so each argument has already been checked for null and cast
   * to its field type.
   */
  private FragmentWaterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout appTitleContainer, @NonNull TextView dailyProgressLabel,
      @NonNull Button drinkButton, @NonNull Button skipButton, @NonNull TextView volumeName,
      @NonNull SeekBar volumeSelector, @NonNull TextView volumeValueWithUnits,
      @NonNull AppCompatImageView waterIcon, @NonNull TextView waterLabel) {
    this.rootView = rootView;
    this.appTitleContainer = appTitleContainer;
    this.dailyProgressLabel = dailyProgressLabel;
    this.drinkButton = drinkButton;
    this.skipButton = skipButton;
    this.volumeName = volumeName;
    this.volumeSelector = volumeSelector;
    this.volumeValueWithUnits = volumeValueWithUnits;
    this.waterIcon = waterIcon;
    this.waterLabel = waterLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false. The root keeps no LayoutParams from a parent and is
    // not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded. The inflater always gets false, so the returned root is the
    // layout itself, and the optional addView follows. That addView throws a NullPointerException
    // if parent is null.
    View root = inflater.inflate(R.layout.fragment_water, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Nine lookups run in a fixed order, each overwriting id before its search. If two views are
    // missing, only the first in this order is reported. For example, with skipButton and
    // waterIcon both absent, the message names skipButton.
    missingId: {
      id = R.id.appTitleContainer;
      LinearLayout appTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (appTitleContainer == null) {
        break missingId;
      }

      id = R.id.dailyProgressLabel;
      TextView dailyProgressLabel = ViewBindings.findChildViewById(rootView, id);
      if (dailyProgressLabel == null) {
        break missingId;
      }

      id = R.id.drinkButton;
      Button drinkButton = ViewBindings.findChildViewById(rootView, id);
      if (drinkButton == null) {
        break missingId;
      }

      id = R.id.skipButton;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.volumeName;
      TextView volumeName = ViewBindings.findChildViewById(rootView, id);
      if (volumeName == null) {
        break missingId;
      }

      id = R.id.volumeSelector;
      // The generic lookup casts to SeekBar. A view of another class under this id throws
      // ClassCastException, not the missing-view error.
      SeekBar volumeSelector = ViewBindings.findChildViewById(rootView, id);
      if (volumeSelector == null) {
        break missingId;
      }

      id = R.id.volumeValueWithUnits;
      TextView volumeValueWithUnits = ViewBindings.findChildViewById(rootView, id);
      if (volumeValueWithUnits == null) {
        break missingId;
      }

      id = R.id.waterIcon;
      AppCompatImageView waterIcon = ViewBindings.findChildViewById(rootView, id);
      if (waterIcon == null) {
        break missingId;
      }

      id = R.id.waterLabel;
      TextView waterLabel = ViewBindings.findChildViewById(rootView, id);
      if (waterLabel == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after every child lookup has succeeded. A
      // wrong root type therefore surfaces only for an otherwise complete layout.
      return new FragmentWaterBinding((ConstraintLayout) rootView, appTitleContainer,
          dailyProgressLabel, drinkButton, skipButton, volumeName, volumeSelector,
          volumeValueWithUnits, waterIcon, waterLabel);
    }
    // The lookup failed at id, and getResourceName gives its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
