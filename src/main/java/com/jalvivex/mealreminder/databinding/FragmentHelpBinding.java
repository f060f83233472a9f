/*
 * Connects the help screen's layout to typed fields for thirty child views plus the root. inflate
 * builds the tree from R.layout.fragment_help and passes the root to bind. bind looks up each
 * child by id in alphabetical order, stops at the first one not found, and reports it by resource
 * name. Otherwise it hands them all to the private constructor. Most views come in groups that
 * share a name prefix, each made of a Button, a LinearLayout named Done, a LinearLayout named
 * Section and a TextView named StepText, and callers use these through the public fields.
 */
package com.jalvivex.mealreminder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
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

/**
 * Built only by bind through the private constructor, so each of the thirty child fields and the
 * root is non-null once an instance exists.
 */
public final class FragmentHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The appHibernation group has five views: the usual Button, Done, Section and StepText, plus an
   * extra LinearLayout named Checking that the other groups do not have.
   */
  @NonNull
  public final Button appHibernationButton;

  @NonNull
  public final LinearLayout appHibernationChecking;

  @NonNull
  public final LinearLayout appHibernationDone;

  @NonNull
  public final LinearLayout appHibernationSection;

  @NonNull
  public final TextView appHibernationStepText;

  /**
   * backBtn, screenNameText, scrollView and topBar are single views outside any group, with the
   * same names and types as in the other screen bindings.
   */
  @NonNull
  public final AppCompatImageButton backBtn;

  /**
   * The batteryOptimization group follows the four-view pattern: a Button, two LinearLayouts (Done
   * and Section) and a StepText TextView.
   */
  @NonNull
  public final Button batteryOptimizationButton;

  @NonNull
  public final LinearLayout batteryOptimizationDone;

  @NonNull
  public final LinearLayout batteryOptimizationSection;

  @NonNull
  public final TextView batteryOptimizationStepText;

  /**
   * The help group has only a Button and a StepText TextView, with no Done or Section layouts.
   */
  @NonNull
  public final Button helpRequestButton;

  @NonNull
  public final TextView helpStepText;

  /**
   * The manageOverlayPermission group follows the same four-view pattern of Button, Done, Section
   * and StepText.
   */
  @NonNull
  public final Button manageOverlayPermissionButton;

  @NonNull
  public final LinearLayout manageOverlayPermissionDone;

  @NonNull
  public final LinearLayout manageOverlayPermissionSection;

  @NonNull
  public final TextView manageOverlayPermissionStepText;

  /**
   * The notificationPermission group also has all four views: Button, Done, Section and StepText.
   */
  @NonNull
  public final Button notificationPermissionButton;

  @NonNull
  public final LinearLayout notificationPermissionDone;

  @NonNull
  public final LinearLayout notificationPermissionSection;

  @NonNull
  public final TextView notificationPermissionStepText;

  /**
   * readTips, like help, pairs a Button with a StepText TextView and nothing else.
   */
  @NonNull
  public final Button readTipsButton;

  @NonNull
  public final TextView readTipsStepText;

  /**
   * recommendationsStepText is a lone TextView with no matching Button or layouts.
   */
  @NonNull
  public final TextView recommendationsStepText;

  /**
   * The scheduleExactAlarms group is the last four-view group: Button, Done, Section and StepText.
   */
  @NonNull
  public final Button scheduleExactAlarmsButton;

  @NonNull
  public final LinearLayout scheduleExactAlarmsDone;

  @NonNull
  public final LinearLayout scheduleExactAlarmsSection;

  @NonNull
  public final TextView scheduleExactAlarmsStepText;

  @NonNull
  public final TextView screenNameText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TopBarAdjustableElevation topBar;

  /**
   * Parameters come in the same alphabetical order as the fields and the lookups in bind, so
   * adding a view means inserting it at the matching place in all three, as well as in the call
   * below.
   */
  private FragmentHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button appHibernationButton, @NonNull LinearLayout appHibernationChecking,
      @NonNull LinearLayout appHibernationDone, @NonNull LinearLayout appHibernationSection,
      @NonNull TextView appHibernationStepText, @NonNull AppCompatImageButton backBtn,
      @NonNull Button batteryOptimizationButton, @NonNull LinearLayout batteryOptimizationDone,
      @NonNull LinearLayout batteryOptimizationSection, @NonNull TextView batteryOptimizationStepText,
      @NonNull Button helpRequestButton, @NonNull TextView helpStepText,
      @NonNull Button manageOverlayPermissionButton,
      @NonNull LinearLayout manageOverlayPermissionDone,
      @NonNull LinearLayout manageOverlayPermissionSection,
      @NonNull TextView manageOverlayPermissionStepText, @NonNull Button notificationPermissionButton,
      @NonNull LinearLayout notificationPermissionDone,
      @NonNull LinearLayout notificationPermissionSection,
      @NonNull TextView notificationPermissionStepText, @NonNull Button readTipsButton,
      @NonNull TextView readTipsStepText, @NonNull TextView recommendationsStepText,
      @NonNull Button scheduleExactAlarmsButton, @NonNull LinearLayout scheduleExactAlarmsDone,
      @NonNull LinearLayout scheduleExactAlarmsSection,
      @NonNull TextView scheduleExactAlarmsStepText, @NonNull TextView screenNameText,
      @NonNull NestedScrollView scrollView, @NonNull TopBarAdjustableElevation topBar) {
    this.rootView = rootView;
    this.appHibernationButton = appHibernationButton;
    this.appHibernationChecking = appHibernationChecking;
    this.appHibernationDone = appHibernationDone;
    this.appHibernationSection = appHibernationSection;
    this.appHibernationStepText = appHibernationStepText;
    this.backBtn = backBtn;
    this.batteryOptimizationButton = batteryOptimizationButton;
    this.batteryOptimizationDone = batteryOptimizationDone;
    this.batteryOptimizationSection = batteryOptimizationSection;
    this.batteryOptimizationStepText = batteryOptimizationStepText;
    this.helpRequestButton = helpRequestButton;
    this.helpStepText = helpStepText;
    this.manageOverlayPermissionButton = manageOverlayPermissionButton;
    this.manageOverlayPermissionDone = manageOverlayPermissionDone;
    this.manageOverlayPermissionSection = manageOverlayPermissionSection;
    this.manageOverlayPermissionStepText = manageOverlayPermissionStepText;
    this.notificationPermissionButton = notificationPermissionButton;
    this.notificationPermissionDone = notificationPermissionDone;
    this.notificationPermissionSection = notificationPermissionSection;
    this.notificationPermissionStepText = notificationPermissionStepText;
    this.readTipsButton = readTipsButton;
    this.readTipsStepText = readTipsStepText;
    this.recommendationsStepText = recommendationsStepText;
    this.scheduleExactAlarmsButton = scheduleExactAlarmsButton;
    this.scheduleExactAlarmsDone = scheduleExactAlarmsDone;
    this.scheduleExactAlarmsSection = scheduleExactAlarmsSection;
    this.scheduleExactAlarmsStepText = scheduleExactAlarmsStepText;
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
   * With no parent, the root is inflated without layout params, so any layout_ attributes on it
   * have no effect.
   */
  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only decides the layout params. The manual
    // addView that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the inflated root whether or not it was attached. getRoot never
    // returns parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Every lookup either succeeds or breaks out of this block with id still holding the id that
    // failed. Falling out of the block therefore always means exactly one missing view, and the
    // code after it reports that one.
    missingId: {
      // Lookups run in alphabetical order, so the reported view is the first missing one in that
      // order. For example, if both readTipsButton and topBar are absent, id stops at
      // R.id.readTipsButton and topBar is never searched for.
      id = R.id.appHibernationButton;
      Button appHibernationButton = ViewBindings.findChildViewById(rootView, id);
      if (appHibernationButton == null) {
        break missingId;
      }

      id = R.id.appHibernationChecking;
      LinearLayout appHibernationChecking = ViewBindings.findChildViewById(rootView, id);
      if (appHibernationChecking == null) {
        break missingId;
      }

      id = R.id.appHibernationDone;
      LinearLayout appHibernationDone = ViewBindings.findChildViewById(rootView, id);
      if (appHibernationDone == null) {
        break missingId;
      }

      id = R.id.appHibernationSection;
      LinearLayout appHibernationSection = ViewBindings.findChildViewById(rootView, id);
      if (appHibernationSection == null) {
        break missingId;
      }

      id = R.id.appHibernationStepText;
      TextView appHibernationStepText = ViewBindings.findChildViewById(rootView, id);
      if (appHibernationStepText == null) {
        break missingId;
      }

      // backBtn is checked between the appHibernation and batteryOptimization groups only because
      // of the alphabetical order, not because of any link between them.
      id = R.id.backBtn;
      AppCompatImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.batteryOptimizationButton;
      Button batteryOptimizationButton = ViewBindings.findChildViewById(rootView, id);
      if (batteryOptimizationButton == null) {
        break missingId;
      }

      id = R.id.batteryOptimizationDone;
      LinearLayout batteryOptimizationDone = ViewBindings.findChildViewById(rootView, id);
      if (batteryOptimizationDone == null) {
        break missingId;
      }

      id = R.id.batteryOptimizationSection;
      LinearLayout batteryOptimizationSection = ViewBindings.findChildViewById(rootView, id);
      if (batteryOptimizationSection == null) {
        break missingId;
      }

      id = R.id.batteryOptimizationStepText;
      TextView batteryOptimizationStepText = ViewBindings.findChildViewById(rootView, id);
      if (batteryOptimizationStepText == null) {
        break missingId;
      }

      id = R.id.helpRequestButton;
      Button helpRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (helpRequestButton == null) {
        break missingId;
      }

      id = R.id.helpStepText;
      TextView helpStepText = ViewBindings.findChildViewById(rootView, id);
      if (helpStepText == null) {
        break missingId;
      }

      id = R.id.manageOverlayPermissionButton;
      Button manageOverlayPermissionButton = ViewBindings.findChildViewById(rootView, id);
      if (manageOverlayPermissionButton == null) {
        break missingId;
      }

      id = R.id.manageOverlayPermissionDone;
      LinearLayout manageOverlayPermissionDone = ViewBindings.findChildViewById(rootView, id);
      if (manageOverlayPermissionDone == null) {
        break missingId;
      }

      id = R.id.manageOverlayPermissionSection;
      LinearLayout manageOverlayPermissionSection = ViewBindings.findChildViewById(rootView, id);
      if (manageOverlayPermissionSection == null) {
        break missingId;
      }

      id = R.id.manageOverlayPermissionStepText;
      TextView manageOverlayPermissionStepText = ViewBindings.findChildViewById(rootView, id);
      if (manageOverlayPermissionStepText == null) {
        break missingId;
      }

      id = R.id.notificationPermissionButton;
      Button notificationPermissionButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationPermissionButton == null) {
        break missingId;
      }

      id = R.id.notificationPermissionDone;
      LinearLayout notificationPermissionDone = ViewBindings.findChildViewById(rootView, id);
      if (notificationPermissionDone == null) {
        break missingId;
      }

      id = R.id.notificationPermissionSection;
      LinearLayout notificationPermissionSection = ViewBindings.findChildViewById(rootView, id);
      if (notificationPermissionSection == null) {
        break missingId;
      }

      id = R.id.notificationPermissionStepText;
      TextView notificationPermissionStepText = ViewBindings.findChildViewById(rootView, id);
      if (notificationPermissionStepText == null) {
        break missingId;
      }

      id = R.id.readTipsButton;
      Button readTipsButton = ViewBindings.findChildViewById(rootView, id);
      if (readTipsButton == null) {
        break missingId;
      }

      id = R.id.readTipsStepText;
      TextView readTipsStepText = ViewBindings.findChildViewById(rootView, id);
      if (readTipsStepText == null) {
        break missingId;
      }

      id = R.id.recommendationsStepText;
      TextView recommendationsStepText = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsStepText == null) {
        break missingId;
      }

      id = R.id.scheduleExactAlarmsButton;
      Button scheduleExactAlarmsButton = ViewBindings.findChildViewById(rootView, id);
      if (scheduleExactAlarmsButton == null) {
        break missingId;
      }

      id = R.id.scheduleExactAlarmsDone;
      LinearLayout scheduleExactAlarmsDone = ViewBindings.findChildViewById(rootView, id);
      if (scheduleExactAlarmsDone == null) {
        break missingId;
      }

      id = R.id.scheduleExactAlarmsSection;
      LinearLayout scheduleExactAlarmsSection = ViewBindings.findChildViewById(rootView, id);
      if (scheduleExactAlarmsSection == null) {
        break missingId;
      }

      id = R.id.scheduleExactAlarmsStepText;
      TextView scheduleExactAlarmsStepText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleExactAlarmsStepText == null) {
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

      // The cast is reached only after all thirty lookups succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException, not the missing-view error.
      return new FragmentHelpBinding((ConstraintLayout) rootView, appHibernationButton,
          appHibernationChecking, appHibernationDone, appHibernationSection, appHibernationStepText,
          backBtn, batteryOptimizationButton, batteryOptimizationDone, batteryOptimizationSection,
          batteryOptimizationStepText, helpRequestButton, helpStepText, manageOverlayPermissionButton,
          manageOverlayPermissionDone, manageOverlayPermissionSection, manageOverlayPermissionStepText,
          notificationPermissionButton, notificationPermissionDone, notificationPermissionSection,
          notificationPermissionStepText, readTipsButton, readTipsStepText, recommendationsStepText,
          scheduleExactAlarmsButton, scheduleExactAlarmsDone, scheduleExactAlarmsSection,
          scheduleExactAlarmsStepText, screenNameText, scrollView, topBar);
    }
    // getResourceName turns the recorded int id into "package:id/name", for example
    // "com.jalvivex.mealreminder:id/helpStepText", so the error names the layout view that is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
