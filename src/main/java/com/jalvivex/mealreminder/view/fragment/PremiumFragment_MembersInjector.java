/*
 * Sets three fields of a PremiumFragment: the android injector, a PreferenceManagerHelper and a
 * FirebaseAnalyticsHelper. injectMembers calls get on each stored provider and passes the value to
 * a setter. The android injector goes through DaggerFragment_MembersInjector, and the other two
 * fields are declared on PremiumFragment and set by the static setters below. Only the providers
 * are kept between calls.
 */
package com.jalvivex.mealreminder.view.fragment;

import com.jalvivex.mealreminder.helper.FirebaseAnalyticsHelper;
import com.jalvivex.mealreminder.helper.PreferenceManagerHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Field injector for PremiumFragment: the android injector, the preferences and analytics.
 */
public final class PremiumFragment_MembersInjector implements MembersInjector<PremiumFragment> {
  /**
   * Stored without a null check; a null provider throws when injectMembers calls its get.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PreferenceManagerHelper> preferencesProvider;

  private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  public PremiumFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferenceManagerHelper> preferencesProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.preferencesProvider = preferencesProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
  }

  /**
   * Same result as the constructor, typed as MembersInjector.
   */
  public static MembersInjector<PremiumFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferenceManagerHelper> preferencesProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
    return new PremiumFragment_MembersInjector(androidInjectorProvider, preferencesProvider, firebaseAnalyticsHelperProvider);
  }

  @Override
  public void injectMembers(PremiumFragment instance) {
    // Fixed order: android injector, then preferences, then analytics. If an earlier provider
    // throws, the later fields remain unset.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectFirebaseAnalyticsHelper(instance, firebaseAnalyticsHelperProvider.get());
  }

  /**
   * Assigns the field directly, so a null argument leaves it null.
   */
  @InjectedFieldSignature("com.jalvivex.mealreminder.view.fragment.PremiumFragment.preferences")
  public static void injectPreferences(PremiumFragment instance, PreferenceManagerHelper preferences) {
    instance.preferences = preferences;
  }

  /**
   * Plain field write; the field must be reachable from this package.
   */
  @InjectedFieldSignature("com.jalvivex.mealreminder.view.fragment.PremiumFragment.firebaseAnalyticsHelper")
  public static void injectFirebaseAnalyticsHelper(PremiumFragment instance, FirebaseAnalyticsHelper firebaseAnalyticsHelper) {
    instance.firebaseAnalyticsHelper = firebaseAnalyticsHelper;
  }
}
