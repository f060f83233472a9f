/*
 * Adapts HelperModule.provideVibratorHelper to Dagger's Factory interface. The constructor and
 * create() only keep the module.
 */
package com.jalvivex.mealreminder.application.module;

import com.jalvivex.mealreminder.helper.VibratorHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This factory keeps no instance; every get() calls HelperModule.provideVibratorHelper again.
 */
public final class HelperModule_ProvideVibratorHelperFactory implements Factory<VibratorHelper> {
  private final HelperModule module;

  public HelperModule_ProvideVibratorHelperFactory(HelperModule module) {
    this.module = module;
  }

  @Override
  public VibratorHelper get() {
    // Each call builds a new VibratorHelper around the module's shared preferences helper and the
    // vibrator service.
    return provideVibratorHelper(module);
  }

  public static HelperModule_ProvideVibratorHelperFactory create(HelperModule module) {
    return new HelperModule_ProvideVibratorHelperFactory(module);
  }

  public static VibratorHelper provideVibratorHelper(HelperModule instance) {
    // A null result becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideVibratorHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
