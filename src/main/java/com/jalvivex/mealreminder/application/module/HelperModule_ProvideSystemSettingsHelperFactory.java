/*
 * Adapts HelperModule.provideSystemSettingsHelper to Dagger's Factory interface. The constructor
 * and create() just bind the module.
 */
package com.jalvivex.mealreminder.application.module;

import com.jalvivex.mealreminder.helper.SystemSettingsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This factory keeps no instance; every get() calls HelperModule.provideSystemSettingsHelper again.
 */
public final class HelperModule_ProvideSystemSettingsHelperFactory implements Factory<SystemSettingsHelper> {
  private final HelperModule module;

  public HelperModule_ProvideSystemSettingsHelperFactory(HelperModule module) {
    this.module = module;
  }

  @Override
  public SystemSettingsHelper get() {
    // Each call builds a new SystemSettingsHelper, but all of them share the module's single
    // preferences helper.
    return provideSystemSettingsHelper(module);
  }

  public static HelperModule_ProvideSystemSettingsHelperFactory create(HelperModule module) {
    return new HelperModule_ProvideSystemSettingsHelperFactory(module);
  }

  public static SystemSettingsHelper provideSystemSettingsHelper(HelperModule instance) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSystemSettingsHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
