/*
 * Holds typed references to the water-reminder onboarding layout: title and summary texts, a
 * header image, back and next buttons, a scroll view, a top bar, a Spinner for the units system
 * and an OnboardingInputNumber for the daily goal. Either inflate overload loads the layout and
 * passes the root to bind. Bind looks up each view by id and throws on the first missing one, so
 * the private constructor only ever receives views that were found. The class keeps no state
 * beyond these final fields.
 */
package com.jalvivex.mealreminder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvivex.mealreminder.R;
import com.jalvivex.mealreminder.view.component.OnboardingInputNumber;
import com.jalvivex.mealreminder.view.component.TopBarAdjustableElevation;

public final class FragmentOnboardingWaterReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout appTitleContainer;

  @NonNull
  public final AppCompatImageButton backBtn;

  @NonNull
  public final ImageView headerImg;

  @NonNull
  public final AppCompatButton nextBtn;

  @NonNull
  public final AppCompatTextView onboardingWaterReminderSummary;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TopBarAdjustableElevation topBar;

  /**
   * The binding supplies only the widget, so its adapter, selection and listener must all be set
   * by the code that uses this binding.
   */
  @NonNull
  public final Spinner unitsSystemSpinner;

  @NonNull
  public final OnboardingInputNumber waterReminderDailyGoal;

  private FragmentOnboardingWaterReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout appTitleContainer, @NonNull AppCompatImageButton backBtn,
      @NonNull ImageView headerImg, @NonNull AppCompatButton nextBtn,
      @NonNull AppCompatTextView onboardingWaterReminderSummary, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView title, @NonNull TopBarAdjustableElevation topBar,
      @NonNull Spinner unitsSystemSpinner, @NonNull OnboardingInputNumber waterReminderDailyGoal) {
    this.rootView = rootView;
    this.appTitleContainer = appTitleContainer;
    this.backBtn = backBtn;
    this.headerImg = headerImg;
    this.nextBtn = nextBtn;
    this.onboardingWaterReminderSummary = onboardingWaterReminderSummary;
    this.scrollView = scrollView;
    this.title = title;
    this.topBar = topBar;
    this.unitsSystemSpinner = unitsSystemSpinner;
    this.waterReminderDailyGoal = waterReminderDailyGoal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingWaterReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so layout attributes on the root that depend on a container
    // are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingWaterReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and the optional addView below does; a true attachToParent with a
    // null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_onboarding_water_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingWaterReminderBinding bind(@NonNull View rootView) {
    // Assigned before each search, so when a lookup fails and breaks out, it still holds the id
    // that the error path resolves into a name.
    int id;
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

      id = R.id.headerImg;
      ImageView headerImg = ViewBindings.findChildViewById(rootView, id);
      if (headerImg == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      AppCompatButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.onboardingWaterReminderSummary;
      AppCompatTextView onboardingWaterReminderSummary = ViewBindings.findChildViewById(rootView, id);
      if (onboardingWaterReminderSummary == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarAdjustableElevation topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The lookup order decides which id is reported: if both the spinner and the daily goal
      // input are missing, only unitsSystemSpinner appears in the message.
      id = R.id.unitsSystemSpinner;
      Spinner unitsSystemSpinner = ViewBindings.findChildViewById(rootView, id);
      if (unitsSystemSpinner == null) {
        break missingId;
      }

      id = R.id.waterReminderDailyGoal;
      OnboardingInputNumber waterReminderDailyGoal = ViewBindings.findChildViewById(rootView, id);
      if (waterReminderDailyGoal == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a layout with a
      // non-ConstraintLayout root fails with ClassCastException here, not earlier.
      return new FragmentOnboardingWaterReminderBinding((ConstraintLayout) rootView,
          appTitleContainer, backBtn, headerImg, nextBtn, onboardingWaterReminderSummary, scrollView,
          title, topBar, unitsSystemSpinner, waterReminderDailyGoal);
    }
    // getResourceName gives the full name, for example "<package>:id/waterReminderDailyGoal",
    // which is joined to the message before the NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
