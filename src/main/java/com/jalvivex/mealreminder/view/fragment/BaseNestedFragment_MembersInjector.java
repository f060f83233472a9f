/*
 * Fills a BaseNestedFragment's three injected fields: the android injector through
 * DaggerFragment's injector, then mainViewModel, then firebaseAnalyticsHelper. Its two static
 * helpers are public so that HelpFragment_MembersInjector can call them for the fields
 * HelpFragment inherits. Each provider's get() runs once per injectMembers call.
 */
package com.jalvivex.mealreminder.view.fragment;

import com.jalvivex.mealreminder.helper.FirebaseAnalyticsHelper;
import com.jalvivex.mealreminder.viewmodel.MainViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Field injector for BaseNestedFragment: the android injector, the shared main view model and
 * analytics.
 */
public final class BaseNestedFragment_MembersInjector implements MembersInjector<BaseNestedFragment> {
  /**
   * Providers are kept instead of values, so each injection asks again and the provider's scope
   * decides reuse.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MainViewModel> mainViewModelProvider;

  private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  public BaseNestedFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MainViewModel> mainViewModelProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mainViewModelProvider = mainViewModelProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
  }

  public static MembersInjector<BaseNestedFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MainViewModel> mainViewModelProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
    return new BaseNestedFragment_MembersInjector(androidInjectorProvider, mainViewModelProvider, firebaseAnalyticsHelperProvider);
  }

  @Override
  public void injectMembers(BaseNestedFragment instance) {
    // The android injector goes first, then the view model, then analytics, the same order
    // HelpFragment_MembersInjector follows.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectMainViewModel(instance, mainViewModelProvider.get());
    injectFirebaseAnalyticsHelper(instance, firebaseAnalyticsHelperProvider.get());
  }

  @InjectedFieldSignature("com.jalvivex.mealreminder.view.fragment.BaseNestedFragment.mainViewModel")
  public static void injectMainViewModel(BaseNestedFragment instance, MainViewModel mainViewModel) {
    instance.mainViewModel = mainViewModel;
  }

  @InjectedFieldSignature("com.jalvivex.mealreminder.view.fragment.BaseNestedFragment.firebaseAnalyticsHelper")
  public static void injectFirebaseAnalyticsHelper(BaseNestedFragment instance, FirebaseAnalyticsHelper firebaseAnalyticsHelper) {
    instance.firebaseAnalyticsHelper = firebaseAnalyticsHelper;
  }
}
