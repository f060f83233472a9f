/*
 * Supplies AlarmDao on demand: get() pulls an ApplicationDatabase from the provider and passes it
 * to the module's provideAlarmDao. The static methods let callers create the factory, or call the
 * module directly with a database they already hold.
 */
package com.jalvivex.mealreminder.application.module;

import com.jalvivex.mealreminder.model.ApplicationDatabase;
import com.jalvivex.mealreminder.model.dao.AlarmDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideAlarmDaoFactory implements Factory<AlarmDao> {
  private final DatabaseModule module;

  private final Provider<ApplicationDatabase> applicationDatabaseProvider;

  public DatabaseModule_ProvideAlarmDaoFactory(DatabaseModule module,
      Provider<ApplicationDatabase> applicationDatabaseProvider) {
    this.module = module;
    this.applicationDatabaseProvider = applicationDatabaseProvider;
  }

  @Override
  public AlarmDao get() {
    // Nothing is cached here: every call asks the provider for a database and calls the module
    // again.
    return provideAlarmDao(module, applicationDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideAlarmDaoFactory create(DatabaseModule module,
      Provider<ApplicationDatabase> applicationDatabaseProvider) {
    return new DatabaseModule_ProvideAlarmDaoFactory(module, applicationDatabaseProvider);
  }

  public static AlarmDao provideAlarmDao(DatabaseModule instance,
      ApplicationDatabase applicationDatabase) {
    // If the module returns null, checkNotNull throws NullPointerException with this message
    // instead of handing null to the consumer.
    return Preconditions.checkNotNull(instance.provideAlarmDao(applicationDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
