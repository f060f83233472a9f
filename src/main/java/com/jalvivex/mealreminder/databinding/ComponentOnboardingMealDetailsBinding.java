/*
 * Binds the editable meal row used during onboarding: a RelativeLayout root holding an action
 * button, an EditText for the meal name and a TextView for its time. inflate builds the row
 * detached, attaches it on request and passes it to bind. The layout field is the root itself
 * rather than a looked-up child, so it and getRoot return the same view.
 */
package com.jalvivex.mealreminder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvivex.mealreminder.R;

public final class ComponentOnboardingMealDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton actionBtn;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final EditText mealName;

  @NonNull
  public final TextView mealTime;

  private ComponentOnboardingMealDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton actionBtn, @NonNull RelativeLayout layout,
      @NonNull EditText mealName, @NonNull TextView mealTime) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.layout = layout;
    this.mealName = mealName;
    this.mealTime = mealTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentOnboardingMealDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentOnboardingMealDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters; with attachToRoot false the inflated row, not the
    // parent, is what bind receives.
    View root = inflater.inflate(R.layout.component_onboarding_meal_details, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentOnboardingMealDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionBtn;
      AppCompatImageButton actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      // Casts the root only after actionBtn has been found, so a root with no actionBtn reports
      // the missing ID first, while any other root that is not a RelativeLayout fails here with
      // ClassCastException.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.mealName;
      EditText mealName = ViewBindings.findChildViewById(rootView, id);
      if (mealName == null) {
        break missingId;
      }

      // mealTime is bound as a TextView, not an EditText, so this binding gives no editing API for
      // the time; only mealName is editable.
      id = R.id.mealTime;
      TextView mealTime = ViewBindings.findChildViewById(rootView, id);
      if (mealTime == null) {
        break missingId;
      }

      return new ComponentOnboardingMealDetailsBinding((RelativeLayout) rootView, actionBtn, layout,
          mealName, mealTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
