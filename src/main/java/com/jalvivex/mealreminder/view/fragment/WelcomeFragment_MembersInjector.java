/*
 * Sets the two injected fields of a WelcomeFragment. The constructor or create stores the
 * providers. Each injectMembers call then takes one value from each provider: the inherited
 * android injector goes in through the shared DaggerFragment injector, and the analytics helper is
 * written by the static method below. Unlike the other fragment injectors here, this one has no
 * view model to set.
 */
package com.jalvivex.mealreminder.view.fragment;

import com.jalvivex.mealreminder.helper.FirebaseAnalyticsHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Field injector for WelcomeFragment: the android injector, then analytics.
 */
public final class WelcomeFragment_MembersInjector implements MembersInjector<WelcomeFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  public WelcomeFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
  }

  public static MembersInjector<WelcomeFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
    return new WelcomeFragment_MembersInjector(androidInjectorProvider, firebaseAnalyticsHelperProvider);
  }

  @Override
  public void injectMembers(WelcomeFragment instance) {
    // Inherited field first, then the subclass field. If the first provider throws, the analytics
    // helper is never set.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectFirebaseAnalyticsHelper(instance, firebaseAnalyticsHelperProvider.get());
  }

  @InjectedFieldSignature("com.jalvivex.mealreminder.view.fragment.WelcomeFragment.firebaseAnalyticsHelper")
  public static void injectFirebaseAnalyticsHelper(WelcomeFragment instance, FirebaseAnalyticsHelper firebaseAnalyticsHelper) {
    // A direct assignment, so firebaseAnalyticsHelper must be visible within the package.
    instance.firebaseAnalyticsHelper = firebaseAnalyticsHelper;
  }
}
