/*
 * Adapts ManagerModule.provideMealAlarmManager to Dagger's Factory interface. It gathers five
 * inputs from providers: the preferences helper, the meal and alarm repositories, the
 * alarm-manager helper and the analytics helper. The constructor and create() take the module plus
 * those five providers in one fixed order and only store them. get() resolves all five and hands
 * them to the static provideMealAlarmManager, which applies the non-null check.
 */
package com.jalvivex.mealreminder.application.module;

import com.jalvivex.mealreminder.helper.AlarmManagerHelper;
import com.jalvivex.mealreminder.helper.FirebaseAnalyticsHelper;
import com.jalvivex.mealreminder.helper.PreferenceManagerHelper;
import com.jalvivex.mealreminder.manager.MealAlarmManager;
import com.jalvivex.mealreminder.model.repository.AlarmRepository;
import com.jalvivex.mealreminder.model.repository.MealRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This factory keeps no instance; every get() reads the five providers and calls the module again.
 */
public final class ManagerModule_ProvideMealAlarmManagerFactory implements Factory<MealAlarmManager> {
  private final ManagerModule module;

  /**
   * Each provider field is read on every get(). The factory holds providers, never the objects
   * they return.
   */
  private final Provider<PreferenceManagerHelper> preferencesProvider;

  private final Provider<MealRepository> mealRepositoryProvider;

  private final Provider<AlarmRepository> alarmRepositoryProvider;

  private final Provider<AlarmManagerHelper> alarmManagerHelperProvider;

  private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  /**
   * The five provider types are all different, so passing them in the wrong order fails to compile
   * instead of wiring the wrong object.
   */
  public ManagerModule_ProvideMealAlarmManagerFactory(ManagerModule module,
      Provider<PreferenceManagerHelper> preferencesProvider,
      Provider<MealRepository> mealRepositoryProvider,
      Provider<AlarmRepository> alarmRepositoryProvider,
      Provider<AlarmManagerHelper> alarmManagerHelperProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.mealRepositoryProvider = mealRepositoryProvider;
    this.alarmRepositoryProvider = alarmRepositoryProvider;
    this.alarmManagerHelperProvider = alarmManagerHelperProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
  }

  @Override
  public MealAlarmManager get() {
    // Java evaluates these arguments left to right, so preferences is read first and the analytics
    // provider last. If one throws, the providers after it and the module are skipped.
    return provideMealAlarmManager(module, preferencesProvider.get(), mealRepositoryProvider.get(), alarmRepositoryProvider.get(), alarmManagerHelperProvider.get(), firebaseAnalyticsHelperProvider.get());
  }

  public static ManagerModule_ProvideMealAlarmManagerFactory create(ManagerModule module,
      Provider<PreferenceManagerHelper> preferencesProvider,
      Provider<MealRepository> mealRepositoryProvider,
      Provider<AlarmRepository> alarmRepositoryProvider,
      Provider<AlarmManagerHelper> alarmManagerHelperProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
    return new ManagerModule_ProvideMealAlarmManagerFactory(module, preferencesProvider, mealRepositoryProvider, alarmRepositoryProvider, alarmManagerHelperProvider, firebaseAnalyticsHelperProvider);
  }

  public static MealAlarmManager provideMealAlarmManager(ManagerModule instance,
      PreferenceManagerHelper preferences,
      MealRepository mealRepository,
      AlarmRepository alarmRepository,
      AlarmManagerHelper alarmManagerHelper,
      FirebaseAnalyticsHelper firebaseAnalyticsHelper) {
    // A null MealAlarmManager from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMealAlarmManager(preferences, mealRepository, alarmRepository, alarmManagerHelper, firebaseAnalyticsHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
