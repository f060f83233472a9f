/*
 * Dagger members injector that gives a WaterAlarmBroadcastReceiver its meal alarm manager and
 * notification helper. injectMembers fetches one value from each provider and writes it into the
 * matching field through a static setter. The fields hold nothing until this runs.
 */
package com.jalvivex.mealreminder.receiver;

import com.jalvivex.mealreminder.helper.NotificationHelper;
import com.jalvivex.mealreminder.manager.MealAlarmManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaterAlarmBroadcastReceiver_MembersInjector implements MembersInjector<WaterAlarmBroadcastReceiver> {
  private final Provider<MealAlarmManager> mealAlarmManagerProvider;

  private final Provider<NotificationHelper> notificationHelperProvider;

  /**
   * Stores both providers; values are fetched only at injection time.
   */
  public WaterAlarmBroadcastReceiver_MembersInjector(
      Provider<MealAlarmManager> mealAlarmManagerProvider,
      Provider<NotificationHelper> notificationHelperProvider) {
    this.mealAlarmManagerProvider = mealAlarmManagerProvider;
    this.notificationHelperProvider = notificationHelperProvider;
  }

  public static MembersInjector<WaterAlarmBroadcastReceiver> create(
      Provider<MealAlarmManager> mealAlarmManagerProvider,
      Provider<NotificationHelper> notificationHelperProvider) {
    return new WaterAlarmBroadcastReceiver_MembersInjector(mealAlarmManagerProvider, notificationHelperProvider);
  }

  @Override
  public void injectMembers(WaterAlarmBroadcastReceiver instance) {
    injectMealAlarmManager(instance, mealAlarmManagerProvider.get());
    injectNotificationHelper(instance, notificationHelperProvider.get());
  }

  public static void injectMealAlarmManager(WaterAlarmBroadcastReceiver instance,
      MealAlarmManager mealAlarmManager) {
    // Direct field write, so the field must be visible from this package and not final.
    instance.mealAlarmManager = mealAlarmManager;
  }

  public static void injectNotificationHelper(WaterAlarmBroadcastReceiver instance,
      NotificationHelper notificationHelper) {
    instance.notificationHelper = notificationHelper;
  }
}
