/*
 * Adapts ManagerModule.provideAdsManager to Dagger's Factory interface. It feeds the module a
 * preferences helper and an analytics helper taken from two providers. The constructor and
 * create() take the same three arguments and only store them.
 */
package com.jalvivex.mealreminder.application.module;

import com.jalvivex.mealreminder.helper.FirebaseAnalyticsHelper;
import com.jalvivex.mealreminder.helper.PreferenceManagerHelper;
import com.jalvivex.mealreminder.manager.AdsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This factory keeps no instance; every get() reads both providers and calls the module again.
 */
public final class ManagerModule_ProvideAdsManagerFactory implements Factory<AdsManager> {
  private final ManagerModule module;

  /**
   * Read on every get(). Which object it returns is up to the provider.
   */
  private final Provider<PreferenceManagerHelper> preferencesProvider;

  private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  public ManagerModule_ProvideAdsManagerFactory(ManagerModule module,
      Provider<PreferenceManagerHelper> preferencesProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
  }

  @Override
  public AdsManager get() {
    // The providers are read left to right, preferences first. If one throws, the later provider
    // and the module are not called.
    return provideAdsManager(module, preferencesProvider.get(), firebaseAnalyticsHelperProvider.get());
  }

  public static ManagerModule_ProvideAdsManagerFactory create(ManagerModule module,
      Provider<PreferenceManagerHelper> preferencesProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
    return new ManagerModule_ProvideAdsManagerFactory(module, preferencesProvider, firebaseAnalyticsHelperProvider);
  }

  public static AdsManager provideAdsManager(ManagerModule instance,
      PreferenceManagerHelper preferences,
      FirebaseAnalyticsHelper firebaseAnalyticsHelper) {
    // The module's result goes through the non-null check, so a null AdsManager becomes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAdsManager(preferences, firebaseAnalyticsHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
