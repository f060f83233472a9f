/*
 * Binds the vertical selector: a TextView showing the selected value and a TextView label. inflate
 * requires a parent, places the layout's views inside it and binds that parent, so getRoot returns
 * the caller's container. bind requires both views, checks inputData first and throws naming the
 * first one missing.
 */
package com.jalvivex.mealreminder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvivex.mealreminder.R;

public final class ComponentOnboardingSelectorVerticalBinding implements ViewBinding {
  /**
   * Holds whatever view bind searched; no cast is applied, so any container type is accepted as
   * the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView inputData;

  @NonNull
  public final TextView label;

  private ComponentOnboardingSelectorVerticalBinding(@NonNull View rootView,
      @NonNull TextView inputData, @NonNull TextView label) {
    this.rootView = rootView;
    this.inputData = inputData;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentOnboardingSelectorVerticalBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A parent is mandatory because the views are inflated into it and it is the view bind
    // searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent; bind then searches parent, so inflate's return value
    // is not kept.
    inflater.inflate(R.layout.component_onboarding_selector_vertical, parent);
    return bind(parent);
  }

  @NonNull
  public static ComponentOnboardingSelectorVerticalBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return; for a missing label, id equals R.id.label and
    // the message ends in id/label.
    missingId: {
      id = R.id.inputData;
      TextView inputData = ViewBindings.findChildViewById(rootView, id);
      if (inputData == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ComponentOnboardingSelectorVerticalBinding(rootView, inputData, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
