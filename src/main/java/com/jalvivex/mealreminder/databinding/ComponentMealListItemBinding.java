/*
 * Binds one meal list row whose root is a RelativeLayout, exposing the meal name and time texts
 * and the status icon with its background image. inflate creates the row detached, optionally adds
 * it to a parent, and passes it to bind. The layout field is not looked up by ID: it is the root
 * itself, so layout and getRoot return the same view.
 */
package com.jalvivex.mealreminder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvivex.mealreminder.R;

public final class ComponentMealListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView mealName;

  @NonNull
  public final TextView mealTime;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ImageView statusIconBg;

  private ComponentMealListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout, @NonNull TextView mealName, @NonNull TextView mealTime,
      @NonNull ImageView statusIcon, @NonNull ImageView statusIconBg) {
    this.rootView = rootView;
    this.layout = layout;
    this.mealName = mealName;
    this.mealTime = mealTime;
    this.statusIcon = statusIcon;
    this.statusIconBg = statusIconBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMealListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMealListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters because attachToRoot is false; attaching happens
    // by hand below, so bind always receives the row, not the parent.
    View root = inflater.inflate(R.layout.component_meal_list_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMealListItemBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException even when every child exists.
    RelativeLayout layout = (RelativeLayout) rootView;
    int id;
    // The four lookups run in order; the first null jumps past the return with id naming that
    // view, so a missing mealTime is reported as id/mealTime.
    missingId: {
      id = R.id.mealName;
      TextView mealName = ViewBindings.findChildViewById(rootView, id);
      if (mealName == null) {
        break missingId;
      }

      id = R.id.mealTime;
      TextView mealTime = ViewBindings.findChildViewById(rootView, id);
      if (mealTime == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.statusIconBg;
      ImageView statusIconBg = ViewBindings.findChildViewById(rootView, id);
      if (statusIconBg == null) {
        break missingId;
      }

      return new ComponentMealListItemBinding((RelativeLayout) rootView, layout, mealName, mealTime, statusIcon, statusIconBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
