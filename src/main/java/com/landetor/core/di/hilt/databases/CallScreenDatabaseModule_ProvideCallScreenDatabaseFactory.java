/*
 * A Dagger factory for CallScreenDatabase. On each call, get() takes a Context from its provider
 * and runs the module's Room builder through the static helper. The factory keeps no result, so it
 * yields a new database object every time it is called.
 */
package com.landetor.core.di.hilt.databases;

import android.content.Context;
import com.landetor.core.database.callscreen.CallScreenDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies CallScreenDatabase through the module's provideCallScreenDatabase method. Nothing is cached here: the
 * component's scoped provider keeps the single instance.
 */
public final class CallScreenDatabaseModule_ProvideCallScreenDatabaseFactory implements Factory<CallScreenDatabase> {
  private final CallScreenDatabaseModule module;

  /**
   * The context is fetched again on every get(), and nothing is stored between calls.
   */
  private final Provider<Context> contextProvider;

  public CallScreenDatabaseModule_ProvideCallScreenDatabaseFactory(CallScreenDatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CallScreenDatabase get() {
    return provideCallScreenDatabase(module, contextProvider.get());
  }

  public static CallScreenDatabaseModule_ProvideCallScreenDatabaseFactory create(CallScreenDatabaseModule module, Provider<Context> contextProvider) {
    return new CallScreenDatabaseModule_ProvideCallScreenDatabaseFactory(module, contextProvider);
  }

  /**
   * Fails with NullPointerException if the builder chain yields null, which keeps the non-null
   * contract of the provider method.
   */
  public static CallScreenDatabase provideCallScreenDatabase(CallScreenDatabaseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideCallScreenDatabase(context));
  }
}
