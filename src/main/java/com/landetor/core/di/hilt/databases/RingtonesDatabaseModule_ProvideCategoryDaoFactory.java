/*
 * Gives the component a Factory for CategoryDAO. get() obtains the RingtonesDatabase from its
 * provider and passes it to the module's provideCategoryDao through the static helper, which turns
 * a null result into an exception.
 */
package com.landetor.core.di.hilt.databases;

import com.landetor.core.database.ringtones.CategoryDAO;
import com.landetor.core.database.ringtones.RingtonesDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies CategoryDAO through the module's provideCategoryDao method. Nothing is cached here: the
 * component's scoped provider keeps the single instance.
 */
public final class RingtonesDatabaseModule_ProvideCategoryDaoFactory implements Factory<CategoryDAO> {
  private final RingtonesDatabaseModule module;

  /**
   * This provider is queried on each get(), so the DAO is only as shared as the database it
   * returns.
   */
  private final Provider<RingtonesDatabase> ringtonesDatabaseProvider;

  public RingtonesDatabaseModule_ProvideCategoryDaoFactory(RingtonesDatabaseModule module, Provider<RingtonesDatabase> ringtonesDatabaseProvider) {
    this.module = module;
    this.ringtonesDatabaseProvider = ringtonesDatabaseProvider;
  }

  @Override
  public CategoryDAO get() {
    return provideCategoryDao(module, ringtonesDatabaseProvider.get());
  }

  /**
   * create only stores the module and provider; the database is not opened until get() runs.
   */
  public static RingtonesDatabaseModule_ProvideCategoryDaoFactory create(RingtonesDatabaseModule module, Provider<RingtonesDatabase> ringtonesDatabaseProvider) {
    return new RingtonesDatabaseModule_ProvideCategoryDaoFactory(module, ringtonesDatabaseProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when provideCategoryDao returns null.
   */
  public static CategoryDAO provideCategoryDao(RingtonesDatabaseModule instance, RingtonesDatabase ringtonesDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideCategoryDao(ringtonesDatabase));
  }
}
