/*
 * Binds the fragment_stats layout. Its views include two williamchart chart views, a
 * NestedScrollView and the app's TopBarAdjustableElevation. bind finds all seven by id under a
 * ConstraintLayout root, and inflate reaches the same checks by passing its freshly built root to
 * bind.
 */
package com.jalvivex.mealreminder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.db.williamchart.view.BarChartView;
import com.db.williamchart.view.LineChartView;

public final class FragmentStatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView headerImg;

  @NonNull
  public final BarChartView mealsBarChart;

  @NonNull
  public final TextView screenNameText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatImageButton settingsBtn;

  @NonNull
  public final TopBarAdjustableElevation topBar;

  @NonNull
  public final LineChartView waterLineChart;

  private FragmentStatsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView headerImg,
      @NonNull BarChartView mealsBarChart, @NonNull TextView screenNameText,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatImageButton settingsBtn,
      @NonNull TopBarAdjustableElevation topBar, @NonNull LineChartView waterLineChart) {
    this.rootView = rootView;
    this.headerImg = headerImg;
    this.mealsBarChart = mealsBarChart;
    this.screenNameText = screenNameText;
    this.scrollView = scrollView;
    this.settingsBtn = settingsBtn;
    this.topBar = topBar;
    this.waterLineChart = waterLineChart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree is returned unattached, and the root's layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so that root is the layout's own root view. Attaching, when
    // asked, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Leaving this block by break means one lookup found nothing, and id names it. Falling off the
    // end is impossible because the block ends in a return.
    missingId: {
      id = R.id.headerImg;
      ImageView headerImg = ViewBindings.findChildViewById(rootView, id);
      if (headerImg == null) {
        break missingId;
      }

      id = R.id.mealsBarChart;
      // findChildViewById is generic, so this assignment casts. A view with this id that is not a
      // BarChartView throws ClassCastException instead of the missing-view error.
      BarChartView mealsBarChart = ViewBindings.findChildViewById(rootView, id);
      if (mealsBarChart == null) {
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

      id = R.id.settingsBtn;
      AppCompatImageButton settingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsBtn == null) {
        break missingId;
      }

      id = R.id.topBar;
      // The same cast rule applies to the custom TopBarAdjustableElevation type: the view under
      // topBar must be that class or a subclass.
      TopBarAdjustableElevation topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.waterLineChart;
      LineChartView waterLineChart = ViewBindings.findChildViewById(rootView, id);
      if (waterLineChart == null) {
        break missingId;
      }

      // By this point all seven fields are non-null, which keeps the @NonNull promise on the
      // public fields. The root cast is the one check left.
      return new FragmentStatsBinding((ConstraintLayout) rootView, headerImg, mealsBarChart,
          screenNameText, scrollView, settingsBtn, topBar, waterLineChart);
    }
    // This turns the numeric id of the first missing view into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
