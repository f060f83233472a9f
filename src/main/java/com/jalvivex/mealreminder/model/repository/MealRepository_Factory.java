package com.jalvivex.mealreminder.model.repository;

import com.jalvivex.mealreminder.model.dao.MealDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that never caches. Each get() pulls a MealDao from the provider and builds a new
 * MealRepository.
 */
public final class MealRepository_Factory implements Factory<MealRepository> {
  private final Provider<MealDao> mealDaoProvider;

  public MealRepository_Factory(Provider<MealDao> mealDaoProvider) {
    this.mealDaoProvider = mealDaoProvider;
  }

  @Override
  public MealRepository get() {
    return newInstance(mealDaoProvider.get());
  }

  public static MealRepository_Factory create(Provider<MealDao> mealDaoProvider) {
    return new MealRepository_Factory(mealDaoProvider);
  }

  public static MealRepository newInstance(MealDao mealDao) {
    return new MealRepository(mealDao);
  }
}
