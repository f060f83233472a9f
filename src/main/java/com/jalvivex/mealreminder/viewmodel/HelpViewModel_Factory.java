/*
 * Builds HelpViewModel instances from five dependencies: system settings, the meal alarm manager,
 * preferences, notifications and analytics. The providers are fixed once through create or the
 * constructor. get() reads each provider once and hands the values to newInstance, which calls the
 * view model's constructor. The constructor's parameter order is mirrored in every method here, so
 * a change to HelpViewModel's constructor has to be made in all of them.
 */
package com.jalvivex.mealreminder.viewmodel;

import com.jalvivex.mealreminder.helper.FirebaseAnalyticsHelper;
import com.jalvivex.mealreminder.helper.NotificationHelper;
import com.jalvivex.mealreminder.helper.PreferenceManagerHelper;
import com.jalvivex.mealreminder.helper.SystemSettingsHelper;
import com.jalvivex.mealreminder.manager.MealAlarmManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that never caches. Each get() builds a new HelpViewModel from the providers.
 */
public final class HelpViewModel_Factory implements Factory<HelpViewModel> {
  private final Provider<SystemSettingsHelper> systemSettingsHelperProvider;

  private final Provider<MealAlarmManager> mealAlarmManagerProvider;

  /**
   * Supplies the PreferenceManagerHelper that newInstance receives as its preferences argument.
   */
  private final Provider<PreferenceManagerHelper> preferencesProvider;

  private final Provider<NotificationHelper> notificationHelperProvider;

  private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  public HelpViewModel_Factory(Provider<SystemSettingsHelper> systemSettingsHelperProvider,
      Provider<MealAlarmManager> mealAlarmManagerProvider,
      Provider<PreferenceManagerHelper> preferencesProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
    this.systemSettingsHelperProvider = systemSettingsHelperProvider;
    this.mealAlarmManagerProvider = mealAlarmManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
  }

  @Override
  public HelpViewModel get() {
    // The providers are read in parameter order, from system settings to analytics. A failure in
    // any one of them stops the later ones from running and builds nothing.
    return newInstance(systemSettingsHelperProvider.get(), mealAlarmManagerProvider.get(), preferencesProvider.get(), notificationHelperProvider.get(), firebaseAnalyticsHelperProvider.get());
  }

  public static HelpViewModel_Factory create(Provider<SystemSettingsHelper> systemSettingsHelperProvider,
      Provider<MealAlarmManager> mealAlarmManagerProvider,
      Provider<PreferenceManagerHelper> preferencesProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
    // Only wraps the constructor. It is the static entry point that generated component code can
    // call.
    return new HelpViewModel_Factory(systemSettingsHelperProvider, mealAlarmManagerProvider, preferencesProvider, notificationHelperProvider, firebaseAnalyticsHelperProvider);
  }

  /**
   * Takes values that have already been resolved, so a test or another factory can build the view
   * model without providers.
   */
  public static HelpViewModel newInstance(SystemSettingsHelper systemSettingsHelper, MealAlarmManager mealAlarmManager, PreferenceManagerHelper preferences, NotificationHelper notificationHelper, FirebaseAnalyticsHelper firebaseAnalyticsHelper) {
    return new HelpViewModel(systemSettingsHelper, mealAlarmManager, preferences, notificationHelper, firebaseAnalyticsHelper);
  }
}
