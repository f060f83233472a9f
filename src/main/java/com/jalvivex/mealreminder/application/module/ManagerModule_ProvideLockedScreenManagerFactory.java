/*
 * Adapts ManagerModule.provideLockedScreenManager to Dagger's Factory interface. A preferences
 * helper from a provider is its single input.
 */
package com.jalvivex.mealreminder.application.module;

import com.jalvivex.mealreminder.helper.PreferenceManagerHelper;
import com.jalvivex.mealreminder.manager.LockedScreenManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This factory keeps no instance; every get() reads the provider and calls the module again.
 */
public final class ManagerModule_ProvideLockedScreenManagerFactory implements Factory<LockedScreenManager> {
  private final ManagerModule module;

  /**
   * The factory keeps this provider, not the helper, and asks it again on every get().
   */
  private final Provider<PreferenceManagerHelper> preferencesProvider;

  public ManagerModule_ProvideLockedScreenManagerFactory(ManagerModule module,
      Provider<PreferenceManagerHelper> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LockedScreenManager get() {
    // Each call resolves the preferences helper and then asks the module for a
    // LockedScreenManager. If the provider throws, the module is never reached.
    return provideLockedScreenManager(module, preferencesProvider.get());
  }

  public static ManagerModule_ProvideLockedScreenManagerFactory create(ManagerModule module,
      Provider<PreferenceManagerHelper> preferencesProvider) {
    return new ManagerModule_ProvideLockedScreenManagerFactory(module, preferencesProvider);
  }

  public static LockedScreenManager provideLockedScreenManager(ManagerModule instance,
      PreferenceManagerHelper preferences) {
    // A null LockedScreenManager from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLockedScreenManager(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
