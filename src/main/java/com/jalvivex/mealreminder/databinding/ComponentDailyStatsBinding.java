/*
 * Wraps the views of the daily stats layout so callers reach the two donut charts, the hours and
 * minutes texts, the meal and water counters and their containers through typed fields instead of
 * repeated lookups. inflate adds the layout's views straight into a required parent and hands that
 * parent to bind, so the parent becomes the binding's root. bind looks up twelve child IDs in a
 * fixed order and stops at the first absent one, throwing with that ID's resource name. Instances
 * come only from bind, so every public field is non-null once a binding is returned.
 */
package com.jalvivex.mealreminder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvivex.mealreminder.R;
import com.db.williamchart.view.DonutChartView;

public final class ComponentDailyStatsBinding implements ViewBinding {
  /**
   * Holds the view that bind searched; after inflate this is the caller's parent container, not a
   * view created from the layout, and getRoot returns it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout circlesProgressBar;

  @NonNull
  public final TextView hoursStats;

  @NonNull
  public final TextView hoursUnits;

  @NonNull
  public final DonutChartView mealsDonutChart;

  @NonNull
  public final LinearLayoutCompat mealsStats;

  @NonNull
  public final TextView mealsStatsCounter;

  @NonNull
  public final TextView minutesStats;

  @NonNull
  public final TextView minutesUnits;

  @NonNull
  public final LinearLayoutCompat nextMealStatus;

  @NonNull
  public final DonutChartView waterDonutChart;

  @NonNull
  public final LinearLayoutCompat waterStats;

  @NonNull
  public final TextView waterStatsCounter;

  /**
   * Private, so bind is the only source of instances, and it calls this only after all twelve
   * lookups have succeeded.
   */
  private ComponentDailyStatsBinding(@NonNull View rootView,
      @NonNull RelativeLayout circlesProgressBar, @NonNull TextView hoursStats,
      @NonNull TextView hoursUnits, @NonNull DonutChartView mealsDonutChart,
      @NonNull LinearLayoutCompat mealsStats, @NonNull TextView mealsStatsCounter,
      @NonNull TextView minutesStats, @NonNull TextView minutesUnits,
      @NonNull LinearLayoutCompat nextMealStatus, @NonNull DonutChartView waterDonutChart,
      @NonNull LinearLayoutCompat waterStats, @NonNull TextView waterStatsCounter) {
    this.rootView = rootView;
    this.circlesProgressBar = circlesProgressBar;
    this.hoursStats = hoursStats;
    this.hoursUnits = hoursUnits;
    this.mealsDonutChart = mealsDonutChart;
    this.mealsStats = mealsStats;
    this.mealsStatsCounter = mealsStatsCounter;
    this.minutesStats = minutesStats;
    this.minutesUnits = minutesUnits;
    this.nextMealStatus = nextMealStatus;
    this.waterDonutChart = waterDonutChart;
    this.waterStats = waterStats;
    this.waterStatsCounter = waterStatsCounter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDailyStatsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because there is nothing else to attach the layout's views to or for
    // bind to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this LayoutInflater.inflate overload attaches the inflated views to
    // parent; the return value is dropped because bind starts its search from parent.
    inflater.inflate(R.layout.component_daily_stats, parent);
    return bind(parent);
  }

  @NonNull
  public static ComponentDailyStatsBinding bind(@NonNull View rootView) {
    // Always holds the ID of the latest lookup, so after a failed lookup it names the view that
    // was missing.
    int id;
    // Each null lookup breaks out of this labeled block to the throw below. Lookups after the
    // first missing view are never attempted, so only one absent ID is reported per call.
    missingId: {
      id = R.id.circlesProgressBar;
      RelativeLayout circlesProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circlesProgressBar == null) {
        break missingId;
      }

      id = R.id.hoursStats;
      TextView hoursStats = ViewBindings.findChildViewById(rootView, id);
      if (hoursStats == null) {
        break missingId;
      }

      id = R.id.hoursUnits;
      TextView hoursUnits = ViewBindings.findChildViewById(rootView, id);
      if (hoursUnits == null) {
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

      id = R.id.minutesStats;
      TextView minutesStats = ViewBindings.findChildViewById(rootView, id);
      if (minutesStats == null) {
        break missingId;
      }

      id = R.id.minutesUnits;
      TextView minutesUnits = ViewBindings.findChildViewById(rootView, id);
      if (minutesUnits == null) {
        break missingId;
      }

      id = R.id.nextMealStatus;
      LinearLayoutCompat nextMealStatus = ViewBindings.findChildViewById(rootView, id);
      if (nextMealStatus == null) {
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

      return new ComponentDailyStatsBinding(rootView, circlesProgressBar, hoursStats, hoursUnits,
          mealsDonutChart, mealsStats, mealsStatsCounter, minutesStats, minutesUnits, nextMealStatus,
          waterDonutChart, waterStats, waterStatsCounter);
    }
    // getResourceName turns the numeric ID into a package:type/entry name; for example, a missing
    // hoursStats view gives a message ending in id/hoursStats.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
