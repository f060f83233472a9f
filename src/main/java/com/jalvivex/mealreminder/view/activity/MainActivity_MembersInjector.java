/*
 * Fills a MainActivity's fields from four providers. It first sets the android injector and the
 * two BaseActivity fields, using the static helpers of the other injectors rather than an instance
 * of them, so all values come from this injector's providers. Then it sets MainActivity's own
 * mainViewModel. Each provider's get() runs once per injectMembers call.
 */
package com.jalvivex.mealreminder.view.activity;

import com.jalvivex.mealreminder.helper.PreferenceManagerHelper;
import com.jalvivex.mealreminder.manager.AdsManager;
import com.jalvivex.mealreminder.viewmodel.MainViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Field injector for MainActivity: the BaseActivity fields, then the shared main view model.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * The first three providers mirror BaseActivity_MembersInjector's fields, because MainActivity
   * inherits those fields.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PreferenceManagerHelper> preferencesProvider;

  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<MainViewModel> mainViewModelProvider;

  public MainActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferenceManagerHelper> preferencesProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<MainViewModel> mainViewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.preferencesProvider = preferencesProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.mainViewModelProvider = mainViewModelProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferenceManagerHelper> preferencesProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<MainViewModel> mainViewModelProvider) {
    return new MainActivity_MembersInjector(androidInjectorProvider, preferencesProvider, adsManagerProvider, mainViewModelProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The order runs from superclass to subclass: the android injector, then the BaseActivity
    // fields, then the MainActivity field.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseActivity_MembersInjector.injectAdsManager(instance, adsManagerProvider.get());
    // Whether this view model is the same object that WelcomeActivity receives depends on the
    // MainViewModel provider's scope, not on this code.
    injectMainViewModel(instance, mainViewModelProvider.get());
  }

  @InjectedFieldSignature("com.jalvivex.mealreminder.view.activity.MainActivity.mainViewModel")
  public static void injectMainViewModel(MainActivity instance, MainViewModel mainViewModel) {
    instance.mainViewModel = mainViewModel;
  }
}
