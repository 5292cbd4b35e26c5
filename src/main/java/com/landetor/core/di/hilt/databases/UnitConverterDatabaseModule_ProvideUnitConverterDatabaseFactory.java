/*
 * Gives the component a Factory for UnitConverterDatabase. get() reads the context from its
 * provider, and the static helper asks the module's provideUnitConverterDatabase to build the
 * database, rejecting null. The category DAO factory in this package reads from a database of this
 * type.
 */
package com.landetor.core.di.hilt.databases;

import android.content.Context;
import com.landetor.core.database.unitconverter.UnitConverterDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies UnitConverterDatabase through the module's provideUnitConverterDatabase method. Nothing is cached here: the
 * component's scoped provider keeps the single instance.
 */
public final class UnitConverterDatabaseModule_ProvideUnitConverterDatabaseFactory implements Factory<UnitConverterDatabase> {
  private final UnitConverterDatabaseModule module;

  private final Provider<Context> contextProvider;

  public UnitConverterDatabaseModule_ProvideUnitConverterDatabaseFactory(UnitConverterDatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UnitConverterDatabase get() {
    return provideUnitConverterDatabase(module, contextProvider.get());
  }

  /**
   * create defers everything: no context is fetched until get().
   */
  public static UnitConverterDatabaseModule_ProvideUnitConverterDatabaseFactory create(UnitConverterDatabaseModule module, Provider<Context> contextProvider) {
    return new UnitConverterDatabaseModule_ProvideUnitConverterDatabaseFactory(module, contextProvider);
  }

  /**
   * A null from the module throws NullPointerException through checkNotNullFromProvides.
   */
  public static UnitConverterDatabase provideUnitConverterDatabase(UnitConverterDatabaseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideUnitConverterDatabase(context));
  }
}
