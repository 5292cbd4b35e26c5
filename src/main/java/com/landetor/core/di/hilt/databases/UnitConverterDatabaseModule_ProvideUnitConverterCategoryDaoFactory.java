/*
 * Gives the component a Factory for UnitConverterCategoryDAO. get() takes a UnitConverterDatabase
 * from its provider, and the static helper passes it to the module's
 * provideUnitConverterCategoryDao, refusing a null result. The unit converter repository factory
 * takes a DAO of this type as its second input.
 */
package com.landetor.core.di.hilt.databases;

import com.landetor.core.database.unitconverter.UnitConverterCategoryDAO;
import com.landetor.core.database.unitconverter.UnitConverterDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies UnitConverterCategoryDAO through the module's provideUnitConverterCategoryDao method. Nothing is cached here: the
 * component's scoped provider keeps the single instance.
 */
public final class UnitConverterDatabaseModule_ProvideUnitConverterCategoryDaoFactory implements Factory<UnitConverterCategoryDAO> {
  private final UnitConverterDatabaseModule module;

  /**
   * This provider is queried on every get(), so DAOs follow whichever database instance it
   * returns.
   */
  private final Provider<UnitConverterDatabase> unitConverterDatabaseProvider;

  public UnitConverterDatabaseModule_ProvideUnitConverterCategoryDaoFactory(UnitConverterDatabaseModule module, Provider<UnitConverterDatabase> unitConverterDatabaseProvider) {
    this.module = module;
    this.unitConverterDatabaseProvider = unitConverterDatabaseProvider;
  }

  @Override
  public UnitConverterCategoryDAO get() {
    return provideUnitConverterCategoryDao(module, unitConverterDatabaseProvider.get());
  }

  /**
   * create only records the module and provider; nothing is opened until get().
   */
  public static UnitConverterDatabaseModule_ProvideUnitConverterCategoryDaoFactory create(UnitConverterDatabaseModule module, Provider<UnitConverterDatabase> unitConverterDatabaseProvider) {
    return new UnitConverterDatabaseModule_ProvideUnitConverterCategoryDaoFactory(module, unitConverterDatabaseProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module method returns null.
   */
  public static UnitConverterCategoryDAO provideUnitConverterCategoryDao(UnitConverterDatabaseModule instance, UnitConverterDatabase unitConverterDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideUnitConverterCategoryDao(unitConverterDatabase));
  }
}
