/*
 * Adapts ManagerModule.provideAppRaterManager to Dagger's Factory interface. Its only input is a
 * preferences helper taken from a provider.
 */
package com.jalvivex.mealreminder.application.module;

import com.jalvivex.mealreminder.helper.PreferenceManagerHelper;
import com.jalvivex.mealreminder.manager.AppRaterManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This factory keeps no instance; every get() reads the provider and calls the module again.
 */
public final class ManagerModule_ProvideAppRaterManagerFactory implements Factory<AppRaterManager> {
  private final ManagerModule module;

  /**
   * This is queried again on each get(), so the AppRaterManager is built from whatever preferences
   * helper the provider returns at that moment.
   */
  private final Provider<PreferenceManagerHelper> preferencesProvider;

  public ManagerModule_ProvideAppRaterManagerFactory(ManagerModule module,
      Provider<PreferenceManagerHelper> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AppRaterManager get() {
    // Nothing is cached here, so two calls may give two managers unless the module itself returns
    // a shared one.
    return provideAppRaterManager(module, preferencesProvider.get());
  }

  public static ManagerModule_ProvideAppRaterManagerFactory create(ManagerModule module,
      Provider<PreferenceManagerHelper> preferencesProvider) {
    return new ManagerModule_ProvideAppRaterManagerFactory(module, preferencesProvider);
  }

  public static AppRaterManager provideAppRaterManager(ManagerModule instance,
      PreferenceManagerHelper preferences) {
    // A null from the module is reported as a NullPointerException with this message, not
    // returned.
    return Preconditions.checkNotNull(instance.provideAppRaterManager(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
