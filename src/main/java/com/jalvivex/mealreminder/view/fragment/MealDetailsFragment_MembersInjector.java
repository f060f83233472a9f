/*
 * Sets the dependency fields of a MealDetailsFragment. Four providers are stored at construction,
 * and injectMembers resolves them in a fixed order. The android injector goes through
 * DaggerFragment_MembersInjector. The MainViewModel and analytics helper go through
 * BaseNestedFragment_MembersInjector's setters, which shows that this fragment is a
 * BaseNestedFragment. The fragment's own MealDetailsViewModel is set last. No state besides the
 * providers is kept.
 */
package com.jalvivex.mealreminder.view.fragment;

import com.jalvivex.mealreminder.helper.FirebaseAnalyticsHelper;
import com.jalvivex.mealreminder.viewmodel.MainViewModel;
import com.jalvivex.mealreminder.viewmodel.MealDetailsViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Field injector for MealDetailsFragment: the BaseNestedFragment fields, then its view model.
 */
public final class MealDetailsFragment_MembersInjector implements MembersInjector<MealDetailsFragment> {
  /**
   * The providers are held as passed in. A null provider fails only when injectMembers calls get
   * on it.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MainViewModel> mainViewModelProvider;

  private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  private final Provider<MealDetailsViewModel> mealDetailsViewModelProvider;

  public MealDetailsFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MainViewModel> mainViewModelProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<MealDetailsViewModel> mealDetailsViewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mainViewModelProvider = mainViewModelProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
    this.mealDetailsViewModelProvider = mealDetailsViewModelProvider;
  }

  /**
   * Returns what the constructor builds, typed as MembersInjector.
   */
  public static MembersInjector<MealDetailsFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MainViewModel> mainViewModelProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<MealDetailsViewModel> mealDetailsViewModelProvider) {
    return new MealDetailsFragment_MembersInjector(androidInjectorProvider, mainViewModelProvider, firebaseAnalyticsHelperProvider, mealDetailsViewModelProvider);
  }

  @Override
  public void injectMembers(MealDetailsFragment instance) {
    // Fields declared higher in the class chain are filled before the fragment's own view model.
    // If any provider throws, the later fields remain unset.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseNestedFragment_MembersInjector.injectMainViewModel(instance, mainViewModelProvider.get());
    BaseNestedFragment_MembersInjector.injectFirebaseAnalyticsHelper(instance, firebaseAnalyticsHelperProvider.get());
    injectMealDetailsViewModel(instance, mealDetailsViewModelProvider.get());
  }

  /**
   * Direct field assignment. mealDetailsViewModel must be visible from this package, and a null
   * value is written without a check.
   */
  @InjectedFieldSignature("com.jalvivex.mealreminder.view.fragment.MealDetailsFragment.mealDetailsViewModel")
  public static void injectMealDetailsViewModel(MealDetailsFragment instance, MealDetailsViewModel mealDetailsViewModel) {
    instance.mealDetailsViewModel = mealDetailsViewModel;
  }
}
