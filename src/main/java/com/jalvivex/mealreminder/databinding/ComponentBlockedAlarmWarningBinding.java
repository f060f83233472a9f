/*
 * Gives typed access to the blocked-alarm warning layout: a RelativeLayout root with a title, a
 * paragraph and two buttons. inflate produces the tree from component_blocked_alarm_warning,
 * attaches it to a parent only on request, and hands it to bind. bind finds the four ids in turn
 * and throws on the first one that is absent.
 */
package com.jalvivex.mealreminder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvivex.mealreminder.R;

public final class ComponentBlockedAlarmWarningBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogParagraph;

  @NonNull
  public final TextView dialogTitle;

  /**
   * The button fields are public and final, so whoever uses the binding sets click listeners on
   * them, since this class attaches none.
   */
  @NonNull
  public final Button laterBtn;

  @NonNull
  public final Button unlockBtn;

  private ComponentBlockedAlarmWarningBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogParagraph, @NonNull TextView dialogTitle, @NonNull Button laterBtn,
      @NonNull Button unlockBtn) {
    this.rootView = rootView;
    this.dialogParagraph = dialogParagraph;
    this.dialogTitle = dialogTitle;
    this.laterBtn = laterBtn;
    this.unlockBtn = unlockBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBlockedAlarmWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBlockedAlarmWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets inflation take layout params from the parent without
    // adding the view twice.
    View root = inflater.inflate(R.layout.component_blocked_alarm_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBlockedAlarmWarningBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialogParagraph;
      TextView dialogParagraph = ViewBindings.findChildViewById(rootView, id);
      if (dialogParagraph == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.laterBtn;
      Button laterBtn = ViewBindings.findChildViewById(rootView, id);
      if (laterBtn == null) {
        break missingId;
      }

      id = R.id.unlockBtn;
      Button unlockBtn = ViewBindings.findChildViewById(rootView, id);
      if (unlockBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout. Any other root type
      // throws ClassCastException before the constructor runs.
      return new ComponentBlockedAlarmWarningBinding((RelativeLayout) rootView, dialogParagraph,
          dialogTitle, laterBtn, unlockBtn);
    }
    // Reached by a break from any of the four checks. For example, a missing laterBtn leaves id
    // equal to R.id.laterBtn, and unlockBtn is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
