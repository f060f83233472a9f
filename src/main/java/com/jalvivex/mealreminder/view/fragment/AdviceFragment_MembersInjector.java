/*
 * Fills an AdviceFragment's two injected fields: the android injector through DaggerFragment's
 * injector, then firebaseAnalyticsHelper. It does not set BaseNestedFragment's mainViewModel. Each
 * provider's get() runs once per injectMembers call.
 */
package com.jalvivex.mealreminder.view.fragment;

import com.jalvivex.mealreminder.helper.FirebaseAnalyticsHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Field injector for AdviceFragment: the android injector, then analytics.
 */
public final class AdviceFragment_MembersInjector implements MembersInjector<AdviceFragment> {
  /**
   * Provider for the injector field that DaggerFragment keeps. It is resolved again on each
   * injection.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  public AdviceFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
  }

  public static MembersInjector<AdviceFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
    return new AdviceFragment_MembersInjector(androidInjectorProvider, firebaseAnalyticsHelperProvider);
  }

  @Override
  public void injectMembers(AdviceFragment instance) {
    // DaggerFragment's field is set before the fragment's own field.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectFirebaseAnalyticsHelper(instance, firebaseAnalyticsHelperProvider.get());
  }

  @InjectedFieldSignature("com.jalvivex.mealreminder.view.fragment.AdviceFragment.firebaseAnalyticsHelper")
  public static void injectFirebaseAnalyticsHelper(AdviceFragment instance, FirebaseAnalyticsHelper firebaseAnalyticsHelper) {
    instance.firebaseAnalyticsHelper = firebaseAnalyticsHelper;
  }
}
