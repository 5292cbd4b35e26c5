/*
 * Gives the component a Factory for UnitConverterRepository. get() asks the context provider, then
 * the category DAO provider, and the static helper hands both to the module's
 * provideUnitConverterRepository, throwing if it returns null. Because the DAO factory asks for
 * the database, one get() here can reach down through the DAO to the database.
 */
package com.landetor.core.di.hilt.databases;

import android.content.Context;
import com.landetor.core.database.unitconverter.UnitConverterCategoryDAO;
import com.landetor.core.database.unitconverter.repository.UnitConverterRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies UnitConverterRepository through the module's provideUnitConverterRepository method. Nothing is cached here: the
 * component's scoped provider keeps the single instance.
 */
public final class UnitConverterDatabaseModule_ProvideUnitConverterRepositoryFactory implements Factory<UnitConverterRepository> {
  private final UnitConverterDatabaseModule module;

  private final Provider<Context> contextProvider;

  /**
   * The field is named categoryDAOProvider but carries a UnitConverterCategoryDAO, and it is
   * resolved on every get().
   */
  private final Provider<UnitConverterCategoryDAO> categoryDAOProvider;

  public UnitConverterDatabaseModule_ProvideUnitConverterRepositoryFactory(UnitConverterDatabaseModule module, Provider<Context> contextProvider, Provider<UnitConverterCategoryDAO> categoryDAOProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.categoryDAOProvider = categoryDAOProvider;
  }

  @Override
  public UnitConverterRepository get() {
    return provideUnitConverterRepository(module, contextProvider.get(), categoryDAOProvider.get());
  }

  /**
   * create stores the providers only; none is called until get().
   */
  public static UnitConverterDatabaseModule_ProvideUnitConverterRepositoryFactory create(UnitConverterDatabaseModule module, Provider<Context> contextProvider, Provider<UnitConverterCategoryDAO> categoryDAOProvider) {
    return new UnitConverterDatabaseModule_ProvideUnitConverterRepositoryFactory(module, contextProvider, categoryDAOProvider);
  }

  /**
   * checkNotNullFromProvides turns a null from the module into a NullPointerException.
   */
  public static UnitConverterRepository provideUnitConverterRepository(UnitConverterDatabaseModule instance, Context context, UnitConverterCategoryDAO categoryDAO) {
    return Preconditions.checkNotNullFromProvides(instance.provideUnitConverterRepository(context, categoryDAO));
  }
}
