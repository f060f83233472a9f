/*
 * Binds the ready-step onboarding layout, whose root is a RelativeLayout and whose only bound
 * child is appTitleContainer. Inflate loads the layout and passes it to bind, which checks that
 * child before the private constructor stores it.
 */
package com.jalvivex.mealreminder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvivex.mealreminder.R;

public final class FragmentOnboardingReadyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout appTitleContainer;

  private FragmentOnboardingReadyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout appTitleContainer) {
    this.rootView = rootView;
    this.appTitleContainer = appTitleContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingReadyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, since attaching is done by hand afterwards;
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_ready, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingReadyBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a miss breaks out with id still set, so the error names
    // appTitleContainer.
    missingId: {
      id = R.id.appTitleContainer;
      LinearLayout appTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (appTitleContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentOnboardingReadyBinding((RelativeLayout) rootView, appTitleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
