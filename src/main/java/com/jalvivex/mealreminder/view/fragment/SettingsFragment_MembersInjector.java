/*
 * Sets the seven dependency fields of a SettingsFragment. The constructor or create stores one
 * javax.inject Provider per field. injectMembers calls get on each provider in declaration order
 * and passes the result to the matching static setter below. Unlike the other fragment injectors,
 * none of the setters come from another class: the android injector is written by this class's own
 * injectAndroidInjector. The fields therefore must be declared on SettingsFragment, or on a type
 * that exposes them as that class's fields. Apart from the providers, no state is kept.
 */
package com.jalvivex.mealreminder.view.fragment;

import com.jalvivex.mealreminder.helper.FirebaseAnalyticsHelper;
import com.jalvivex.mealreminder.helper.MediaPlayerHelper;
import com.jalvivex.mealreminder.helper.PreferenceManagerHelper;
import com.jalvivex.mealreminder.helper.UnitsSystemHelper;
import com.jalvivex.mealreminder.manager.AdsManager;
import com.jalvivex.mealreminder.manager.WaterAlarmManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Field injector for SettingsFragment. It is a PreferenceFragmentCompat, not a DaggerFragment, so
 * the android injector is one of its own fields.
 */
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  /**
   * This provider supplies the fragment's own androidInjector field rather than an inherited one.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Each provider is stored without a null check, so a null provider surfaces as a
   * NullPointerException only when injectMembers reaches its get.
   */
  private final Provider<PreferenceManagerHelper> preferencesProvider;

  private final Provider<WaterAlarmManager> waterAlarmManagerProvider;

  private final Provider<UnitsSystemHelper> unitsSystemHelperProvider;

  private final Provider<MediaPlayerHelper> mediaPlayerHelperProvider;

  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  /**
   * The parameter order must match create and the field order. Swapping two providers of the same
   * declared type would compile but inject the wrong values.
   */
  public SettingsFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferenceManagerHelper> preferencesProvider,
      Provider<WaterAlarmManager> waterAlarmManagerProvider,
      Provider<UnitsSystemHelper> unitsSystemHelperProvider,
      Provider<MediaPlayerHelper> mediaPlayerHelperProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.preferencesProvider = preferencesProvider;
    this.waterAlarmManagerProvider = waterAlarmManagerProvider;
    this.unitsSystemHelperProvider = unitsSystemHelperProvider;
    this.mediaPlayerHelperProvider = mediaPlayerHelperProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
  }

  /**
   * Returns the same object the constructor builds, typed as the MembersInjector interface.
   */
  public static MembersInjector<SettingsFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferenceManagerHelper> preferencesProvider,
      Provider<WaterAlarmManager> waterAlarmManagerProvider,
      Provider<UnitsSystemHelper> unitsSystemHelperProvider,
      Provider<MediaPlayerHelper> mediaPlayerHelperProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
    return new SettingsFragment_MembersInjector(androidInjectorProvider, preferencesProvider, waterAlarmManagerProvider, unitsSystemHelperProvider, mediaPlayerHelperProvider, adsManagerProvider, firebaseAnalyticsHelperProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Fields are set one at a time in a fixed order. If any provider throws, every field after it
    // stays unset, and the earlier ones keep their new values.
    injectAndroidInjector(instance, androidInjectorProvider.get());
    // Every call to injectMembers fetches fresh values, so injecting the same fragment again
    // replaces all seven fields with whatever the providers return then.
    injectPreferences(instance, preferencesProvider.get());
    injectWaterAlarmManager(instance, waterAlarmManagerProvider.get());
    injectUnitsSystemHelper(instance, unitsSystemHelperProvider.get());
    injectMediaPlayerHelper(instance, mediaPlayerHelperProvider.get());
    injectAdsManager(instance, adsManagerProvider.get());
    injectFirebaseAnalyticsHelper(instance, firebaseAnalyticsHelperProvider.get());
  }

  /**
   * Assigns the android injector directly. The field must be visible from this package, and a null
   * value is stored unchanged.
   */
  @InjectedFieldSignature("com.jalvivex.mealreminder.view.fragment.SettingsFragment.androidInjector")
  public static void injectAndroidInjector(SettingsFragment instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  /**
   * Direct assignment with no check; a null helper leaves the field null.
   */
  @InjectedFieldSignature("com.jalvivex.mealreminder.view.fragment.SettingsFragment.preferences")
  public static void injectPreferences(SettingsFragment instance, PreferenceManagerHelper preferences) {
    instance.preferences = preferences;
  }

  /**
   * Same pattern: a plain field write with no validation.
   */
  @InjectedFieldSignature("com.jalvivex.mealreminder.view.fragment.SettingsFragment.waterAlarmManager")
  public static void injectWaterAlarmManager(SettingsFragment instance, WaterAlarmManager waterAlarmManager) {
    instance.waterAlarmManager = waterAlarmManager;
  }

  /**
   * Direct assignment of the units system helper.
   */
  @InjectedFieldSignature("com.jalvivex.mealreminder.view.fragment.SettingsFragment.unitsSystemHelper")
  public static void injectUnitsSystemHelper(SettingsFragment instance, UnitsSystemHelper unitsSystemHelper) {
    instance.unitsSystemHelper = unitsSystemHelper;
  }

  /**
   * Direct assignment of the media player helper.
   */
  @InjectedFieldSignature("com.jalvivex.mealreminder.view.fragment.SettingsFragment.mediaPlayerHelper")
  public static void injectMediaPlayerHelper(SettingsFragment instance, MediaPlayerHelper mediaPlayerHelper) {
    instance.mediaPlayerHelper = mediaPlayerHelper;
  }

  /**
   * Direct assignment of the ads manager; a null argument is stored as is.
   */
  @InjectedFieldSignature("com.jalvivex.mealreminder.view.fragment.SettingsFragment.adsManager")
  public static void injectAdsManager(SettingsFragment instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }

  /**
   * Last setter in injectMembers' order, so this field is set only if all six earlier providers
   * returned without throwing.
   */
  @InjectedFieldSignature("com.jalvivex.mealreminder.view.fragment.SettingsFragment.firebaseAnalyticsHelper")
  public static void injectFirebaseAnalyticsHelper(SettingsFragment instance, FirebaseAnalyticsHelper firebaseAnalyticsHelper) {
    instance.firebaseAnalyticsHelper = firebaseAnalyticsHelper;
  }
}
