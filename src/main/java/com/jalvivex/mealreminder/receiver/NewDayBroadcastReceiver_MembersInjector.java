/*
 * Dagger members injector that gives a NewDayBroadcastReceiver its meal alarm manager, water alarm
 * manager and notification helper. injectMembers fetches one value per provider and writes each
 * into the receiver's field through a static setter. The fields stay unset until this runs, so the
 * receiver depends on injection taking place before it uses them.
 */
package com.jalvivex.mealreminder.receiver;

import com.jalvivex.mealreminder.helper.NotificationHelper;
import com.jalvivex.mealreminder.manager.MealAlarmManager;
import com.jalvivex.mealreminder.manager.WaterAlarmManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewDayBroadcastReceiver_MembersInjector implements MembersInjector<NewDayBroadcastReceiver> {
  private final Provider<MealAlarmManager> mealAlarmManagerProvider;

  private final Provider<WaterAlarmManager> waterAlarmManagerProvider;

  private final Provider<NotificationHelper> notificationHelperProvider;

  /**
   * Stores the three providers; no values are fetched yet.
   */
  public NewDayBroadcastReceiver_MembersInjector(
      Provider<MealAlarmManager> mealAlarmManagerProvider,
      Provider<WaterAlarmManager> waterAlarmManagerProvider,
      Provider<NotificationHelper> notificationHelperProvider) {
    this.mealAlarmManagerProvider = mealAlarmManagerProvider;
    this.waterAlarmManagerProvider = waterAlarmManagerProvider;
    this.notificationHelperProvider = notificationHelperProvider;
  }

  public static MembersInjector<NewDayBroadcastReceiver> create(
      Provider<MealAlarmManager> mealAlarmManagerProvider,
      Provider<WaterAlarmManager> waterAlarmManagerProvider,
      Provider<NotificationHelper> notificationHelperProvider) {
    return new NewDayBroadcastReceiver_MembersInjector(mealAlarmManagerProvider, waterAlarmManagerProvider, notificationHelperProvider);
  }

  @Override
  public void injectMembers(NewDayBroadcastReceiver instance) {
    injectMealAlarmManager(instance, mealAlarmManagerProvider.get());
    injectWaterAlarmManager(instance, waterAlarmManagerProvider.get());
    injectNotificationHelper(instance, notificationHelperProvider.get());
  }

  public static void injectMealAlarmManager(NewDayBroadcastReceiver instance,
      MealAlarmManager mealAlarmManager) {
    // Direct assignment, so the field must be visible from this package and not final.
    instance.mealAlarmManager = mealAlarmManager;
  }

  public static void injectWaterAlarmManager(NewDayBroadcastReceiver instance,
      WaterAlarmManager waterAlarmManager) {
    instance.waterAlarmManager = waterAlarmManager;
  }

  public static void injectNotificationHelper(NewDayBroadcastReceiver instance,
      NotificationHelper notificationHelper) {
    // Can be called alone to replace only the notification helper.
    instance.notificationHelper = notificationHelper;
  }
}
