/*
 * Connects the advice screen's layout to typed view fields. inflate builds the view tree from
 * R.layout.fragment_advice and hands the root to bind. bind looks up four child views by id and
 * passes them, with the root, to the private constructor. Once built, the back button, screen name
 * text, scroll view and top bar are fixed, so callers read the public fields directly and get the
 * top of the tree from getRoot.
 */
package com.jalvivex.mealreminder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvivex.mealreminder.R;
import com.jalvivex.mealreminder.view.component.TopBarAdjustableElevation;

public final class FragmentAdviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton backBtn;

  @NonNull
  public final TextView screenNameText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TopBarAdjustableElevation topBar;

  private FragmentAdviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backBtn, @NonNull TextView screenNameText,
      @NonNull NestedScrollView scrollView, @NonNull TopBarAdjustableElevation topBar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.screenNameText = screenNameText;
    this.scrollView = scrollView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no ViewGroup from which to build layout params, so the
   * root's own layout_ attributes are dropped; use the three-argument form to keep them.
   */
  @NonNull
  public static FragmentAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because the third argument is false, so parent only supplies
    // layout params. Attaching is done by hand below, and attachToParent true needs a non-null
    // parent because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_advice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding's root is the inflated view, not parent, even when it has been attached.
    return bind(root);
  }

  @NonNull
  public static FragmentAdviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.backBtn;
      AppCompatImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.screenNameText;
      TextView screenNameText = ViewBindings.findChildViewById(rootView, id);
      if (screenNameText == null) {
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

      // The cast runs only after all four lookups succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException instead of the missing-view message.
      return new FragmentAdviceBinding((ConstraintLayout) rootView, backBtn, screenNameText,
          scrollView, topBar);
    }
    // getResourceName gives the full "package:id/name" form, for example
    // "com.jalvivex.mealreminder:id/topBar" when topBar was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
