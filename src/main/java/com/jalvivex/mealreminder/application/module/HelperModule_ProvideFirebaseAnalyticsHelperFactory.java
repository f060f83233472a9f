/*
 * Adapts HelperModule.provideFirebaseAnalyticsHelper to Dagger's Factory interface. The
 * constructor and create() only store the module.
 */
package com.jalvivex.mealreminder.application.module;

import com.jalvivex.mealreminder.helper.FirebaseAnalyticsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This factory keeps no instance; every get() calls HelperModule.provideFirebaseAnalyticsHelper again.
 */
public final class HelperModule_ProvideFirebaseAnalyticsHelperFactory implements Factory<FirebaseAnalyticsHelper> {
  private final HelperModule module;

  public HelperModule_ProvideFirebaseAnalyticsHelperFactory(HelperModule module) {
    this.module = module;
  }

  @Override
  public FirebaseAnalyticsHelper get() {
    // HelperModule returns its lazily built analytics helper, so every get() through the same
    // module gives the same object, which is created on the first call.
    return provideFirebaseAnalyticsHelper(module);
  }

  public static HelperModule_ProvideFirebaseAnalyticsHelperFactory create(HelperModule module) {
    return new HelperModule_ProvideFirebaseAnalyticsHelperFactory(module);
  }

  public static FirebaseAnalyticsHelper provideFirebaseAnalyticsHelper(HelperModule instance) {
    // A null result becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideFirebaseAnalyticsHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
