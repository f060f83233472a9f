/*
 * Adapts HelperModule.provideAlarmManagerHelper to Dagger's Factory interface. The constructor and
 * create() only bind the module.
 */
package com.jalvivex.mealreminder.application.module;

import com.jalvivex.mealreminder.helper.AlarmManagerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This factory keeps no instance; every get() calls HelperModule.provideAlarmManagerHelper again.
 */
public final class HelperModule_ProvideAlarmManagerHelperFactory implements Factory<AlarmManagerHelper> {
  private final HelperModule module;

  public HelperModule_ProvideAlarmManagerHelperFactory(HelperModule module) {
    this.module = module;
  }

  @Override
  public AlarmManagerHelper get() {
    // HelperModule builds a new AlarmManagerHelper on every call, so each get() here returns a
    // different object.
    return provideAlarmManagerHelper(module);
  }

  public static HelperModule_ProvideAlarmManagerHelperFactory create(HelperModule module) {
    return new HelperModule_ProvideAlarmManagerHelperFactory(module);
  }

  public static AlarmManagerHelper provideAlarmManagerHelper(HelperModule instance) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideAlarmManagerHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
