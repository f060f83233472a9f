package com.jalvivex.mealreminder.model.repository;

import com.jalvivex.mealreminder.model.dao.AlarmDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that never caches. Each get() pulls an AlarmDao from the provider and builds a
 * new AlarmRepository.
 */
public final class AlarmRepository_Factory implements Factory<AlarmRepository> {
  private final Provider<AlarmDao> alarmDaoProvider;

  public AlarmRepository_Factory(Provider<AlarmDao> alarmDaoProvider) {
    this.alarmDaoProvider = alarmDaoProvider;
  }

  @Override
  public AlarmRepository get() {
    return newInstance(alarmDaoProvider.get());
  }

  public static AlarmRepository_Factory create(Provider<AlarmDao> alarmDaoProvider) {
    return new AlarmRepository_Factory(alarmDaoProvider);
  }

  public static AlarmRepository newInstance(AlarmDao alarmDao) {
    return new AlarmRepository(alarmDao);
  }
}
