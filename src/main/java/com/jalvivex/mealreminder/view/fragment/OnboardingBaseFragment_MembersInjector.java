/*
 * Sets the three fields shared by the onboarding fragments: the android injector, an
 * OnboardingViewModel and a FirebaseAnalyticsHelper. The constructor or create stores the
 * providers, and injectMembers draws one value from each and applies it through a static setter.
 * Both setters declared here are public and static, and
 * OnboardingWaterReminderFragment_MembersInjector calls them for its own fragment. Changing either
 * field's name or type therefore affects that injector too.
 */
package com.jalvivex.mealreminder.view.fragment;

import com.jalvivex.mealreminder.helper.FirebaseAnalyticsHelper;
import com.jalvivex.mealreminder.viewmodel.OnboardingViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Field injector for OnboardingBaseFragment: the android injector, the shared onboarding view
 * model and analytics.
 */
public final class OnboardingBaseFragment_MembersInjector implements MembersInjector<OnboardingBaseFragment> {
  /**
   * Providers are kept unchecked; a null one throws only when injectMembers calls get.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<OnboardingViewModel> onboardingViewModelProvider;

  private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  public OnboardingBaseFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<OnboardingViewModel> onboardingViewModelProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.onboardingViewModelProvider = onboardingViewModelProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
  }

  /**
   * Factory equivalent to the constructor, typed as MembersInjector.
   */
  public static MembersInjector<OnboardingBaseFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<OnboardingViewModel> onboardingViewModelProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
    return new OnboardingBaseFragment_MembersInjector(androidInjectorProvider, onboardingViewModelProvider, firebaseAnalyticsHelperProvider);
  }

  @Override
  public void injectMembers(OnboardingBaseFragment instance) {
    // The android injector is set through DaggerFragment_MembersInjector before the onboarding
    // fields, and the view model is resolved before analytics.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectOnboardingViewModel(instance, onboardingViewModelProvider.get());
    injectFirebaseAnalyticsHelper(instance, firebaseAnalyticsHelperProvider.get());
  }

  /**
   * Reused by the water-reminder injector. The value is assigned directly, and null is accepted.
   */
  @InjectedFieldSignature("com.jalvivex.mealreminder.view.fragment.OnboardingBaseFragment.onboardingViewModel")
  public static void injectOnboardingViewModel(OnboardingBaseFragment instance, OnboardingViewModel onboardingViewModel) {
    instance.onboardingViewModel = onboardingViewModel;
  }

  /**
   * Also reused by the water-reminder injector. It is a plain field write with no validation.
   */
  @InjectedFieldSignature("com.jalvivex.mealreminder.view.fragment.OnboardingBaseFragment.firebaseAnalyticsHelper")
  public static void injectFirebaseAnalyticsHelper(OnboardingBaseFragment instance, FirebaseAnalyticsHelper firebaseAnalyticsHelper) {
    instance.firebaseAnalyticsHelper = firebaseAnalyticsHelper;
  }
}
