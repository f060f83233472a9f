/*
 * Adapts HelperModule.provideUnitsSystemHelper to Dagger's Factory interface. The constructor and
 * create() only store the module.
 */
package com.jalvivex.mealreminder.application.module;

import com.jalvivex.mealreminder.helper.UnitsSystemHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This factory keeps no instance; every get() calls HelperModule.provideUnitsSystemHelper again.
 */
public final class HelperModule_ProvideUnitsSystemHelperFactory implements Factory<UnitsSystemHelper> {
  private final HelperModule module;

  public HelperModule_ProvideUnitsSystemHelperFactory(HelperModule module) {
    this.module = module;
  }

  @Override
  public UnitsSystemHelper get() {
    // Each call builds a new UnitsSystemHelper from the application's resources.
    return provideUnitsSystemHelper(module);
  }

  public static HelperModule_ProvideUnitsSystemHelperFactory create(HelperModule module) {
    return new HelperModule_ProvideUnitsSystemHelperFactory(module);
  }

  public static UnitsSystemHelper provideUnitsSystemHelper(HelperModule instance) {
    // A null result is thrown as a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideUnitsSystemHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
