/*
 * Dagger factory that builds WaterRepository from a provider of WaterDao.
 */
package com.jalvivex.mealreminder.model.repository;

import com.jalvivex.mealreminder.model.dao.WaterDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WaterRepository_Factory implements Factory<WaterRepository> {
  private final Provider<WaterDao> waterDaoProvider;

  public WaterRepository_Factory(Provider<WaterDao> waterDaoProvider) {
    this.waterDaoProvider = waterDaoProvider;
  }

  @Override
  public WaterRepository get() {
    // Each call asks the provider for a DAO and builds a new repository; this class caches
    // nothing.
    return newInstance(waterDaoProvider.get());
  }

  public static WaterRepository_Factory create(Provider<WaterDao> waterDaoProvider) {
    return new WaterRepository_Factory(waterDaoProvider);
  }

  /**
   * Lets callers build the repository from a DAO they already have, with no provider.
   */
  public static WaterRepository newInstance(WaterDao waterDao) {
    return new WaterRepository(waterDao);
  }
}
