/*
 * Adapts HelperModule.provideMediaPlayerHelper to Dagger's Factory interface. The constructor and
 * create() do nothing but keep the module.
 */
package com.jalvivex.mealreminder.application.module;

import com.jalvivex.mealreminder.helper.MediaPlayerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This factory keeps no instance; every get() calls HelperModule.provideMediaPlayerHelper again.
 */
public final class HelperModule_ProvideMediaPlayerHelperFactory implements Factory<MediaPlayerHelper> {
  private final HelperModule module;

  public HelperModule_ProvideMediaPlayerHelperFactory(HelperModule module) {
    this.module = module;
  }

  @Override
  public MediaPlayerHelper get() {
    // Each call reaches a provider that makes a new MediaPlayerHelper, along with a new
    // MediaPlayer for it.
    return provideMediaPlayerHelper(module);
  }

  public static HelperModule_ProvideMediaPlayerHelperFactory create(HelperModule module) {
    return new HelperModule_ProvideMediaPlayerHelperFactory(module);
  }

  public static MediaPlayerHelper provideMediaPlayerHelper(HelperModule instance) {
    // A null from the module is thrown as a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMediaPlayerHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
