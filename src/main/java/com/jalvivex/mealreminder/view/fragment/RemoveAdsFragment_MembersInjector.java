/*
 * Sets four fields of a RemoveAdsFragment: the android injector, a RemoveAdsViewModel, a
 * PreferenceManagerHelper and a FirebaseAnalyticsHelper. The constructor or create stores one
 * provider per field, and injectMembers resolves them in a fixed order and applies each value
 * through a setter. The android injector goes through DaggerFragment_MembersInjector. The other
 * three fields are declared on RemoveAdsFragment and set by this class's public static setters,
 * which can also be called on their own to set a single field.
 */
package com.jalvivex.mealreminder.view.fragment;

import com.jalvivex.mealreminder.helper.FirebaseAnalyticsHelper;
import com.jalvivex.mealreminder.helper.PreferenceManagerHelper;
import com.jalvivex.mealreminder.viewmodel.RemoveAdsViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Field injector for RemoveAdsFragment: the android injector, its view model, the preferences and
 * analytics.
 */
public final class RemoveAdsFragment_MembersInjector implements MembersInjector<RemoveAdsFragment> {
  /**
   * The providers are kept as passed in. Nothing is resolved until injectMembers, where a null
   * provider causes a NullPointerException.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<RemoveAdsViewModel> removeAdsViewModelProvider;

  private final Provider<PreferenceManagerHelper> preferencesProvider;

  private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  public RemoveAdsFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RemoveAdsViewModel> removeAdsViewModelProvider,
      Provider<PreferenceManagerHelper> preferencesProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.removeAdsViewModelProvider = removeAdsViewModelProvider;
    this.preferencesProvider = preferencesProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
  }

  /**
   * Factory with the same effect as the constructor.
   */
  public static MembersInjector<RemoveAdsFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RemoveAdsViewModel> removeAdsViewModelProvider,
      Provider<PreferenceManagerHelper> preferencesProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
    return new RemoveAdsFragment_MembersInjector(androidInjectorProvider, removeAdsViewModelProvider, preferencesProvider, firebaseAnalyticsHelperProvider);
  }

  @Override
  public void injectMembers(RemoveAdsFragment instance) {
    // Order: android injector, view model, preferences, analytics. A provider that throws leaves
    // every later field unset, and each new call replaces all four fields with freshly provided
    // values.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectRemoveAdsViewModel(instance, removeAdsViewModelProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectFirebaseAnalyticsHelper(instance, firebaseAnalyticsHelperProvider.get());
  }

  /**
   * Direct assignment with no check, so null is stored as is.
   */
  @InjectedFieldSignature("com.jalvivex.mealreminder.view.fragment.RemoveAdsFragment.removeAdsViewModel")
  public static void injectRemoveAdsViewModel(RemoveAdsFragment instance, RemoveAdsViewModel removeAdsViewModel) {
    instance.removeAdsViewModel = removeAdsViewModel;
  }

  /**
   * Plain field write to a field visible from this package.
   */
  @InjectedFieldSignature("com.jalvivex.mealreminder.view.fragment.RemoveAdsFragment.preferences")
  public static void injectPreferences(RemoveAdsFragment instance, PreferenceManagerHelper preferences) {
    instance.preferences = preferences;
  }

  /**
   * Same pattern as the other setters, with no validation of the helper.
   */
  @InjectedFieldSignature("com.jalvivex.mealreminder.view.fragment.RemoveAdsFragment.firebaseAnalyticsHelper")
  public static void injectFirebaseAnalyticsHelper(RemoveAdsFragment instance, FirebaseAnalyticsHelper firebaseAnalyticsHelper) {
    instance.firebaseAnalyticsHelper = firebaseAnalyticsHelper;
  }
}
