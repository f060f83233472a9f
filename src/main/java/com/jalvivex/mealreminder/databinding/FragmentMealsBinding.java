/*
 * Turns the main meals layout into eight typed view references, including the app's own DailyStats
 * component. inflate builds R.layout.fragment_meals and hands the root to bind. bind checks each
 * ID in turn and constructs the binding only when every view exists. The result holds just these
 * final references plus the root.
 */
package com.jalvivex.mealreminder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvivex.mealreminder.R;
import com.jalvivex.mealreminder.view.component.DailyStats;

public final class FragmentMealsBinding implements ViewBinding {
  /**
   * Assigned from bind's argument after a cast to ConstraintLayout, which fails with
   * ClassCastException for any other root class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout appTitleContainer;

  /**
   * A DailyStats from the app's view.component package. The view under dailyStats must be that
   * class for the cast in bind to succeed.
   */
  @NonNull
  public final DailyStats dailyStats;

  @NonNull
  public final AppCompatImageButton helpBtn;

  @NonNull
  public final LinearLayoutCompat mealList;

  @NonNull
  public final AppCompatImageButton settingsBtn;

  @NonNull
  public final ConstraintLayout topMenu;

  /**
   * These two fields are typed as plain View, so any view class under their IDs is accepted and
   * only a missing ID can fail.
   */
  @NonNull
  public final View topMenuBackground;

  @NonNull
  public final View topMenuShiftedBottom;

  /**
   * Only bind constructs instances, so each of the eight fields is guaranteed non-null.
   */
  private FragmentMealsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout appTitleContainer, @NonNull DailyStats dailyStats,
      @NonNull AppCompatImageButton helpBtn, @NonNull LinearLayoutCompat mealList,
      @NonNull AppCompatImageButton settingsBtn, @NonNull ConstraintLayout topMenu,
      @NonNull View topMenuBackground, @NonNull View topMenuShiftedBottom) {
    this.rootView = rootView;
    this.appTitleContainer = appTitleContainer;
    this.dailyStats = dailyStats;
    this.helpBtn = helpBtn;
    this.mealList = mealList;
    this.settingsBtn = settingsBtn;
    this.topMenu = topMenu;
    this.topMenuBackground = topMenuBackground;
    this.topMenuShiftedBottom = topMenuShiftedBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMealsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the meals layout root itself, which bind requires,
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_meals, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMealsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break jumps past the return to the throw, where id still names the lookup that failed.
    missingId: {
      id = R.id.appTitleContainer;
      // Searches the descendants of rootView, so rootView's own ID is never matched.
      LinearLayout appTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (appTitleContainer == null) {
        break missingId;
      }

      id = R.id.dailyStats;
      DailyStats dailyStats = ViewBindings.findChildViewById(rootView, id);
      if (dailyStats == null) {
        break missingId;
      }

      id = R.id.helpBtn;
      AppCompatImageButton helpBtn = ViewBindings.findChildViewById(rootView, id);
      if (helpBtn == null) {
        break missingId;
      }

      id = R.id.mealList;
      LinearLayoutCompat mealList = ViewBindings.findChildViewById(rootView, id);
      if (mealList == null) {
        break missingId;
      }

      id = R.id.settingsBtn;
      AppCompatImageButton settingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsBtn == null) {
        break missingId;
      }

      id = R.id.topMenu;
      ConstraintLayout topMenu = ViewBindings.findChildViewById(rootView, id);
      if (topMenu == null) {
        break missingId;
      }

      // If topMenuBackground and topMenuShiftedBottom are both missing, only topMenuBackground is
      // reported, since it is checked first.
      id = R.id.topMenuBackground;
      View topMenuBackground = ViewBindings.findChildViewById(rootView, id);
      if (topMenuBackground == null) {
        break missingId;
      }

      id = R.id.topMenuShiftedBottom;
      View topMenuShiftedBottom = ViewBindings.findChildViewById(rootView, id);
      if (topMenuShiftedBottom == null) {
        break missingId;
      }

      return new FragmentMealsBinding((ConstraintLayout) rootView, appTitleContainer, dailyStats,
          helpBtn, mealList, settingsBtn, topMenu, topMenuBackground, topMenuShiftedBottom);
    }
    // The message ends with the full package:id/entry name, e.g. :id/mealList when the list is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
