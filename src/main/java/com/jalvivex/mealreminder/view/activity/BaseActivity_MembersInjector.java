/*
 * Fills a BaseActivity's injected fields from three providers, calling get() on each one every
 * time injectMembers runs. The android injector goes first through DaggerAppCompatActivity's own
 * injector, then preferences, then adsManager. The two static helpers are public so that
 * MainActivity_MembersInjector and WelcomeActivity_MembersInjector reuse them for the fields those
 * activities inherit.
 */
package com.jalvivex.mealreminder.view.activity;

import com.jalvivex.mealreminder.helper.PreferenceManagerHelper;
import com.jalvivex.mealreminder.manager.AdsManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Field injector for BaseActivity: the android injector of DaggerAppCompatActivity, then the
 * preferences and the ads manager.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Providers are kept rather than values, so whether each injection gets a new or a shared object
   * depends on the provider's scope.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PreferenceManagerHelper> preferencesProvider;

  private final Provider<AdsManager> adsManagerProvider;

  public BaseActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferenceManagerHelper> preferencesProvider,
      Provider<AdsManager> adsManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.preferencesProvider = preferencesProvider;
    this.adsManagerProvider = adsManagerProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferenceManagerHelper> preferencesProvider,
      Provider<AdsManager> adsManagerProvider) {
    return new BaseActivity_MembersInjector(androidInjectorProvider, preferencesProvider, adsManagerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // The superclass field is set first, before this class's own fields, matching the class
    // hierarchy.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectAdsManager(instance, adsManagerProvider.get());
  }

  @InjectedFieldSignature("com.jalvivex.mealreminder.view.activity.BaseActivity.preferences")
  public static void injectPreferences(BaseActivity instance, PreferenceManagerHelper preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.jalvivex.mealreminder.view.activity.BaseActivity.adsManager")
  public static void injectAdsManager(BaseActivity instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }
}
