/*
 * Fills a StatsFragment's injected fields from three providers bound at construction. Dagger calls
 * create, or the constructor, once to bind the providers, then injectMembers for each fragment
 * instance. That call sets the inherited android injector through the shared DaggerFragment
 * injector first, then the view model, then the analytics helper. The two static inject methods
 * write the fields directly, so they can also be called on their own with values already in hand.
 */
package com.jalvivex.mealreminder.view.fragment;

import com.jalvivex.mealreminder.helper.FirebaseAnalyticsHelper;
import com.jalvivex.mealreminder.viewmodel.StatsViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Field injector for StatsFragment: the android injector, its view model and analytics.
 */
public final class StatsFragment_MembersInjector implements MembersInjector<StatsFragment> {
  /**
   * Only passed through to DaggerFragment_MembersInjector; nothing in this class reads it
   * otherwise.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<StatsViewModel> statsViewModelProvider;

  private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  public StatsFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<StatsViewModel> statsViewModelProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.statsViewModelProvider = statsViewModelProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
  }

  public static MembersInjector<StatsFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<StatsViewModel> statsViewModelProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
    return new StatsFragment_MembersInjector(androidInjectorProvider, statsViewModelProvider, firebaseAnalyticsHelperProvider);
  }

  @Override
  public void injectMembers(StatsFragment instance) {
    // The base-class field is set first, so the fields below are set on a fragment whose inherited
    // injection is already done. Each provider's get() runs once per injectMembers call, and if
    // one throws, the fields after it stay unset.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectStatsViewModel(instance, statsViewModelProvider.get());
    injectFirebaseAnalyticsHelper(instance, firebaseAnalyticsHelperProvider.get());
  }

  @InjectedFieldSignature("com.jalvivex.mealreminder.view.fragment.StatsFragment.statsViewModel")
  public static void injectStatsViewModel(StatsFragment instance, StatsViewModel statsViewModel) {
    // A direct field write from another class in the package, which is why statsViewModel cannot
    // be private in StatsFragment.
    instance.statsViewModel = statsViewModel;
  }

  @InjectedFieldSignature("com.jalvivex.mealreminder.view.fragment.StatsFragment.firebaseAnalyticsHelper")
  public static void injectFirebaseAnalyticsHelper(StatsFragment instance, FirebaseAnalyticsHelper firebaseAnalyticsHelper) {
    instance.firebaseAnalyticsHelper = firebaseAnalyticsHelper;
  }
}
