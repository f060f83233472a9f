/*
 * Sets the fields that a WaterFragment has injected, using providers fixed when this injector is
 * built. create only wraps the constructor, and injectMembers is then run for each fragment. It
 * sets the inherited android injector through DaggerFragment_MembersInjector, then the water view
 * model, then the analytics helper, reading each provider once per run. The static inject methods
 * are plain assignments and can be used without going through the providers.
 */
package com.jalvivex.mealreminder.view.fragment;

import com.jalvivex.mealreminder.helper.FirebaseAnalyticsHelper;
import com.jalvivex.mealreminder.viewmodel.WaterViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Field injector for WaterFragment: the android injector, its view model and analytics.
 */
public final class WaterFragment_MembersInjector implements MembersInjector<WaterFragment> {
  /**
   * Not read here except to hand its value to the DaggerFragment injector in injectMembers.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<WaterViewModel> waterViewModelProvider;

  private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  public WaterFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<WaterViewModel> waterViewModelProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.waterViewModelProvider = waterViewModelProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
  }

  public static MembersInjector<WaterFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<WaterViewModel> waterViewModelProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
    return new WaterFragment_MembersInjector(androidInjectorProvider, waterViewModelProvider, firebaseAnalyticsHelperProvider);
  }

  @Override
  public void injectMembers(WaterFragment instance) {
    // The inherited injector goes in before the subclass fields. Java runs these calls in order,
    // so a provider that throws leaves every later field unset.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectWaterViewModel(instance, waterViewModelProvider.get());
    injectFirebaseAnalyticsHelper(instance, firebaseAnalyticsHelperProvider.get());
  }

  @InjectedFieldSignature("com.jalvivex.mealreminder.view.fragment.WaterFragment.waterViewModel")
  public static void injectWaterViewModel(WaterFragment instance, WaterViewModel waterViewModel) {
    // Writing the field from this class needs waterViewModel to be visible outside WaterFragment,
    // so it cannot be private.
    instance.waterViewModel = waterViewModel;
  }

  @InjectedFieldSignature("com.jalvivex.mealreminder.view.fragment.WaterFragment.firebaseAnalyticsHelper")
  public static void injectFirebaseAnalyticsHelper(WaterFragment instance, FirebaseAnalyticsHelper firebaseAnalyticsHelper) {
    instance.firebaseAnalyticsHelper = firebaseAnalyticsHelper;
  }
}
