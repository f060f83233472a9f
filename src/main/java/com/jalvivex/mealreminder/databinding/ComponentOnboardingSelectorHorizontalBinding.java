/*
 * Binds a horizontal selector row of two TextViews, one for the chosen value and one for its
 * label. inflate requires a parent, adds the layout's views into that parent and then binds the
 * parent, so the binding's root is the caller's container. bind looks up inputData and then label,
 * throwing for the first that is absent.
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

public final class ComponentOnboardingSelectorHorizontalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A TextView here, unlike the number input's EditText, so the shown value comes from code
   * setting it rather than from typing into an EditText.
   */
  @NonNull
  public final TextView inputData;

  @NonNull
  public final TextView label;

  private ComponentOnboardingSelectorHorizontalBinding(@NonNull View rootView,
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
  public static ComponentOnboardingSelectorHorizontalBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A parent is mandatory because the views are added straight into it and it is the view bind
    // searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views go directly into parent; bind then searches parent, so the return value
    // of inflate is ignored.
    inflater.inflate(R.layout.component_onboarding_selector_horizontal, parent);
    return bind(parent);
  }

  @NonNull
  public static ComponentOnboardingSelectorHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks here with id still naming that view, and the exception below carries
    // its resource name.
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

      return new ComponentOnboardingSelectorHorizontalBinding(rootView, inputData, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
