/*
 * Gives typed, non-null references to the views of the meal-time confirmation onboarding layout: a
 * title, a header image, back and next buttons, a scroll view, a top bar and a LinearLayoutCompat
 * with id mealList. Either inflate overload loads the layout and passes the root to bind. Bind
 * looks up each view by id and stops at the first one missing, so the private constructor is
 * reached only with all views found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvivex.mealreminder.R;
import com.jalvivex.mealreminder.view.component.TopBarAdjustableElevation;

public final class FragmentOnboardingMealTimeConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout appTitleContainer;

  @NonNull
  public final AppCompatImageButton backBtn;

  @NonNull
  public final ImageView headerImg;

  /**
   * Only the container itself is bound; any children added to it at run time are not tracked here,
   * so code that fills it must keep its own references to those rows.
   */
  @NonNull
  public final LinearLayoutCompat mealList;

  @NonNull
  public final AppCompatButton nextBtn;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TopBarAdjustableElevation topBar;

  /**
   * Reached only from bind after all eight lookups succeed, which keeps every public field
   * non-null.
   */
  private FragmentOnboardingMealTimeConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout appTitleContainer, @NonNull AppCompatImageButton backBtn,
      @NonNull ImageView headerImg, @NonNull LinearLayoutCompat mealList,
      @NonNull AppCompatButton nextBtn, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView title, @NonNull TopBarAdjustableElevation topBar) {
    this.rootView = rootView;
    this.appTitleContainer = appTitleContainer;
    this.backBtn = backBtn;
    this.headerImg = headerImg;
    this.mealList = mealList;
    this.nextBtn = nextBtn;
    this.scrollView = scrollView;
    this.title = title;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingMealTimeConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingMealTimeConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation, and addView below does the attaching by hand, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_meal_time_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingMealTimeConfirmationBinding bind(@NonNull View rootView) {
    // Set before each search, so after a break it still identifies the first view that was not
    // found, and the error path reports that id.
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

      // A miss at any step skips the remaining lookups, so the later ids are never checked in that
      // call.
      id = R.id.mealList;
      LinearLayoutCompat mealList = ViewBindings.findChildViewById(rootView, id);
      if (mealList == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      AppCompatButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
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

      // Casting after the lookups means a missing view is reported before a wrong root type, which
      // would throw ClassCastException here.
      return new FragmentOnboardingMealTimeConfirmationBinding((ConstraintLayout) rootView,
          appTitleContainer, backBtn, headerImg, mealList, nextBtn, scrollView, title, topBar);
    }
    // Resolves the id to its resource name so the message names the view, for example
    // "<package>:id/mealList", rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
