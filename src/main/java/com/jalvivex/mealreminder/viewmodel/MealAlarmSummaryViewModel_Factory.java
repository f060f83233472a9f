/*
 * Builds MealAlarmSummaryViewModel instances from six dependencies. These are the meal and water
 * alarm managers, the locked-screen manager, preferences, the units-system helper and analytics.
 * create or the constructor stores one provider for each. get() then asks every provider once, in
 * that order, and passes the results to newInstance, the only caller of the view model's
 * constructor. Because all four methods list the dependencies in the same order, a change to the
 * view model's constructor signature has to be mirrored in each of them.
 */
package com.jalvivex.mealreminder.viewmodel;

import com.jalvivex.mealreminder.helper.FirebaseAnalyticsHelper;
import com.jalvivex.mealreminder.helper.PreferenceManagerHelper;
import com.jalvivex.mealreminder.helper.UnitsSystemHelper;
import com.jalvivex.mealreminder.manager.LockedScreenManager;
import com.jalvivex.mealreminder.manager.MealAlarmManager;
import com.jalvivex.mealreminder.manager.WaterAlarmManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that never caches. Each get() builds a new MealAlarmSummaryViewModel from the
 * providers.
 */
public final class MealAlarmSummaryViewModel_Factory implements Factory<MealAlarmSummaryViewModel> {
  /**
   * The first dependency read by get(), so a failure here stops the five providers after it from
   * being asked.
   */
  private final Provider<MealAlarmManager> mealAlarmManagerProvider;

  private final Provider<WaterAlarmManager> waterAlarmManagerProvider;

  private final Provider<LockedScreenManager> lockedScreenManagerProvider;

  /**
   * Supplies the PreferenceManagerHelper that the view model receives as its preferences argument.
   */
  private final Provider<PreferenceManagerHelper> preferencesProvider;

  private final Provider<UnitsSystemHelper> unitsSystemHelperProvider;

  private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  public MealAlarmSummaryViewModel_Factory(Provider<MealAlarmManager> mealAlarmManagerProvider,
      Provider<WaterAlarmManager> waterAlarmManagerProvider,
      Provider<LockedScreenManager> lockedScreenManagerProvider,
      Provider<PreferenceManagerHelper> preferencesProvider,
      Provider<UnitsSystemHelper> unitsSystemHelperProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
    this.mealAlarmManagerProvider = mealAlarmManagerProvider;
    this.waterAlarmManagerProvider = waterAlarmManagerProvider;
    this.lockedScreenManagerProvider = lockedScreenManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.unitsSystemHelperProvider = unitsSystemHelperProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
  }

  @Override
  public MealAlarmSummaryViewModel get() {
    // Six provider calls run left to right before the constructor. If any of them throws, the
    // later ones are skipped and no view model is built.
    return newInstance(mealAlarmManagerProvider.get(), waterAlarmManagerProvider.get(), lockedScreenManagerProvider.get(), preferencesProvider.get(), unitsSystemHelperProvider.get(), firebaseAnalyticsHelperProvider.get());
  }

  public static MealAlarmSummaryViewModel_Factory create(Provider<MealAlarmManager> mealAlarmManagerProvider,
      Provider<WaterAlarmManager> waterAlarmManagerProvider,
      Provider<LockedScreenManager> lockedScreenManagerProvider,
      Provider<PreferenceManagerHelper> preferencesProvider,
      Provider<UnitsSystemHelper> unitsSystemHelperProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
    // Wraps the constructor unchanged. It is the static entry point for code that holds only
    // providers.
    return new MealAlarmSummaryViewModel_Factory(mealAlarmManagerProvider, waterAlarmManagerProvider, lockedScreenManagerProvider, preferencesProvider, unitsSystemHelperProvider, firebaseAnalyticsHelperProvider);
  }

  /**
   * Builds the view model from values already in hand, skipping the providers entirely.
   */
  public static MealAlarmSummaryViewModel newInstance(MealAlarmManager mealAlarmManager, WaterAlarmManager waterAlarmManager, LockedScreenManager lockedScreenManager, PreferenceManagerHelper preferences, UnitsSystemHelper unitsSystemHelper, FirebaseAnalyticsHelper firebaseAnalyticsHelper) {
    return new MealAlarmSummaryViewModel(mealAlarmManager, waterAlarmManager, lockedScreenManager, preferences, unitsSystemHelper, firebaseAnalyticsHelper);
  }
}
