/*
 * Sets the dependency fields of an OnboardingWaterReminderFragment. Four providers are captured at
 * construction, and injectMembers resolves them in order. The android injector goes through
 * DaggerFragment_MembersInjector, and the onboarding view model and analytics helper go through
 * OnboardingBaseFragment_MembersInjector's setters, which shows that this fragment is an
 * OnboardingBaseFragment. Only the UnitsSystemHelper field is assigned by this class, and it is
 * set last.
 */
package com.jalvivex.mealreminder.view.fragment;

import com.jalvivex.mealreminder.helper.FirebaseAnalyticsHelper;
import com.jalvivex.mealreminder.helper.UnitsSystemHelper;
import com.jalvivex.mealreminder.viewmodel.OnboardingViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Field injector for OnboardingWaterReminderFragment: the OnboardingBaseFragment fields, then the
 * units system helper.
 */
public final class OnboardingWaterReminderFragment_MembersInjector implements MembersInjector<OnboardingWaterReminderFragment> {
  /**
   * Providers are stored as given, and a null provider fails only when its get is called from
   * injectMembers.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<OnboardingViewModel> onboardingViewModelProvider;

  private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  private final Provider<UnitsSystemHelper> unitsSystemHelperProvider;

  public OnboardingWaterReminderFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<OnboardingViewModel> onboardingViewModelProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<UnitsSystemHelper> unitsSystemHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.onboardingViewModelProvider = onboardingViewModelProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
    this.unitsSystemHelperProvider = unitsSystemHelperProvider;
  }

  /**
   * Builds the same injector as the constructor but returns it as the MembersInjector interface.
   */
  public static MembersInjector<OnboardingWaterReminderFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<OnboardingViewModel> onboardingViewModelProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<UnitsSystemHelper> unitsSystemHelperProvider) {
    return new OnboardingWaterReminderFragment_MembersInjector(androidInjectorProvider, onboardingViewModelProvider, firebaseAnalyticsHelperProvider, unitsSystemHelperProvider);
  }

  @Override
  public void injectMembers(OnboardingWaterReminderFragment instance) {
    // Base-class fields come first and the fragment's own field comes last. If a provider throws,
    // the fields after it stay unset. A second call replaces all of them with freshly provided
    // values.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    OnboardingBaseFragment_MembersInjector.injectOnboardingViewModel(instance, onboardingViewModelProvider.get());
    OnboardingBaseFragment_MembersInjector.injectFirebaseAnalyticsHelper(instance, firebaseAnalyticsHelperProvider.get());
    injectUnitsSystemHelper(instance, unitsSystemHelperProvider.get());
  }

  /**
   * Direct assignment to a field visible from this package. A null helper is stored unchanged.
   */
  @InjectedFieldSignature("com.jalvivex.mealreminder.view.fragment.OnboardingWaterReminderFragment.unitsSystemHelper")
  public static void injectUnitsSystemHelper(OnboardingWaterReminderFragment instance, UnitsSystemHelper unitsSystemHelper) {
    instance.unitsSystemHelper = unitsSystemHelper;
  }
}
