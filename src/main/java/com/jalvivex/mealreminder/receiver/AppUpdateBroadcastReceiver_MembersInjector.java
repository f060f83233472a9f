/*
 * Dagger members injector that fills five fields of an AppUpdateBroadcastReceiver: preferences,
 * meal alarm manager, units system helper, notification helper and analytics helper. Each field
 * has its own provider. injectMembers pulls a value from every provider and hands it to a static
 * setter that writes the field directly. The receiver therefore gets its dependencies after
 * construction and must not use them before injection. The static setters can also be called on
 * their own to set a single field.
 */
package com.jalvivex.mealreminder.receiver;

import com.jalvivex.mealreminder.helper.FirebaseAnalyticsHelper;
import com.jalvivex.mealreminder.helper.NotificationHelper;
import com.jalvivex.mealreminder.helper.PreferenceManagerHelper;
import com.jalvivex.mealreminder.helper.UnitsSystemHelper;
import com.jalvivex.mealreminder.manager.MealAlarmManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppUpdateBroadcastReceiver_MembersInjector implements MembersInjector<AppUpdateBroadcastReceiver> {
  /**
   * Supplies the value for the receiver's preferences field.
   */
  private final Provider<PreferenceManagerHelper> preferencesProvider;

  private final Provider<MealAlarmManager> mealAlarmManagerProvider;

  private final Provider<UnitsSystemHelper> unitsSystemHelperProvider;

  private final Provider<NotificationHelper> notificationHelperProvider;

  private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  /**
   * Takes and stores the providers only; no value is fetched until injectMembers runs.
   */
  public AppUpdateBroadcastReceiver_MembersInjector(
      Provider<PreferenceManagerHelper> preferencesProvider,
      Provider<MealAlarmManager> mealAlarmManagerProvider,
      Provider<UnitsSystemHelper> unitsSystemHelperProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
    this.preferencesProvider = preferencesProvider;
    this.mealAlarmManagerProvider = mealAlarmManagerProvider;
    this.unitsSystemHelperProvider = unitsSystemHelperProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
  }

  /**
   * Static entry point that returns the same instance the constructor would build.
   */
  public static MembersInjector<AppUpdateBroadcastReceiver> create(
      Provider<PreferenceManagerHelper> preferencesProvider,
      Provider<MealAlarmManager> mealAlarmManagerProvider,
      Provider<UnitsSystemHelper> unitsSystemHelperProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
    return new AppUpdateBroadcastReceiver_MembersInjector(preferencesProvider, mealAlarmManagerProvider, unitsSystemHelperProvider, notificationHelperProvider, firebaseAnalyticsHelperProvider);
  }

  /**
   * Fields are set in the order listed, one provider call per field. Calling this again fetches
   * fresh values and overwrites every field.
   */
  @Override
  public void injectMembers(AppUpdateBroadcastReceiver instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectMealAlarmManager(instance, mealAlarmManagerProvider.get());
    injectUnitsSystemHelper(instance, unitsSystemHelperProvider.get());
    injectNotificationHelper(instance, notificationHelperProvider.get());
    injectFirebaseAnalyticsHelper(instance, firebaseAnalyticsHelperProvider.get());
  }

  /**
   * Writes the field directly, so the receiver's field must be visible from this package and not
   * final.
   */
  public static void injectPreferences(AppUpdateBroadcastReceiver instance,
      PreferenceManagerHelper preferences) {
    instance.preferences = preferences;
  }

  /**
   * Same direct write as the other setters; no null check, so a null value is stored as given.
   */
  public static void injectMealAlarmManager(AppUpdateBroadcastReceiver instance,
      MealAlarmManager mealAlarmManager) {
    instance.mealAlarmManager = mealAlarmManager;
  }

  public static void injectUnitsSystemHelper(AppUpdateBroadcastReceiver instance,
      UnitsSystemHelper unitsSystemHelper) {
    instance.unitsSystemHelper = unitsSystemHelper;
  }

  public static void injectNotificationHelper(AppUpdateBroadcastReceiver instance,
      NotificationHelper notificationHelper) {
    instance.notificationHelper = notificationHelper;
  }

  public static void injectFirebaseAnalyticsHelper(AppUpdateBroadcastReceiver instance,
      FirebaseAnalyticsHelper firebaseAnalyticsHelper) {
    // Last field set by injectMembers; once this line runs, all five dependencies are in place.
    instance.firebaseAnalyticsHelper = firebaseAnalyticsHelper;
  }
}
