/*
 * Binds a labelled number field made of an EditText for input and a TextView label. inflate
 * requires a parent, adds the layout's views straight into it, and binds that parent, so getRoot
 * returns the caller's container. bind checks inputData before label and throws at the first
 * missing one.
 */
package com.jalvivex.mealreminder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvivex.mealreminder.R;

public final class ComponentOnboardingInputNumberHorizontalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText inputData;

  @NonNull
  public final TextView label;

  private ComponentOnboardingInputNumberHorizontalBinding(@NonNull View rootView,
      @NonNull EditText inputData, @NonNull TextView label) {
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
  public static ComponentOnboardingInputNumberHorizontalBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Without a parent the inflated views would have nothing to attach to and bind would have
    // nothing to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the inflated views to parent; its return value is not needed because
    // bind searches parent.
    inflater.inflate(R.layout.component_onboarding_input_number_horizontal, parent);
    return bind(parent);
  }

  @NonNull
  public static ComponentOnboardingInputNumberHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // If inputData is absent, id still holds R.id.inputData at the break, so the exception names
    // it and label is never looked up.
    missingId: {
      id = R.id.inputData;
      EditText inputData = ViewBindings.findChildViewById(rootView, id);
      if (inputData == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ComponentOnboardingInputNumberHorizontalBinding(rootView, inputData, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
