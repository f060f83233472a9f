/*
 * Fills an EditMealsFragment's three injected fields: the android injector through
 * DaggerFragment's injector, then editMealsViewModel, then firebaseAnalyticsHelper. It does not go
 * through BaseNestedFragment_MembersInjector and sets no mainViewModel, even though it also
 * injects analytics. Each provider's get() is called once per injectMembers call, so reuse depends
 * on each provider's scope.
 */
package com.jalvivex.mealreminder.view.fragment;

import com.jalvivex.mealreminder.helper.FirebaseAnalyticsHelper;
import com.jalvivex.mealreminder.viewmodel.EditMealsViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Field injector for EditMealsFragment: the android injector, its view model and analytics.
 */
public final class EditMealsFragment_MembersInjector implements MembersInjector<EditMealsFragment> {
  /**
   * Provider for DaggerFragment's injector field. It is resolved on each injection.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<EditMealsViewModel> editMealsViewModelProvider;

  private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  public EditMealsFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<EditMealsViewModel> editMealsViewModelProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.editMealsViewModelProvider = editMealsViewModelProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
  }

  public static MembersInjector<EditMealsFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<EditMealsViewModel> editMealsViewModelProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
    return new EditMealsFragment_MembersInjector(androidInjectorProvider, editMealsViewModelProvider, firebaseAnalyticsHelperProvider);
  }

  @Override
  public void injectMembers(EditMealsFragment instance) {
    // DaggerFragment's field first, then the view model, then analytics.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectEditMealsViewModel(instance, editMealsViewModelProvider.get());
    injectFirebaseAnalyticsHelper(instance, firebaseAnalyticsHelperProvider.get());
  }

  @InjectedFieldSignature("com.jalvivex.mealreminder.view.fragment.EditMealsFragment.editMealsViewModel")
  public static void injectEditMealsViewModel(EditMealsFragment instance, EditMealsViewModel editMealsViewModel) {
    instance.editMealsViewModel = editMealsViewModel;
  }

  @InjectedFieldSignature("com.jalvivex.mealreminder.view.fragment.EditMealsFragment.firebaseAnalyticsHelper")
  public static void injectFirebaseAnalyticsHelper(EditMealsFragment instance, FirebaseAnalyticsHelper firebaseAnalyticsHelper) {
    instance.firebaseAnalyticsHelper = firebaseAnalyticsHelper;
  }
}
