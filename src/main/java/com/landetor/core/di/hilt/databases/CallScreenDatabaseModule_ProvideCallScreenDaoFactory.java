/*
 * A Dagger factory for CallScreenDAO. On each call, get() resolves a CallScreenDatabase from its
 * provider and hands it, together with the module, to the static helper, which rejects a null DAO.
 */
package com.landetor.core.di.hilt.databases;

import com.landetor.core.database.callscreen.CallScreenDAO;
import com.landetor.core.database.callscreen.CallScreenDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies CallScreenDAO through the module's provideCallScreenDao method. Nothing is cached here: the
 * component's scoped provider keeps the single instance.
 */
public final class CallScreenDatabaseModule_ProvideCallScreenDaoFactory implements Factory<CallScreenDAO> {
  /**
   * The module is a class rather than an object, so its instance method needs this stored
   * instance.
   */
  private final CallScreenDatabaseModule module;

  /**
   * This provider is read only inside get(), so constructing the factory creates no database.
   */
  private final Provider<CallScreenDatabase> callScreenDatabaseProvider;

  public CallScreenDatabaseModule_ProvideCallScreenDaoFactory(CallScreenDatabaseModule module, Provider<CallScreenDatabase> callScreenDatabaseProvider) {
    this.module = module;
    this.callScreenDatabaseProvider = callScreenDatabaseProvider;
  }

  @Override
  public CallScreenDAO get() {
    return provideCallScreenDao(module, callScreenDatabaseProvider.get());
  }

  public static CallScreenDatabaseModule_ProvideCallScreenDaoFactory create(CallScreenDatabaseModule module, Provider<CallScreenDatabase> callScreenDatabaseProvider) {
    return new CallScreenDatabaseModule_ProvideCallScreenDaoFactory(module, callScreenDatabaseProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null, so a null DAO never reaches an
   * injection site.
   */
  public static CallScreenDAO provideCallScreenDao(CallScreenDatabaseModule instance, CallScreenDatabase callScreenDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideCallScreenDao(callScreenDatabase));
  }
}
