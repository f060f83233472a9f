/*
 * Adapts HelperModule.provideNotificationHelper to Dagger's Factory interface. The constructor and
 * create() just keep the module.
 */
package com.jalvivex.mealreminder.application.module;

import com.jalvivex.mealreminder.helper.NotificationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This factory keeps no instance; every get() calls HelperModule.provideNotificationHelper again.
 */
public final class HelperModule_ProvideNotificationHelperFactory implements Factory<NotificationHelper> {
  private final HelperModule module;

  public HelperModule_ProvideNotificationHelperFactory(HelperModule module) {
    this.module = module;
  }

  @Override
  public NotificationHelper get() {
    // Every get() builds a new NotificationHelper, so the main-thread rule on the module method
    // applies to each call made through this factory.
    return provideNotificationHelper(module);
  }

  public static HelperModule_ProvideNotificationHelperFactory create(HelperModule module) {
    return new HelperModule_ProvideNotificationHelperFactory(module);
  }

  public static NotificationHelper provideNotificationHelper(HelperModule instance) {
    // A null result becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNotificationHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
