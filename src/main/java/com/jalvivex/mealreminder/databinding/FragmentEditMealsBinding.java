/*
 * Connects the meal-editing screen's layout to typed view fields. inflate builds the tree from
 * R.layout.fragment_edit_meals, then bind finds seven child views by id: the app name text, back
 * button, meal list, save button, scroll view, top bar and top info text. bind passes them with
 * the root to a private constructor, and the binding exposes them as public final fields. getRoot
 * returns the top ConstraintLayout of that same tree.
 */
package com.jalvivex.mealreminder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

/**
 * Because the constructor is private and bind checks each lookup for null before calling it, every
 * public field here is set and non-null.
 */
public final class FragmentEditMealsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appNameText;

  @NonNull
  public final AppCompatImageButton backBtn;

  @NonNull
  public final LinearLayoutCompat mealList;

  @NonNull
  public final AppCompatButton saveBtn;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TopBarAdjustableElevation topBar;

  @NonNull
  public final TextView topInfo;

  private FragmentEditMealsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appNameText, @NonNull AppCompatImageButton backBtn,
      @NonNull LinearLayoutCompat mealList, @NonNull AppCompatButton saveBtn,
      @NonNull NestedScrollView scrollView, @NonNull TopBarAdjustableElevation topBar,
      @NonNull TextView topInfo) {
    this.rootView = rootView;
    this.appNameText = appNameText;
    this.backBtn = backBtn;
    this.mealList = mealList;
    this.saveBtn = saveBtn;
    this.scrollView = scrollView;
    this.topBar = topBar;
    this.topInfo = topInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the inflater cannot create layout params for the root, so its
   * layout_ attributes are ignored.
   */
  @NonNull
  public static FragmentEditMealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditMealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_meals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first null, so later views are never searched for and only one id is
   * reported, even when several are absent.
   */
  @NonNull
  public static FragmentEditMealsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // Views are looked up in alphabetical order of field name. For example, with both saveBtn
      // and topInfo absent, id is left at R.id.saveBtn and only saveBtn is named.
      id = R.id.appNameText;
      AppCompatTextView appNameText = ViewBindings.findChildViewById(rootView, id);
      if (appNameText == null) {
        break missingId;
      }

      id = R.id.backBtn;
      AppCompatImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.mealList;
      LinearLayoutCompat mealList = ViewBindings.findChildViewById(rootView, id);
      if (mealList == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      AppCompatButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarAdjustableElevation topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.topInfo;
      TextView topInfo = ViewBindings.findChildViewById(rootView, id);
      if (topInfo == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new FragmentEditMealsBinding((ConstraintLayout) rootView, appNameText, backBtn,
          mealList, saveBtn, scrollView, topBar, topInfo);
    }
    // The message carries the full resource name, for example
    // "com.jalvivex.mealreminder:id/mealList" when the meal list was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
