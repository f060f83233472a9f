/*
 * Gives typed access to the app rater layout: a LinearLayout root holding three LinearLayout
 * sections and seven buttons. inflate creates the tree from component_app_rater, can add it to a
 * parent, and passes it to bind. bind resolves all ten ids under the root and throws, naming the
 * first one that is missing. The sections are only fields here, so showing or hiding them is up to
 * whoever holds the binding.
 */
package com.jalvivex.mealreminder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvivex.mealreminder.R;

public final class ComponentAppRaterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button askLaterButton;

  @NonNull
  public final Button criticalFeedbackButton;

  @NonNull
  public final Button criticalNoButton;

  @NonNull
  public final LinearLayout criticalSection;

  @NonNull
  public final Button criticalYesButton;

  @NonNull
  public final Button positiveFeedbackButton;

  @NonNull
  public final Button positiveNoButton;

  @NonNull
  public final LinearLayout positiveSection;

  @NonNull
  public final Button positiveYesButton;

  @NonNull
  public final LinearLayout welcomeSection;

  /**
   * Parameters follow the alphabetical field order and the argument order in bind. Adding a view
   * means updating the field, this signature and the call in bind together.
   */
  private ComponentAppRaterBinding(@NonNull LinearLayout rootView, @NonNull Button askLaterButton,
      @NonNull Button criticalFeedbackButton, @NonNull Button criticalNoButton,
      @NonNull LinearLayout criticalSection, @NonNull Button criticalYesButton,
      @NonNull Button positiveFeedbackButton, @NonNull Button positiveNoButton,
      @NonNull LinearLayout positiveSection, @NonNull Button positiveYesButton,
      @NonNull LinearLayout welcomeSection) {
    this.rootView = rootView;
    this.askLaterButton = askLaterButton;
    this.criticalFeedbackButton = criticalFeedbackButton;
    this.criticalNoButton = criticalNoButton;
    this.criticalSection = criticalSection;
    this.criticalYesButton = criticalYesButton;
    this.positiveFeedbackButton = positiveFeedbackButton;
    this.positiveNoButton = positiveNoButton;
    this.positiveSection = positiveSection;
    this.positiveYesButton = positiveYesButton;
    this.welcomeSection = welcomeSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentAppRaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the addView call needs it.
   */
  @NonNull
  public static ComponentAppRaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_app_rater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentAppRaterBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Sections and buttons are checked by id in one flat sequence, whatever their nesting. For
      // example, a layout without welcomeSection passes the first nine lookups and fails on the
      // last.
      id = R.id.askLaterButton;
      Button askLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (askLaterButton == null) {
        break missingId;
      }

      id = R.id.criticalFeedbackButton;
      Button criticalFeedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (criticalFeedbackButton == null) {
        break missingId;
      }

      id = R.id.criticalNoButton;
      Button criticalNoButton = ViewBindings.findChildViewById(rootView, id);
      if (criticalNoButton == null) {
        break missingId;
      }

      id = R.id.criticalSection;
      LinearLayout criticalSection = ViewBindings.findChildViewById(rootView, id);
      if (criticalSection == null) {
        break missingId;
      }

      id = R.id.criticalYesButton;
      Button criticalYesButton = ViewBindings.findChildViewById(rootView, id);
      if (criticalYesButton == null) {
        break missingId;
      }

      id = R.id.positiveFeedbackButton;
      Button positiveFeedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveFeedbackButton == null) {
        break missingId;
      }

      id = R.id.positiveNoButton;
      Button positiveNoButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveNoButton == null) {
        break missingId;
      }

      id = R.id.positiveSection;
      LinearLayout positiveSection = ViewBindings.findChildViewById(rootView, id);
      if (positiveSection == null) {
        break missingId;
      }

      id = R.id.positiveYesButton;
      Button positiveYesButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveYesButton == null) {
        break missingId;
      }

      id = R.id.welcomeSection;
      LinearLayout welcomeSection = ViewBindings.findChildViewById(rootView, id);
      if (welcomeSection == null) {
        break missingId;
      }

      // Every local is non-null here, because any null result left the block through the labelled
      // break before this return.
      return new ComponentAppRaterBinding((LinearLayout) rootView, askLaterButton,
          criticalFeedbackButton, criticalNoButton, criticalSection, criticalYesButton,
          positiveFeedbackButton, positiveNoButton, positiveSection, positiveYesButton,
          welcomeSection);
    }
    // id still holds the value set just before the failed lookup, which is why each step assigns
    // it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
