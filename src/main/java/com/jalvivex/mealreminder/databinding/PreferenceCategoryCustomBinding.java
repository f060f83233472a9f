/*
 * Binds preference_category_custom, a layout whose root is itself a single TextView. The root and
 * the title field therefore always hold the same view object, and no child lookup is needed.
 */
package com.jalvivex.mealreminder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivex.mealreminder.R;

public final class PreferenceCategoryCustomBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the same instance as rootView, so changes made through title also change getRoot's
   * view.
   */
  @NonNull
  public final TextView title;

  private PreferenceCategoryCustomBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceCategoryCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceCategoryCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so that root is the TextView itself. When attachToParent is
    // true, a non-null parent is required for addView.
    View root = inflater.inflate(R.layout.preference_category_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceCategoryCustomBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The title comes from a cast of the root itself, not from an id search. A layout whose root
    // is not a TextView throws ClassCastException here.
    TextView title = (TextView) rootView;

    return new PreferenceCategoryCustomBinding((TextView) rootView, title);
  }
}
