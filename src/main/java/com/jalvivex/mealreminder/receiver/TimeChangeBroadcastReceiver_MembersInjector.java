/*
 * Dagger members injector that gives a TimeChangeBroadcastReceiver its meal and water alarm
 * managers and its preferences helper. injectMembers takes a value from each provider and assigns
 * it through a static setter. The receiver's dependencies therefore arrive only after
 * construction.
 */
package com.jalvivex.mealreminder.receiver;

import com.jalvivex.mealreminder.helper.PreferenceManagerHelper;
import com.jalvivex.mealreminder.manager.MealAlarmManager;
import com.jalvivex.mealreminder.manager.WaterAlarmManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimeChangeBroadcastReceiver_MembersInjector implements MembersInjector<TimeChangeBroadcastReceiver> {
  private final Provider<MealAlarmManager> mealAlarmManagerProvider;

  private final Provider<WaterAlarmManager> waterAlarmManagerProvider;

  private final Provider<PreferenceManagerHelper> preferencesProvider;

  /**
   * Only keeps the providers; nothing is resolved until injectMembers.
   */
  public TimeChangeBroadcastReceiver_MembersInjector(
      Provider<MealAlarmManager> mealAlarmManagerProvider,
      Provider<WaterAlarmManager> waterAlarmManagerProvider,
      Provider<PreferenceManagerHelper> preferencesProvider) {
    this.mealAlarmManagerProvider = mealAlarmManagerProvider;
    this.waterAlarmManagerProvider = waterAlarmManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<TimeChangeBroadcastReceiver> create(
      Provider<MealAlarmManager> mealAlarmManagerProvider,
      Provider<WaterAlarmManager> waterAlarmManagerProvider,
      Provider<PreferenceManagerHelper> preferencesProvider) {
    return new TimeChangeBroadcastReceiver_MembersInjector(mealAlarmManagerProvider, waterAlarmManagerProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(TimeChangeBroadcastReceiver instance) {
    injectMealAlarmManager(instance, mealAlarmManagerProvider.get());
    injectWaterAlarmManager(instance, waterAlarmManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectMealAlarmManager(TimeChangeBroadcastReceiver instance,
      MealAlarmManager mealAlarmManager) {
    // Writes the field directly, so it must be reachable from this package and not final.
    instance.mealAlarmManager = mealAlarmManager;
  }

  public static void injectWaterAlarmManager(TimeChangeBroadcastReceiver instance,
      WaterAlarmManager waterAlarmManager) {
    instance.waterAlarmManager = waterAlarmManager;
  }

  public static void injectPreferences(TimeChangeBroadcastReceiver instance,
      PreferenceManagerHelper preferences) {
    // No null check: the value is stored exactly as passed.
    instance.preferences = preferences;
  }
}
