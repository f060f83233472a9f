/*
 * Binds the remove-ads prompt layout: a RelativeLayout root with a title, a paragraph and two
 * buttons for accepting or deferring. inflate builds the view detached, attaches it to a parent
 * only on request and passes the new root to bind. bind looks up four child IDs in a fixed order
 * and throws for the first missing one; the root is cast to RelativeLayout only once all four are
 * found.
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

public final class ComponentRemoveAdsInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogParagraph;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final Button laterBtn;

  @NonNull
  public final Button yesBtn;

  private ComponentRemoveAdsInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogParagraph, @NonNull TextView dialogTitle, @NonNull Button laterBtn,
      @NonNull Button yesBtn) {
    this.rootView = rootView;
    this.dialogParagraph = dialogParagraph;
    this.dialogTitle = dialogTitle;
    this.laterBtn = laterBtn;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentRemoveAdsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentRemoveAdsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout parameters, so the view that bind
    // receives is always this layout's own root.
    View root = inflater.inflate(R.layout.component_remove_ads_info, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentRemoveAdsInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to that view, so, for example, a missing laterBtn
    // is reported even if yesBtn is also absent.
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

      id = R.id.yesBtn;
      Button yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // A root holding all four views but not a RelativeLayout fails here with ClassCastException
      // instead of the missing-view exception.
      return new ComponentRemoveAdsInfoBinding((RelativeLayout) rootView, dialogParagraph,
          dialogTitle, laterBtn, yesBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
