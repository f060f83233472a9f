/*
 * Builds MainViewModel instances from preferences, system settings, analytics, the ads manager and
 * the app-rater manager. The five providers are stored once, either through create or directly by
 * the constructor. Each get() resolves them in declaration order and passes the results to
 * newInstance, which calls the view model's constructor. The parameter order is the same in the
 * constructor, create, get and newInstance, and it must keep matching MainViewModel's constructor.
 */
package com.jalvivex.mealreminder.viewmodel;

import com.jalvivex.mealreminder.helper.FirebaseAnalyticsHelper;
import com.jalvivex.mealreminder.helper.PreferenceManagerHelper;
import com.jalvivex.mealreminder.helper.SystemSettingsHelper;
import com.jalvivex.mealreminder.manager.AdsManager;
import com.jalvivex.mealreminder.manager.AppRaterManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that never caches. Each get() builds a new MainViewModel from the providers.
 */
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * Provides the PreferenceManagerHelper that is passed on as the first, preferences, argument.
   */
  private final Provider<PreferenceManagerHelper> preferencesProvider;

  private final Provider<SystemSettingsHelper> systemSettingsHelperProvider;

  private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<AppRaterManager> appRaterManagerProvider;

  public MainViewModel_Factory(Provider<PreferenceManagerHelper> preferencesProvider,
      Provider<SystemSettingsHelper> systemSettingsHelperProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<AppRaterManager> appRaterManagerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.systemSettingsHelperProvider = systemSettingsHelperProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.appRaterManagerProvider = appRaterManagerProvider;
  }

  @Override
  public MainViewModel get() {
    // Arguments are evaluated left to right. If the analytics provider throws, for example, the
    // ads and app-rater providers are never called and no view model is returned.
    return newInstance(preferencesProvider.get(), systemSettingsHelperProvider.get(), firebaseAnalyticsHelperProvider.get(), adsManagerProvider.get(), appRaterManagerProvider.get());
  }

  public static MainViewModel_Factory create(Provider<PreferenceManagerHelper> preferencesProvider,
      Provider<SystemSettingsHelper> systemSettingsHelperProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<AppRaterManager> appRaterManagerProvider) {
    // Static shortcut to the constructor, with the same arguments in the same order.
    return new MainViewModel_Factory(preferencesProvider, systemSettingsHelperProvider, firebaseAnalyticsHelperProvider, adsManagerProvider, appRaterManagerProvider);
  }

  /**
   * Builds the view model from already-resolved dependencies. It is the only place in this class
   * that calls MainViewModel's constructor.
   */
  public static MainViewModel newInstance(PreferenceManagerHelper preferences, SystemSettingsHelper systemSettingsHelper, FirebaseAnalyticsHelper firebaseAnalyticsHelper, AdsManager adsManager, AppRaterManager appRaterManager) {
    return new MainViewModel(preferences, systemSettingsHelper, firebaseAnalyticsHelper, adsManager, appRaterManager);
  }
}
