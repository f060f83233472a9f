/*
 * Binds the meal-planning onboarding layout to typed, non-null view references, so a screen can
 * reach its controls without repeated lookups. Creation runs one way: either inflate overload
 * loads the layout and hands the root to bind. Bind finds every required child by id, and only
 * then does the private constructor store them, so a built instance never holds a null field. The
 * references cover a header, back and next buttons, mode tabs with a summary text, interval and
 * optimal inputs with their containers, two switches, a scroll view and a top bar. Each instance
 * holds references into its own inflated tree and shares nothing with other instances.
 */
package com.jalvivex.mealreminder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvivex.mealreminder.R;
import com.jalvivex.mealreminder.view.component.OnboardingInputNumber;
import com.jalvivex.mealreminder.view.component.OnboardingTimeDifferenceSelector;
import com.jalvivex.mealreminder.view.component.OnboardingTimeSelectorHorizontal;
import com.jalvivex.mealreminder.view.component.OnboardingTimeSelectorVertical;
import com.jalvivex.mealreminder.view.component.TopBarAdjustableElevation;
import com.google.android.material.tabs.TabLayout;

public final class FragmentOnboardingMealPlanningBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; bind casts the
   * incoming view to ConstraintLayout, so a layout whose root is another type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout appTitleContainer;

  @NonNull
  public final AppCompatImageButton backBtn;

  @NonNull
  public final ImageView headerImg;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final OnboardingTimeSelectorHorizontal intervalFirstMealTime;

  @NonNull
  public final OnboardingInputNumber intervalNumberOfMeals;

  @NonNull
  public final OnboardingTimeDifferenceSelector intervalTimeBetweenMeals;

  @NonNull
  public final AppCompatButton nextBtn;

  @NonNull
  public final LinearLayoutCompat onboardingIntervalData;

  @NonNull
  public final AppCompatTextView onboardingModeSummary;

  @NonNull
  public final TabLayout onboardingModeTabs;

  @NonNull
  public final LinearLayoutCompat onboardingOptimalData;

  @NonNull
  public final OnboardingTimeSelectorVertical optimalDayEndTime;

  @NonNull
  public final OnboardingTimeSelectorVertical optimalDayStartTime;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwitchCompat smartAlarmPostponingSwitch;

  @NonNull
  public final TopBarAdjustableElevation topBar;

  @NonNull
  public final SwitchCompat waterRemindersSwitch;

  private FragmentOnboardingMealPlanningBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout appTitleContainer, @NonNull AppCompatImageButton backBtn,
      @NonNull ImageView headerImg, @NonNull AppCompatTextView headerText,
      @NonNull OnboardingTimeSelectorHorizontal intervalFirstMealTime,
      @NonNull OnboardingInputNumber intervalNumberOfMeals,
      @NonNull OnboardingTimeDifferenceSelector intervalTimeBetweenMeals,
      @NonNull AppCompatButton nextBtn, @NonNull LinearLayoutCompat onboardingIntervalData,
      @NonNull AppCompatTextView onboardingModeSummary, @NonNull TabLayout onboardingModeTabs,
      @NonNull LinearLayoutCompat onboardingOptimalData,
      @NonNull OnboardingTimeSelectorVertical optimalDayEndTime,
      @NonNull OnboardingTimeSelectorVertical optimalDayStartTime,
      @NonNull NestedScrollView scrollView, @NonNull SwitchCompat smartAlarmPostponingSwitch,
      @NonNull TopBarAdjustableElevation topBar, @NonNull SwitchCompat waterRemindersSwitch) {
    this.rootView = rootView;
    this.appTitleContainer = appTitleContainer;
    this.backBtn = backBtn;
    this.headerImg = headerImg;
    this.headerText = headerText;
    this.intervalFirstMealTime = intervalFirstMealTime;
    this.intervalNumberOfMeals = intervalNumberOfMeals;
    this.intervalTimeBetweenMeals = intervalTimeBetweenMeals;
    this.nextBtn = nextBtn;
    this.onboardingIntervalData = onboardingIntervalData;
    this.onboardingModeSummary = onboardingModeSummary;
    this.onboardingModeTabs = onboardingModeTabs;
    this.onboardingOptimalData = onboardingOptimalData;
    this.optimalDayEndTime = optimalDayEndTime;
    this.optimalDayStartTime = optimalDayStartTime;
    this.scrollView = scrollView;
    this.smartAlarmPostponingSwitch = smartAlarmPostponingSwitch;
    this.topBar = topBar;
    this.waterRemindersSwitch = waterRemindersSwitch;
  }

  /**
   * Returns the same root object that bind received, so showing it displays exactly the views
   * these fields point to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's XML layout parameters are not resolved
   * against any container until the caller adds the view somewhere.
   */
  @NonNull
  public static FragmentOnboardingMealPlanningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingMealPlanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root, while
    // attach is always false here; attaching, if asked for, happens next through addView, so
    // attachToParent true with a null parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_onboarding_meal_planning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so the same lookups and the same failure rules apply however the
    // view was inflated.
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingMealPlanningBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; each step assigns it before searching, so when a
    // break leaves the block it still names the view that was not found.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // single error path below; reaching the return inside means every view was found.
    missingId: {
      id = R.id.appTitleContainer;
      // ViewBindings.findChildViewById searches the views beneath rootView for the id and returns
      // null when none matches, and that null is the only failure each step checks.
      LinearLayout appTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (appTitleContainer == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first miss, so if both backBtn and nextBtn
      // are missing, only backBtn is reported.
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

      id = R.id.headerText;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.intervalFirstMealTime;
      OnboardingTimeSelectorHorizontal intervalFirstMealTime = ViewBindings.findChildViewById(rootView, id);
      if (intervalFirstMealTime == null) {
        break missingId;
      }

      id = R.id.intervalNumberOfMeals;
      OnboardingInputNumber intervalNumberOfMeals = ViewBindings.findChildViewById(rootView, id);
      if (intervalNumberOfMeals == null) {
        break missingId;
      }

      id = R.id.intervalTimeBetweenMeals;
      OnboardingTimeDifferenceSelector intervalTimeBetweenMeals = ViewBindings.findChildViewById(rootView, id);
      if (intervalTimeBetweenMeals == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      AppCompatButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.onboardingIntervalData;
      LinearLayoutCompat onboardingIntervalData = ViewBindings.findChildViewById(rootView, id);
      if (onboardingIntervalData == null) {
        break missingId;
      }

      id = R.id.onboardingModeSummary;
      AppCompatTextView onboardingModeSummary = ViewBindings.findChildViewById(rootView, id);
      if (onboardingModeSummary == null) {
        break missingId;
      }

      id = R.id.onboardingModeTabs;
      TabLayout onboardingModeTabs = ViewBindings.findChildViewById(rootView, id);
      if (onboardingModeTabs == null) {
        break missingId;
      }

      id = R.id.onboardingOptimalData;
      LinearLayoutCompat onboardingOptimalData = ViewBindings.findChildViewById(rootView, id);
      if (onboardingOptimalData == null) {
        break missingId;
      }

      id = R.id.optimalDayEndTime;
      OnboardingTimeSelectorVertical optimalDayEndTime = ViewBindings.findChildViewById(rootView, id);
      if (optimalDayEndTime == null) {
        break missingId;
      }

      id = R.id.optimalDayStartTime;
      OnboardingTimeSelectorVertical optimalDayStartTime = ViewBindings.findChildViewById(rootView, id);
      if (optimalDayStartTime == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.smartAlarmPostponingSwitch;
      SwitchCompat smartAlarmPostponingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (smartAlarmPostponingSwitch == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarAdjustableElevation topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.waterRemindersSwitch;
      SwitchCompat waterRemindersSwitch = ViewBindings.findChildViewById(rootView, id);
      if (waterRemindersSwitch == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a layout that is missing a view reports that id
      // before any mismatch in the root type shows up.
      return new FragmentOnboardingMealPlanningBinding((ConstraintLayout) rootView,
          appTitleContainer, backBtn, headerImg, headerText, intervalFirstMealTime,
          intervalNumberOfMeals, intervalTimeBetweenMeals, nextBtn, onboardingIntervalData,
          onboardingModeSummary, onboardingModeTabs, onboardingOptimalData, optimalDayEndTime,
          optimalDayStartTime, scrollView, smartAlarmPostponingSwitch, topBar, waterRemindersSwitch);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing top bar
    // yields a message like "Missing required view with ID: <package>:id/topBar".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing instead of returning a partial binding, so callers
    // never see an instance with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
