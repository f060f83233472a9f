/*
 * Sets the dependency fields of a MealAlarmEndDaySummaryFragment through Dagger's MembersInjector
 * contract. The constructor, or create, stores one javax.inject Provider per field, and
 * injectMembers later calls get on each provider and passes the value to a static setter. The
 * first three values go to inherited fields, through the setters of DaggerFragment_MembersInjector
 * and MealAlarmSummaryBaseFragment_MembersInjector. Only the preferences field is written by this
 * class. Apart from the four providers, nothing is kept between calls.
 */
package com.jalvivex.mealreminder.view.fragment;

import com.jalvivex.mealreminder.helper.FirebaseAnalyticsHelper;
import com.jalvivex.mealreminder.helper.PreferenceManagerHelper;
import com.jalvivex.mealreminder.viewmodel.MealAlarmSummaryViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Field injector for MealAlarmEndDaySummaryFragment: the MealAlarmSummaryBaseFragment fields,
 * then the preferences.
 */
public final class MealAlarmEndDaySummaryFragment_MembersInjector implements MembersInjector<MealAlarmEndDaySummaryFragment> {
  /**
   * Providers are stored without a null check, so a null provider only fails, with a
   * NullPointerException, when injectMembers calls its get.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MealAlarmSummaryViewModel> mealAlarmSummaryViewModelProvider;

  private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  private final Provider<PreferenceManagerHelper> preferencesProvider;

  public MealAlarmEndDaySummaryFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MealAlarmSummaryViewModel> mealAlarmSummaryViewModelProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<PreferenceManagerHelper> preferencesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mealAlarmSummaryViewModelProvider = mealAlarmSummaryViewModelProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Returns the same object the constructor builds, typed as the MembersInjector interface.
   */
  public static MembersInjector<MealAlarmEndDaySummaryFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MealAlarmSummaryViewModel> mealAlarmSummaryViewModelProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<PreferenceManagerHelper> preferencesProvider) {
    return new MealAlarmEndDaySummaryFragment_MembersInjector(androidInjectorProvider, mealAlarmSummaryViewModelProvider, firebaseAnalyticsHelperProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(MealAlarmEndDaySummaryFragment instance) {
    // Inherited fields are set first and the fragment's own field last. If a provider throws,
    // every field after it stays unset.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    MealAlarmSummaryBaseFragment_MembersInjector.injectMealAlarmSummaryViewModel(instance, mealAlarmSummaryViewModelProvider.get());
    MealAlarmSummaryBaseFragment_MembersInjector.injectFirebaseAnalyticsHelper(instance, firebaseAnalyticsHelperProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * The field is assigned directly, so it must be visible from this package. A null value is
   * stored as is.
   */
  @InjectedFieldSignature("com.jalvivex.mealreminder.view.fragment.MealAlarmEndDaySummaryFragment.preferences")
  public static void injectPreferences(MealAlarmEndDaySummaryFragment instance, PreferenceManagerHelper preferences) {
    instance.preferences = preferences;
  }
}
