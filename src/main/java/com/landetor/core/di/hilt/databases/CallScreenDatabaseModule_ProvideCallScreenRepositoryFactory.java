/*
 * A Dagger factory for CallScreenRepository. get() resolves a Context and a CallScreenDAO from
 * their providers, in that order. The static helper then passes both to the module, which
 * constructs the repository.
 */
package com.landetor.core.di.hilt.databases;

import android.content.Context;
import com.landetor.core.database.callscreen.CallScreenDAO;
import com.landetor.core.database.callscreen.repository.CallScreenRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies CallScreenRepository through the module's provideCallScreenRepository method. Nothing is cached here: the
 * component's scoped provider keeps the single instance.
 */
public final class CallScreenDatabaseModule_ProvideCallScreenRepositoryFactory implements Factory<CallScreenRepository> {
  private final CallScreenDatabaseModule module;

  private final Provider<Context> contextProvider;

  /**
   * Each get() asks this provider for a DAO, so whether that DAO is shared depends on the provider
   * passed to create().
   */
  private final Provider<CallScreenDAO> callScreenDAOProvider;

  public CallScreenDatabaseModule_ProvideCallScreenRepositoryFactory(CallScreenDatabaseModule module, Provider<Context> contextProvider, Provider<CallScreenDAO> callScreenDAOProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.callScreenDAOProvider = callScreenDAOProvider;
  }

  @Override
  public CallScreenRepository get() {
    // Java evaluates these arguments left to right, so the context provider runs before the DAO
    // provider, and a failure in the first stops the second.
    return provideCallScreenRepository(module, contextProvider.get(), callScreenDAOProvider.get());
  }

  public static CallScreenDatabaseModule_ProvideCallScreenRepositoryFactory create(CallScreenDatabaseModule module, Provider<Context> contextProvider, Provider<CallScreenDAO> callScreenDAOProvider) {
    return new CallScreenDatabaseModule_ProvideCallScreenRepositoryFactory(module, contextProvider, callScreenDAOProvider);
  }

  /**
   * This method is public and static, so the module call can be made without a factory object. A
   * null result throws NullPointerException.
   */
  public static CallScreenRepository provideCallScreenRepository(CallScreenDatabaseModule instance, Context context, CallScreenDAO callScreenDAO) {
    return Preconditions.checkNotNullFromProvides(instance.provideCallScreenRepository(context, callScreenDAO));
  }
}
