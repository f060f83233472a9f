/*
 * Builds OnboardingViewModel instances from preferences, the meal and water alarm managers and the
 * units-system helper. The providers are fixed once by create or the constructor. get() resolves
 * each of them once, in declaration order, and forwards the values to newInstance, which calls the
 * view model's constructor. Each method keeps the same parameter order, which must match
 * OnboardingViewModel's constructor.
 */
package com.jalvivex.mealreminder.viewmodel;

import com.jalvivex.mealreminder.helper.PreferenceManagerHelper;
import com.jalvivex.mealreminder.helper.UnitsSystemHelper;
import com.jalvivex.mealreminder.manager.MealAlarmManager;
import com.jalvivex.mealreminder.manager.WaterAlarmManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that never caches. Each get() builds a new OnboardingViewModel from the
 * providers.
 */
public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  /**
   * Supplies the PreferenceManagerHelper that the view model takes as its first, preferences,
   * argument.
   */
  private final Provider<PreferenceManagerHelper> preferencesProvider;

  private final Provider<MealAlarmManager> mealAlarmManagerProvider;

  private final Provider<WaterAlarmManager> waterAlarmManagerProvider;

  private final Provider<UnitsSystemHelper> unitsSystemHelperProvider;

  public OnboardingViewModel_Factory(Provider<PreferenceManagerHelper> preferencesProvider,
      Provider<MealAlarmManager> mealAlarmManagerProvider,
      Provider<WaterAlarmManager> waterAlarmManagerProvider,
      Provider<UnitsSystemHelper> unitsSystemHelperProvider) {
    this.preferencesProvider = preferencesProvider;
    this.mealAlarmManagerProvider = mealAlarmManagerProvider;
    this.waterAlarmManagerProvider = waterAlarmManagerProvider;
    this.unitsSystemHelperProvider = unitsSystemHelperProvider;
  }

  @Override
  public OnboardingViewModel get() {
    // Java evaluates the four provider calls left to right. A provider that throws stops the later
    // ones from being called.
    return newInstance(preferencesProvider.get(), mealAlarmManagerProvider.get(), waterAlarmManagerProvider.get(), unitsSystemHelperProvider.get());
  }

  public static OnboardingViewModel_Factory create(Provider<PreferenceManagerHelper> preferencesProvider,
      Provider<MealAlarmManager> mealAlarmManagerProvider,
      Provider<WaterAlarmManager> waterAlarmManagerProvider,
      Provider<UnitsSystemHelper> unitsSystemHelperProvider) {
    return new OnboardingViewModel_Factory(preferencesProvider, mealAlarmManagerProvider, waterAlarmManagerProvider, unitsSystemHelperProvider);
  }

  /**
   * Builds the view model directly from resolved dependencies, for callers that do not go through
   * providers.
   */
  public static OnboardingViewModel newInstance(PreferenceManagerHelper preferences, MealAlarmManager mealAlarmManager, WaterAlarmManager waterAlarmManager, UnitsSystemHelper unitsSystemHelper) {
    return new OnboardingViewModel(preferences, mealAlarmManager, waterAlarmManager, unitsSystemHelper);
  }
}
