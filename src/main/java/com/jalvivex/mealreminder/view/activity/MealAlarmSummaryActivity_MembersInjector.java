/*
 * Fills a MealAlarmSummaryActivity's two injected fields: the android injector through
 * DaggerAppCompatActivity's injector, then mealAlarmSummaryViewModel. No preference or ads fields
 * are set, so BaseActivity_MembersInjector is not used. Each provider's get() is called once for
 * every injectMembers call, so the provider's scope decides whether instances are reused.
 */
package com.jalvivex.mealreminder.view.activity;

import com.jalvivex.mealreminder.viewmodel.MealAlarmSummaryViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Field injector for MealAlarmSummaryActivity: the android injector, then its view model.
 */
public final class MealAlarmSummaryActivity_MembersInjector implements MembersInjector<MealAlarmSummaryActivity> {
  /**
   * Provider for the injector that DaggerAppCompatActivity keeps. It is resolved freshly on each
   * injection.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MealAlarmSummaryViewModel> mealAlarmSummaryViewModelProvider;

  public MealAlarmSummaryActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MealAlarmSummaryViewModel> mealAlarmSummaryViewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mealAlarmSummaryViewModelProvider = mealAlarmSummaryViewModelProvider;
  }

  public static MembersInjector<MealAlarmSummaryActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MealAlarmSummaryViewModel> mealAlarmSummaryViewModelProvider) {
    return new MealAlarmSummaryActivity_MembersInjector(androidInjectorProvider, mealAlarmSummaryViewModelProvider);
  }

  @Override
  public void injectMembers(MealAlarmSummaryActivity instance) {
    // The superclass field goes first, then the activity's view model.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectMealAlarmSummaryViewModel(instance, mealAlarmSummaryViewModelProvider.get());
  }

  @InjectedFieldSignature("com.jalvivex.mealreminder.view.activity.MealAlarmSummaryActivity.mealAlarmSummaryViewModel")
  public static void injectMealAlarmSummaryViewModel(MealAlarmSummaryActivity instance, MealAlarmSummaryViewModel mealAlarmSummaryViewModel) {
    instance.mealAlarmSummaryViewModel = mealAlarmSummaryViewModel;
  }
}
