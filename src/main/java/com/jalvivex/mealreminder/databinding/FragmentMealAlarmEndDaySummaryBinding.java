/*
 * Turns the end-of-day summary layout into typed view references. Each inflate overload builds the
 * tree from R.layout.fragment_meal_alarm_end_day_summary and passes its root to bind. bind can
 * also be called directly on a tree that already exists. bind finds seventeen child views by ID
 * and gives them, with the root, to the private constructor. An instance keeps only these final
 * references, so it stays tied to the one tree it was built from, and a fresh tree needs a fresh
 * bind call.
 */
package com.jalvivex.mealreminder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvivex.mealreminder.R;
import com.db.williamchart.view.DonutChartView;

public final class FragmentMealAlarmEndDaySummaryBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. bind casts the view it receives to
   * ConstraintLayout, so a layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is set once by the constructor and is non-null in any instance,
   * because bind throws before construction if any lookup comes back null.
   */
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final LinearLayout appTitleContainer;

  @NonNull
  public final RelativeLayout circlesProgressBar;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final AppCompatImageView mealAlarmBg;

  @NonNull
  public final ImageView mealStatusIcon;

  /**
   * This field and waterDonutChart are the two DonutChartView references, so their lookups in bind
   * cast to that class from the williamchart library.
   */
  @NonNull
  public final DonutChartView mealsDonutChart;

  @NonNull
  public final LinearLayoutCompat mealsStats;

  @NonNull
  public final TextView mealsStatsCounter;

  @NonNull
  public final ConstraintLayout statsContainer;

  @NonNull
  public final TextView subHeaderLabel;

  @NonNull
  public final RelativeLayout summaryContainer;

  @NonNull
  public final TextView summaryLabel;

  @NonNull
  public final DonutChartView waterDonutChart;

  @NonNull
  public final LinearLayoutCompat waterStats;

  @NonNull
  public final TextView waterStatsCounter;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. Each argument is stored unchanged in the field of the same name.
   */
  private FragmentMealAlarmEndDaySummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull LinearLayout appTitleContainer,
      @NonNull RelativeLayout circlesProgressBar, @NonNull Button closeButton,
      @NonNull TextView headerLabel, @NonNull AppCompatImageView mealAlarmBg,
      @NonNull ImageView mealStatusIcon, @NonNull DonutChartView mealsDonutChart,
      @NonNull LinearLayoutCompat mealsStats, @NonNull TextView mealsStatsCounter,
      @NonNull ConstraintLayout statsContainer, @NonNull TextView subHeaderLabel,
      @NonNull RelativeLayout summaryContainer, @NonNull TextView summaryLabel,
      @NonNull DonutChartView waterDonutChart, @NonNull LinearLayoutCompat waterStats,
      @NonNull TextView waterStatsCounter) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.appTitleContainer = appTitleContainer;
    this.circlesProgressBar = circlesProgressBar;
    this.closeButton = closeButton;
    this.headerLabel = headerLabel;
    this.mealAlarmBg = mealAlarmBg;
    this.mealStatusIcon = mealStatusIcon;
    this.mealsDonutChart = mealsDonutChart;
    this.mealsStats = mealsStats;
    this.mealsStatsCounter = mealsStatsCounter;
    this.statsContainer = statsContainer;
    this.subHeaderLabel = subHeaderLabel;
    this.summaryContainer = summaryContainer;
    this.summaryLabel = summaryLabel;
    this.waterDonutChart = waterDonutChart;
    this.waterStats = waterStats;
    this.waterStatsCounter = waterStatsCounter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns exactly the view passed to bind: the inflated root when built through inflate, or
    // the caller's own view when bind was called directly.
    return rootView;
  }

  @NonNull
  public static FragmentMealAlarmEndDaySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach. The XML root's layout_ attributes are then not turned into
    // layout params, and the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMealAlarmEndDaySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that LayoutInflater returns the inflated layout root rather than
    // the parent. A given parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.fragment_meal_alarm_end_day_summary, parent, false);
    // The attach is done by hand afterwards. With attachToParent true the parent must be non-null,
    // or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a lookup failure throws while the new root is already a
    // child of the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMealAlarmEndDaySummaryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block past the return. When control reaches
    // the throw, id still holds the ID of the view that was not found.
    missingId: {
      id = R.id.adViewContainer;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its result is
      // cast to the declared type, so a view of the wrong class under this ID throws
      // ClassCastException instead of reaching the missing-ID report.
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.appTitleContainer;
      LinearLayout appTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (appTitleContainer == null) {
        break missingId;
      }

      id = R.id.circlesProgressBar;
      RelativeLayout circlesProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circlesProgressBar == null) {
        break missingId;
      }

      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Check order only affects which view is reported. If headerLabel and waterStats are both
      // absent, the exception names headerLabel, because it is checked first and the search stops
      // there.
      id = R.id.headerLabel;
      TextView headerLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerLabel == null) {
        break missingId;
      }

      id = R.id.mealAlarmBg;
      AppCompatImageView mealAlarmBg = ViewBindings.findChildViewById(rootView, id);
      if (mealAlarmBg == null) {
        break missingId;
      }

      id = R.id.mealStatusIcon;
      ImageView mealStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (mealStatusIcon == null) {
        break missingId;
      }

      id = R.id.mealsDonutChart;
      DonutChartView mealsDonutChart = ViewBindings.findChildViewById(rootView, id);
      if (mealsDonutChart == null) {
        break missingId;
      }

      id = R.id.mealsStats;
      LinearLayoutCompat mealsStats = ViewBindings.findChildViewById(rootView, id);
      if (mealsStats == null) {
        break missingId;
      }

      id = R.id.mealsStatsCounter;
      TextView mealsStatsCounter = ViewBindings.findChildViewById(rootView, id);
      if (mealsStatsCounter == null) {
        break missingId;
      }

      id = R.id.statsContainer;
      ConstraintLayout statsContainer = ViewBindings.findChildViewById(rootView, id);
      if (statsContainer == null) {
        break missingId;
      }

      id = R.id.subHeaderLabel;
      TextView subHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (subHeaderLabel == null) {
        break missingId;
      }

      id = R.id.summaryContainer;
      RelativeLayout summaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (summaryContainer == null) {
        break missingId;
      }

      id = R.id.summaryLabel;
      TextView summaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (summaryLabel == null) {
        break missingId;
      }

      id = R.id.waterDonutChart;
      DonutChartView waterDonutChart = ViewBindings.findChildViewById(rootView, id);
      if (waterDonutChart == null) {
        break missingId;
      }

      id = R.id.waterStats;
      LinearLayoutCompat waterStats = ViewBindings.findChildViewById(rootView, id);
      if (waterStats == null) {
        break missingId;
      }

      id = R.id.waterStatsCounter;
      TextView waterStatsCounter = ViewBindings.findChildViewById(rootView, id);
      if (waterStatsCounter == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view.
      return new FragmentMealAlarmEndDaySummaryBinding((ConstraintLayout) rootView, adViewContainer,
          appTitleContainer, circlesProgressBar, closeButton, headerLabel, mealAlarmBg,
          mealStatusIcon, mealsDonutChart, mealsStats, mealsStatsCounter, statsContainer,
          subHeaderLabel, summaryContainer, summaryLabel, waterDonutChart, waterStats,
          waterStatsCounter);
    }
    // getResourceName returns the full package:type/entry form. A missing close button therefore
    // gives the message Missing required view with ID: followed by the package name and
    // :id/closeButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
