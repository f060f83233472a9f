/*
 * Provides the ApplicationDatabase by calling the module's provideApplicationDatabase and failing
 * with NullPointerException if it returns null. It needs only the module and no other providers.
 */
package com.jalvivex.mealreminder.application.module;

import com.jalvivex.mealreminder.model.ApplicationDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideApplicationDatabaseFactory implements Factory<ApplicationDatabase> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideApplicationDatabaseFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public ApplicationDatabase get() {
    // Each get() calls the module method again, because this class keeps no instance of its own.
    return provideApplicationDatabase(module);
  }

  public static DatabaseModule_ProvideApplicationDatabaseFactory create(DatabaseModule module) {
    return new DatabaseModule_ProvideApplicationDatabaseFactory(module);
  }

  public static ApplicationDatabase provideApplicationDatabase(DatabaseModule instance) {
    return Preconditions.checkNotNull(instance.provideApplicationDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
