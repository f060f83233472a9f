/*
 * Adapts HelperModule.providePreferenceManagerHelper to Dagger's Factory interface. The
 * constructor and create() only store the module.
 */
package com.jalvivex.mealreminder.application.module;

import com.jalvivex.mealreminder.helper.PreferenceManagerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This factory keeps no instance; every get() calls HelperModule.providePreferenceManagerHelper again.
 */
public final class HelperModule_ProvidePreferenceManagerHelperFactory implements Factory<PreferenceManagerHelper> {
  private final HelperModule module;

  public HelperModule_ProvidePreferenceManagerHelperFactory(HelperModule module) {
    this.module = module;
  }

  @Override
  public PreferenceManagerHelper get() {
    // The module returns its lazy preferences helper, so repeated get() calls on one module return
    // a single shared instance.
    return providePreferenceManagerHelper(module);
  }

  public static HelperModule_ProvidePreferenceManagerHelperFactory create(HelperModule module) {
    return new HelperModule_ProvidePreferenceManagerHelperFactory(module);
  }

  public static PreferenceManagerHelper providePreferenceManagerHelper(HelperModule instance) {
    // A null result is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePreferenceManagerHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
