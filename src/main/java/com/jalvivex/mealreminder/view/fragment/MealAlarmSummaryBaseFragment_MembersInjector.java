/*
 * Sets the three fields shared by the meal-alarm summary fragments: the android injector, a
 * MealAlarmSummaryViewModel and a FirebaseAnalyticsHelper. injectMembers pulls one value from each
 * stored provider and applies it through a static setter. The two setters declared here are public
 * and static, and the end-of-day summary and subsequent-meal injectors call them directly instead
 * of going through an instance of this class. Renaming or retyping either field therefore touches
 * all three injectors.
 */
package com.jalvivex.mealreminder.view.fragment;

import com.jalvivex.mealreminder.helper.FirebaseAnalyticsHelper;
import com.jalvivex.mealreminder.viewmodel.MealAlarmSummaryViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Field injector for MealAlarmSummaryBaseFragment: the android injector, the shared summary view
 * model and analytics.
 */
public final class MealAlarmSummaryBaseFragment_MembersInjector implements MembersInjector<MealAlarmSummaryBaseFragment> {
  /**
   * Stored without validation; a null provider throws a NullPointerException only when
   * injectMembers calls get on it.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MealAlarmSummaryViewModel> mealAlarmSummaryViewModelProvider;

  private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  public MealAlarmSummaryBaseFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MealAlarmSummaryViewModel> mealAlarmSummaryViewModelProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mealAlarmSummaryViewModelProvider = mealAlarmSummaryViewModelProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<MealAlarmSummaryBaseFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MealAlarmSummaryViewModel> mealAlarmSummaryViewModelProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
    return new MealAlarmSummaryBaseFragment_MembersInjector(androidInjectorProvider, mealAlarmSummaryViewModelProvider, firebaseAnalyticsHelperProvider);
  }

  @Override
  public void injectMembers(MealAlarmSummaryBaseFragment instance) {
    // The android injector is stored through DaggerFragment_MembersInjector, so the fragment must
    // be a type that setter accepts.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectMealAlarmSummaryViewModel(instance, mealAlarmSummaryViewModelProvider.get());
    injectFirebaseAnalyticsHelper(instance, firebaseAnalyticsHelperProvider.get());
  }

  /**
   * Also called by MealAlarmEndDaySummaryFragment_MembersInjector and
   * MealAlarmSubsequentMealFragment_MembersInjector. It assigns the field directly and performs no
   * null check.
   */
  @InjectedFieldSignature("com.jalvivex.mealreminder.view.fragment.MealAlarmSummaryBaseFragment.mealAlarmSummaryViewModel")
  public static void injectMealAlarmSummaryViewModel(MealAlarmSummaryBaseFragment instance, MealAlarmSummaryViewModel mealAlarmSummaryViewModel) {
    instance.mealAlarmSummaryViewModel = mealAlarmSummaryViewModel;
  }

  /**
   * Shared with the subclass injectors in the same way as the view model setter. A null helper is
   * stored unchanged.
   */
  @InjectedFieldSignature("com.jalvivex.mealreminder.view.fragment.MealAlarmSummaryBaseFragment.firebaseAnalyticsHelper")
  public static void injectFirebaseAnalyticsHelper(MealAlarmSummaryBaseFragment instance, FirebaseAnalyticsHelper firebaseAnalyticsHelper) {
    instance.firebaseAnalyticsHelper = firebaseAnalyticsHelper;
  }
}
