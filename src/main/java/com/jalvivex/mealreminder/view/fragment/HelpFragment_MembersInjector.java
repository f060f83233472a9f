/*
 * Fills a HelpFragment's four injected fields. It sets the android injector through
 * DaggerFragment's injector, and mainViewModel and firebaseAnalyticsHelper through
 * BaseNestedFragment_MembersInjector's static helpers, because HelpFragment inherits them. It then
 * sets HelpFragment's own helpViewModel. All values come from this injector's providers, each
 * asked once per injectMembers call.
 */
package com.jalvivex.mealreminder.view.fragment;

import com.jalvivex.mealreminder.helper.FirebaseAnalyticsHelper;
import com.jalvivex.mealreminder.viewmodel.HelpViewModel;
import com.jalvivex.mealreminder.viewmodel.MainViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Field injector for HelpFragment: the BaseNestedFragment fields, then its view model.
 */
public final class HelpFragment_MembersInjector implements MembersInjector<HelpFragment> {
  /**
   * The first three providers mirror BaseNestedFragment_MembersInjector's fields, for the fields
   * HelpFragment inherits.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MainViewModel> mainViewModelProvider;

  private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  private final Provider<HelpViewModel> helpViewModelProvider;

  public HelpFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MainViewModel> mainViewModelProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<HelpViewModel> helpViewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mainViewModelProvider = mainViewModelProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
    this.helpViewModelProvider = helpViewModelProvider;
  }

  public static MembersInjector<HelpFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MainViewModel> mainViewModelProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<HelpViewModel> helpViewModelProvider) {
    return new HelpFragment_MembersInjector(androidInjectorProvider, mainViewModelProvider, firebaseAnalyticsHelperProvider, helpViewModelProvider);
  }

  @Override
  public void injectMembers(HelpFragment instance) {
    // The order runs from superclass to subclass: the DaggerFragment field, the BaseNestedFragment
    // fields, then helpViewModel.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Calling the base helpers directly, instead of a BaseNestedFragment_MembersInjector, keeps
    // every value coming from this class's own providers.
    BaseNestedFragment_MembersInjector.injectMainViewModel(instance, mainViewModelProvider.get());
    BaseNestedFragment_MembersInjector.injectFirebaseAnalyticsHelper(instance, firebaseAnalyticsHelperProvider.get());
    injectHelpViewModel(instance, helpViewModelProvider.get());
  }

  @InjectedFieldSignature("com.jalvivex.mealreminder.view.fragment.HelpFragment.helpViewModel")
  public static void injectHelpViewModel(HelpFragment instance, HelpViewModel helpViewModel) {
    instance.helpViewModel = helpViewModel;
  }
}
