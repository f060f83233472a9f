/*
 * Supplies MealDao: get() resolves an ApplicationDatabase through the provider, then the static
 * provideMealDao hands it to the module and throws NullPointerException if the module returns
 * null.
 */
package com.jalvivex.mealreminder.application.module;

import com.jalvivex.mealreminder.model.ApplicationDatabase;
import com.jalvivex.mealreminder.model.dao.MealDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideMealDaoFactory implements Factory<MealDao> {
  private final DatabaseModule module;

  /**
   * Held as a Provider rather than a database, so the database is resolved only when get() runs,
   * not when the factory is built.
   */
  private final Provider<ApplicationDatabase> applicationDatabaseProvider;

  public DatabaseModule_ProvideMealDaoFactory(DatabaseModule module,
      Provider<ApplicationDatabase> applicationDatabaseProvider) {
    this.module = module;
    this.applicationDatabaseProvider = applicationDatabaseProvider;
  }

  @Override
  public MealDao get() {
    return provideMealDao(module, applicationDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideMealDaoFactory create(DatabaseModule module,
      Provider<ApplicationDatabase> applicationDatabaseProvider) {
    return new DatabaseModule_ProvideMealDaoFactory(module, applicationDatabaseProvider);
  }

  public static MealDao provideMealDao(DatabaseModule instance, ApplicationDatabase applicationDatabase) {
    // For example, if instance.provideMealDao returns null, checkNotNull throws with this message
    // instead of passing null on to the consumer.
    return Preconditions.checkNotNull(instance.provideMealDao(applicationDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
