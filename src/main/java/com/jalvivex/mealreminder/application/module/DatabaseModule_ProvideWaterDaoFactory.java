/*
 * Adapts DatabaseModule.provideWaterDao to Dagger's Factory interface. get() first asks the
 * database provider for an ApplicationDatabase and then passes it to the module; the static
 * provideWaterDao method applies the non-null check.
 */
package com.jalvivex.mealreminder.application.module;

import com.jalvivex.mealreminder.model.ApplicationDatabase;
import com.jalvivex.mealreminder.model.dao.WaterDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This factory keeps no WaterDao of its own; every get() asks the provider for the database and
 * calls the module again.
 */
public final class DatabaseModule_ProvideWaterDaoFactory implements Factory<WaterDao> {
  private final DatabaseModule module;

  private final Provider<ApplicationDatabase> applicationDatabaseProvider;

  public DatabaseModule_ProvideWaterDaoFactory(DatabaseModule module,
      Provider<ApplicationDatabase> applicationDatabaseProvider) {
    this.module = module;
    this.applicationDatabaseProvider = applicationDatabaseProvider;
  }

  @Override
  public WaterDao get() {
    // If the database provider throws, the module is never called. Whether every call sees the
    // same database depends on that provider, not on this class.
    return provideWaterDao(module, applicationDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideWaterDaoFactory create(DatabaseModule module,
      Provider<ApplicationDatabase> applicationDatabaseProvider) {
    return new DatabaseModule_ProvideWaterDaoFactory(module, applicationDatabaseProvider);
  }

  public static WaterDao provideWaterDao(DatabaseModule instance,
      ApplicationDatabase applicationDatabase) {
    // A null DAO from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideWaterDao(applicationDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
