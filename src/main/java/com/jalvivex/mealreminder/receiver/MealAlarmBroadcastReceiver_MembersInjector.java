/*
 * Dagger members injector that fills four fields of a MealAlarmBroadcastReceiver: the meal and
 * water alarm managers, the notification helper and the analytics helper. injectMembers asks each
 * provider for a value and passes it to a static setter that assigns the field directly. The
 * receiver's dependencies are set after construction, so they are unset until this injector has
 * run. Each setter also works alone for a single field.
 */
package com.jalvivex.mealreminder.receiver;

import com.jalvivex.mealreminder.helper.FirebaseAnalyticsHelper;
import com.jalvivex.mealreminder.helper.NotificationHelper;
import com.jalvivex.mealreminder.manager.MealAlarmManager;
import com.jalvivex.mealreminder.manager.WaterAlarmManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MealAlarmBroadcastReceiver_MembersInjector implements MembersInjector<MealAlarmBroadcastReceiver> {
  private final Provider<MealAlarmManager> mealAlarmManagerProvider;

  private final Provider<WaterAlarmManager> waterAlarmManagerProvider;

  private final Provider<NotificationHelper> notificationHelperProvider;

  private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  /**
   * Keeps the four providers; values are fetched only when injection happens.
   */
  public MealAlarmBroadcastReceiver_MembersInjector(
      Provider<MealAlarmManager> mealAlarmManagerProvider,
      Provider<WaterAlarmManager> waterAlarmManagerProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
    this.mealAlarmManagerProvider = mealAlarmManagerProvider;
    this.waterAlarmManagerProvider = waterAlarmManagerProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
  }

  /**
   * Static entry point with the same effect as the constructor.
   */
  public static MembersInjector<MealAlarmBroadcastReceiver> create(
      Provider<MealAlarmManager> mealAlarmManagerProvider,
      Provider<WaterAlarmManager> waterAlarmManagerProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
    return new MealAlarmBroadcastReceiver_MembersInjector(mealAlarmManagerProvider, waterAlarmManagerProvider, notificationHelperProvider, firebaseAnalyticsHelperProvider);
  }

  @Override
  public void injectMembers(MealAlarmBroadcastReceiver instance) {
    injectMealAlarmManager(instance, mealAlarmManagerProvider.get());
    injectWaterAlarmManager(instance, waterAlarmManagerProvider.get());
    injectNotificationHelper(instance, notificationHelperProvider.get());
    injectFirebaseAnalyticsHelper(instance, firebaseAnalyticsHelperProvider.get());
  }

  public static void injectMealAlarmManager(MealAlarmBroadcastReceiver instance,
      MealAlarmManager mealAlarmManager) {
    // Assigns straight to the field, which therefore has to be reachable from this package and not
    // final.
    instance.mealAlarmManager = mealAlarmManager;
  }

  public static void injectWaterAlarmManager(MealAlarmBroadcastReceiver instance,
      WaterAlarmManager waterAlarmManager) {
    // No null check: whatever the provider returned is stored.
    instance.waterAlarmManager = waterAlarmManager;
  }

  public static void injectNotificationHelper(MealAlarmBroadcastReceiver instance,
      NotificationHelper notificationHelper) {
    instance.notificationHelper = notificationHelper;
  }

  public static void injectFirebaseAnalyticsHelper(MealAlarmBroadcastReceiver instance,
      FirebaseAnalyticsHelper firebaseAnalyticsHelper) {
    // Final step of injectMembers; after it the receiver holds all four dependencies.
    instance.firebaseAnalyticsHelper = firebaseAnalyticsHelper;
  }
}
