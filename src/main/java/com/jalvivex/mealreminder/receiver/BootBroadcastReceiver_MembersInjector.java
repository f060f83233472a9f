/*
 * Dagger members injector that gives a BootBroadcastReceiver its meal and water alarm managers.
 * injectMembers takes one value from each provider and writes it into the matching field through a
 * static setter. The fields are empty until this runs.
 */
package com.jalvivex.mealreminder.receiver;

import com.jalvivex.mealreminder.manager.MealAlarmManager;
import com.jalvivex.mealreminder.manager.WaterAlarmManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BootBroadcastReceiver_MembersInjector implements MembersInjector<BootBroadcastReceiver> {
  private final Provider<MealAlarmManager> mealAlarmManagerProvider;

  private final Provider<WaterAlarmManager> waterAlarmManagerProvider;

  /**
   * Only stores the providers; nothing is fetched here.
   */
  public BootBroadcastReceiver_MembersInjector(Provider<MealAlarmManager> mealAlarmManagerProvider,
      Provider<WaterAlarmManager> waterAlarmManagerProvider) {
    this.mealAlarmManagerProvider = mealAlarmManagerProvider;
    this.waterAlarmManagerProvider = waterAlarmManagerProvider;
  }

  public static MembersInjector<BootBroadcastReceiver> create(
      Provider<MealAlarmManager> mealAlarmManagerProvider,
      Provider<WaterAlarmManager> waterAlarmManagerProvider) {
    return new BootBroadcastReceiver_MembersInjector(mealAlarmManagerProvider, waterAlarmManagerProvider);
  }

  @Override
  public void injectMembers(BootBroadcastReceiver instance) {
    injectMealAlarmManager(instance, mealAlarmManagerProvider.get());
    injectWaterAlarmManager(instance, waterAlarmManagerProvider.get());
  }

  public static void injectMealAlarmManager(BootBroadcastReceiver instance,
      MealAlarmManager mealAlarmManager) {
    // Direct field write, so the field must be visible from this package and not final.
    instance.mealAlarmManager = mealAlarmManager;
  }

  public static void injectWaterAlarmManager(BootBroadcastReceiver instance,
      WaterAlarmManager waterAlarmManager) {
    // Usable alone to replace just the water alarm manager.
    instance.waterAlarmManager = waterAlarmManager;
  }
}
