/*
 * Builds EditMealsViewModel instances from a meal alarm manager and a water alarm manager. create
 * or the constructor stores the two providers. get() pulls one value from each and passes them to
 * newInstance, which is the only place the view model's constructor is called.
 */
package com.jalvivex.mealreminder.viewmodel;

import com.jalvivex.mealreminder.manager.MealAlarmManager;
import com.jalvivex.mealreminder.manager.WaterAlarmManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that never caches. Each get() builds a new EditMealsViewModel from the providers.
 */
public final class EditMealsViewModel_Factory implements Factory<EditMealsViewModel> {
  private final Provider<MealAlarmManager> mealAlarmManagerProvider;

  private final Provider<WaterAlarmManager> waterAlarmManagerProvider;

  public EditMealsViewModel_Factory(Provider<MealAlarmManager> mealAlarmManagerProvider,
      Provider<WaterAlarmManager> waterAlarmManagerProvider) {
    this.mealAlarmManagerProvider = mealAlarmManagerProvider;
    this.waterAlarmManagerProvider = waterAlarmManagerProvider;
  }

  @Override
  public EditMealsViewModel get() {
    // Java evaluates arguments left to right, so the meal provider is asked first. If it throws,
    // the water provider is never called.
    return newInstance(mealAlarmManagerProvider.get(), waterAlarmManagerProvider.get());
  }

  public static EditMealsViewModel_Factory create(Provider<MealAlarmManager> mealAlarmManagerProvider,
      Provider<WaterAlarmManager> waterAlarmManagerProvider) {
    return new EditMealsViewModel_Factory(mealAlarmManagerProvider, waterAlarmManagerProvider);
  }

  /**
   * Lets callers that already hold both managers build the view model without providers.
   */
  public static EditMealsViewModel newInstance(MealAlarmManager mealAlarmManager, WaterAlarmManager waterAlarmManager) {
    return new EditMealsViewModel(mealAlarmManager, waterAlarmManager);
  }
}
