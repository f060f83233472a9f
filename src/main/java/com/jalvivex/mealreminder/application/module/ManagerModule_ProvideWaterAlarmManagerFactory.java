/*
 * Adapts ManagerModule.provideWaterAlarmManager to Dagger's Factory interface. It takes five
 * inputs from providers: the preferences helper, the water and alarm repositories, the
 * alarm-manager helper and the analytics helper. The constructor and create() accept the module
 * and those providers in one fixed order and only store them. get() resolves every provider and
 * passes the results to the static provideWaterAlarmManager, which rejects a null result.
 */
package com.jalvivex.mealreminder.application.module;

import com.jalvivex.mealreminder.helper.AlarmManagerHelper;
import com.jalvivex.mealreminder.helper.FirebaseAnalyticsHelper;
import com.jalvivex.mealreminder.helper.PreferenceManagerHelper;
import com.jalvivex.mealreminder.manager.WaterAlarmManager;
import com.jalvivex.mealreminder.model.repository.AlarmRepository;
import com.jalvivex.mealreminder.model.repository.WaterRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This factory keeps no instance; every get() reads the five providers and calls the module again.
 */
public final class ManagerModule_ProvideWaterAlarmManagerFactory implements Factory<WaterAlarmManager> {
  private final ManagerModule module;

  /**
   * Like the other provider fields, this one is asked again on every get(). Reuse of the returned
   * objects depends on each provider, not on this factory.
   */
  private final Provider<PreferenceManagerHelper> preferencesProvider;

  private final Provider<WaterRepository> waterRepositoryProvider;

  private final Provider<AlarmRepository> alarmRepositoryProvider;

  private final Provider<AlarmManagerHelper> alarmManagerHelperProvider;

  private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  /**
   * Every provider type here is different, so swapping two arguments is a compile error rather
   * than a silent miswiring.
   */
  public ManagerModule_ProvideWaterAlarmManagerFactory(ManagerModule module,
      Provider<PreferenceManagerHelper> preferencesProvider,
      Provider<WaterRepository> waterRepositoryProvider,
      Provider<AlarmRepository> alarmRepositoryProvider,
      Provider<AlarmManagerHelper> alarmManagerHelperProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.waterRepositoryProvider = waterRepositoryProvider;
    this.alarmRepositoryProvider = alarmRepositoryProvider;
    this.alarmManagerHelperProvider = alarmManagerHelperProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
  }

  @Override
  public WaterAlarmManager get() {
    // Arguments are evaluated left to right, starting with preferences and ending with analytics.
    // An exception from any provider stops the later ones and the module call.
    return provideWaterAlarmManager(module, preferencesProvider.get(), waterRepositoryProvider.get(), alarmRepositoryProvider.get(), alarmManagerHelperProvider.get(), firebaseAnalyticsHelperProvider.get());
  }

  public static ManagerModule_ProvideWaterAlarmManagerFactory create(ManagerModule module,
      Provider<PreferenceManagerHelper> preferencesProvider,
      Provider<WaterRepository> waterRepositoryProvider,
      Provider<AlarmRepository> alarmRepositoryProvider,
      Provider<AlarmManagerHelper> alarmManagerHelperProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
    return new ManagerModule_ProvideWaterAlarmManagerFactory(module, preferencesProvider, waterRepositoryProvider, alarmRepositoryProvider, alarmManagerHelperProvider, firebaseAnalyticsHelperProvider);
  }

  public static WaterAlarmManager provideWaterAlarmManager(ManagerModule instance,
      PreferenceManagerHelper preferences,
      WaterRepository waterRepository,
      AlarmRepository alarmRepository,
      AlarmManagerHelper alarmManagerHelper,
      FirebaseAnalyticsHelper firebaseAnalyticsHelper) {
    // If the module returns null, this throws a NullPointerException with the message shown.
    return Preconditions.checkNotNull(instance.provideWaterAlarmManager(preferences, waterRepository, alarmRepository, alarmManagerHelper, firebaseAnalyticsHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
