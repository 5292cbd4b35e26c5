/*
 * Builds UnitConverterRepository instances for dependency injection. get() resolves a Context and
 * a category DAO from the two providers at call time and passes them to newInstance, which calls
 * the constructor. No instance is cached here, so each get() yields a new repository.
 */
package com.landetor.core.database.unitconverter.repository;

import android.content.Context;

import com.landetor.core.database.unitconverter.UnitConverterCategoryDAO;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UnitConverterRepository_Factory implements Factory<UnitConverterRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<UnitConverterCategoryDAO> categoryDAOProvider;

  public UnitConverterRepository_Factory(Provider<Context> contextProvider,
      Provider<UnitConverterCategoryDAO> categoryDAOProvider) {
    this.contextProvider = contextProvider;
    this.categoryDAOProvider = categoryDAOProvider;
  }

  @Override
  public UnitConverterRepository get() {
    // Providers are resolved on each call rather than in the constructor, so the dependencies need
    // not exist yet when the factory is built.
    return newInstance(contextProvider.get(), categoryDAOProvider.get());
  }

  public static UnitConverterRepository_Factory create(Provider<Context> contextProvider,
      Provider<UnitConverterCategoryDAO> categoryDAOProvider) {
    return new UnitConverterRepository_Factory(contextProvider, categoryDAOProvider);
  }

  public static UnitConverterRepository newInstance(Context context,
      UnitConverterCategoryDAO categoryDAO) {
    return new UnitConverterRepository(context, categoryDAO);
  }
}
