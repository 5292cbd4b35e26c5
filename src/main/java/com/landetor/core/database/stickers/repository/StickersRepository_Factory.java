/*
 * Supplies StickersRepository objects to Dagger from a Context provider and a StickersDAO
 * provider. The get method takes one value from each provider and passes them to newInstance,
 * which calls the constructor. The static create method wraps the two providers in a new factory.
 */
package com.landetor.core.database.stickers.repository;

import android.content.Context;

import com.landetor.core.database.stickers.StickersDAO;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StickersRepository_Factory implements Factory<StickersRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<StickersDAO> stickersDAOProvider;

  public StickersRepository_Factory(Provider<Context> contextProvider,
      Provider<StickersDAO> stickersDAOProvider) {
    this.contextProvider = contextProvider;
    this.stickersDAOProvider = stickersDAOProvider;
  }

  @Override
  public StickersRepository get() {
    // Both providers are queried again on every call, context first and then the DAO, so sharing
    // depends on the providers' scoping.
    return newInstance(contextProvider.get(), stickersDAOProvider.get());
  }

  public static StickersRepository_Factory create(Provider<Context> contextProvider,
      Provider<StickersDAO> stickersDAOProvider) {
    return new StickersRepository_Factory(contextProvider, stickersDAOProvider);
  }

  public static StickersRepository newInstance(Context context, StickersDAO stickersDAO) {
    return new StickersRepository(context, stickersDAO);
  }
}
