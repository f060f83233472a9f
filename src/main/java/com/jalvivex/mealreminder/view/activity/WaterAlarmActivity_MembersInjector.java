/*
 * Fills a WaterAlarmActivity's two injected fields: the android injector through
 * DaggerAppCompatActivity's injector, then waterAlarmViewModel. It sets no BaseActivity fields.
 * Each provider's get() is called once per injectMembers call, so whether the view model is new or
 * shared depends on its provider.
 */
package com.jalvivex.mealreminder.view.activity;

import com.jalvivex.mealreminder.viewmodel.WaterAlarmViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Field injector for WaterAlarmActivity: the android injector, then its view model.
 */
public final class WaterAlarmActivity_MembersInjector implements MembersInjector<WaterAlarmActivity> {
  /**
   * Kept as a provider, so every injection resolves the injector again.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<WaterAlarmViewModel> waterAlarmViewModelProvider;

  public WaterAlarmActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<WaterAlarmViewModel> waterAlarmViewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.waterAlarmViewModelProvider = waterAlarmViewModelProvider;
  }

  public static MembersInjector<WaterAlarmActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<WaterAlarmViewModel> waterAlarmViewModelProvider) {
    return new WaterAlarmActivity_MembersInjector(androidInjectorProvider, waterAlarmViewModelProvider);
  }

  @Override
  public void injectMembers(WaterAlarmActivity instance) {
    // The superclass field is set before the activity's own view model.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectWaterAlarmViewModel(instance, waterAlarmViewModelProvider.get());
  }

  @InjectedFieldSignature("com.jalvivex.mealreminder.view.activity.WaterAlarmActivity.waterAlarmViewModel")
  public static void injectWaterAlarmViewModel(WaterAlarmActivity instance, WaterAlarmViewModel waterAlarmViewModel) {
    instance.waterAlarmViewModel = waterAlarmViewModel;
  }
}
