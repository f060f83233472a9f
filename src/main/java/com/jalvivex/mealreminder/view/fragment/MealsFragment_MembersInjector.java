/*
 * Sets three fields of a MealsFragment: the android injector, a MealsViewModel and a
 * FirebaseAnalyticsHelper. injectMembers calls get on each stored provider in turn and passes the
 * result to a static setter. The android injector goes through DaggerFragment_MembersInjector,
 * while the other two fields are declared on MealsFragment itself and set by the setters below. No
 * state besides the providers is held.
 */
package com.jalvivex.mealreminder.view.fragment;

import com.jalvivex.mealreminder.helper.FirebaseAnalyticsHelper;
import com.jalvivex.mealreminder.viewmodel.MealsViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Field injector for MealsFragment: the android injector, its view model and analytics.
 */
public final class MealsFragment_MembersInjector implements MembersInjector<MealsFragment> {
  /**
   * No null check is made, so a missing provider surfaces as a NullPointerException when
   * injectMembers runs.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MealsViewModel> mealsViewModelProvider;

  private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  public MealsFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MealsViewModel> mealsViewModelProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mealsViewModelProvider = mealsViewModelProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
  }

  /**
   * Same object as the constructor gives, exposed through the interface type.
   */
  public static MembersInjector<MealsFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MealsViewModel> mealsViewModelProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
    return new MealsFragment_MembersInjector(androidInjectorProvider, mealsViewModelProvider, firebaseAnalyticsHelperProvider);
  }

  @Override
  public void injectMembers(MealsFragment instance) {
    // Every call fetches new values, so a repeated injection replaces all three fields with what
    // the providers return then.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectMealsViewModel(instance, mealsViewModelProvider.get());
    injectFirebaseAnalyticsHelper(instance, firebaseAnalyticsHelperProvider.get());
  }

  /**
   * Writes the field with no check, so a null view model is stored as null.
   */
  @InjectedFieldSignature("com.jalvivex.mealreminder.view.fragment.MealsFragment.mealsViewModel")
  public static void injectMealsViewModel(MealsFragment instance, MealsViewModel mealsViewModel) {
    instance.mealsViewModel = mealsViewModel;
  }

  /**
   * Same pattern: a plain assignment to a field reachable from this package.
   */
  @InjectedFieldSignature("com.jalvivex.mealreminder.view.fragment.MealsFragment.firebaseAnalyticsHelper")
  public static void injectFirebaseAnalyticsHelper(MealsFragment instance, FirebaseAnalyticsHelper firebaseAnalyticsHelper) {
    instance.firebaseAnalyticsHelper = firebaseAnalyticsHelper;
  }
}
