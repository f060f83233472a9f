/*
 * Fills a MealAlarmActivity's two injected fields: the android injector through
 * DaggerAppCompatActivity's injector, then mealAlarmViewModel. There are no preferences or ads
 * providers here, so none of BaseActivity_MembersInjector's helpers are called. Each provider's
 * get() runs once per injectMembers call.
 */
package com.jalvivex.mealreminder.view.activity;

import com.jalvivex.mealreminder.viewmodel.MealAlarmViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Field injector for MealAlarmActivity: the android injector, then its view model.
 */
public final class MealAlarmActivity_MembersInjector implements MembersInjector<MealAlarmActivity> {
  /**
   * Holds the provider rather than a value, so every injection asks it again for an injector.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MealAlarmViewModel> mealAlarmViewModelProvider;

  public MealAlarmActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MealAlarmViewModel> mealAlarmViewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mealAlarmViewModelProvider = mealAlarmViewModelProvider;
  }

  public static MembersInjector<MealAlarmActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MealAlarmViewModel> mealAlarmViewModelProvider) {
    return new MealAlarmActivity_MembersInjector(androidInjectorProvider, mealAlarmViewModelProvider);
  }

  @Override
  public void injectMembers(MealAlarmActivity instance) {
    // The superclass field is set before the activity's own field.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectMealAlarmViewModel(instance, mealAlarmViewModelProvider.get());
  }

  @InjectedFieldSignature("com.jalvivex.mealreminder.view.activity.MealAlarmActivity.mealAlarmViewModel")
  public static void injectMealAlarmViewModel(MealAlarmActivity instance, MealAlarmViewModel mealAlarmViewModel) {
    instance.mealAlarmViewModel = mealAlarmViewModel;
  }
}
