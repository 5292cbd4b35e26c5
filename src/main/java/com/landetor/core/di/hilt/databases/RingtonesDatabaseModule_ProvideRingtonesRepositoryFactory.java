/*
 * Gives the component a Factory for RingtonesRepository. get() asks the context provider, then the
 * CategoryDAO provider, and the static helper passes both to the module. The module builds the
 * repository, and the result is checked for null. Through the DAO provider, this also pulls in the
 * database binding.
 */
package com.landetor.core.di.hilt.databases;

import android.content.Context;
import com.landetor.core.database.ringtones.CategoryDAO;
import com.landetor.core.database.ringtones.repository.RingtonesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies RingtonesRepository through the module's provideRingtonesRepository method. Nothing is cached here: the
 * component's scoped provider keeps the single instance.
 */
public final class RingtonesDatabaseModule_ProvideRingtonesRepositoryFactory implements Factory<RingtonesRepository> {
  private final RingtonesDatabaseModule module;

  private final Provider<Context> contextProvider;

  /**
   * Each get() asks this provider, so whether the repository sees a shared DAO depends on its
   * binding, which the module marks singleton.
   */
  private final Provider<CategoryDAO> categoryDAOProvider;

  public RingtonesDatabaseModule_ProvideRingtonesRepositoryFactory(RingtonesDatabaseModule module, Provider<Context> contextProvider, Provider<CategoryDAO> categoryDAOProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.categoryDAOProvider = categoryDAOProvider;
  }

  @Override
  public RingtonesRepository get() {
    return provideRingtonesRepository(module, contextProvider.get(), categoryDAOProvider.get());
  }

  /**
   * create records the providers without calling them; no context or DAO is fetched until get().
   */
  public static RingtonesDatabaseModule_ProvideRingtonesRepositoryFactory create(RingtonesDatabaseModule module, Provider<Context> contextProvider, Provider<CategoryDAO> categoryDAOProvider) {
    return new RingtonesDatabaseModule_ProvideRingtonesRepositoryFactory(module, contextProvider, categoryDAOProvider);
  }

  /**
   * NullPointerException comes from checkNotNullFromProvides if the module returns null.
   */
  public static RingtonesRepository provideRingtonesRepository(RingtonesDatabaseModule instance, Context context, CategoryDAO categoryDAO) {
    return Preconditions.checkNotNullFromProvides(instance.provideRingtonesRepository(context, categoryDAO));
  }
}
