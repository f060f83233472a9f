/*
 * Binds the welcome onboarding layout: a title container, a next button and a welcome image under
 * a ConstraintLayout root. Inflate hands the root to bind, and the private constructor stores the
 * three views only after all of them are found.
 */
package com.jalvivex.mealreminder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvivex.mealreminder.R;

public final class FragmentOnboardingWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout appTitleContainer;

  /**
   * Typed as a plain Button, unlike the AppCompatButton fields in the other onboarding bindings,
   * so only Button methods are available on it without a cast.
   */
  @NonNull
  public final Button nextBtn;

  @NonNull
  public final ImageView welcomeImg;

  private FragmentOnboardingWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout appTitleContainer, @NonNull Button nextBtn,
      @NonNull ImageView welcomeImg) {
    this.rootView = rootView;
    this.appTitleContainer = appTitleContainer;
    this.nextBtn = nextBtn;
    this.welcomeImg = welcomeImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, and attaching happens by hand below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_onboarding_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out on the first miss leaves the right
    // id for the message.
    missingId: {
      id = R.id.appTitleContainer;
      LinearLayout appTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (appTitleContainer == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.welcomeImg;
      ImageView welcomeImg = ViewBindings.findChildViewById(rootView, id);
      if (welcomeImg == null) {
        break missingId;
      }

      return new FragmentOnboardingWelcomeBinding((ConstraintLayout) rootView, appTitleContainer,
          nextBtn, welcomeImg);
    }
    // Turns the failed id into a readable resource name such as "<package>:id/welcomeImg" before
    // throwing, so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
