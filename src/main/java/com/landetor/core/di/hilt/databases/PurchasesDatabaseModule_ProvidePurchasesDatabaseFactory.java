/*
 * Turns the module's providePurchasesDatabase into a Factory the component can call. get() pulls
 * the application context from its provider and hands it to the static helper, which calls the
 * module and rejects a null result.
 */
package com.landetor.core.di.hilt.databases;

import android.content.Context;
import db.PurchasesDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies PurchasesDatabase through the module's providePurchasesDatabase method. Nothing is cached here: the
 * component's scoped provider keeps the single instance.
 */
public final class PurchasesDatabaseModule_ProvidePurchasesDatabaseFactory implements Factory<PurchasesDatabase> {
  private final PurchasesDatabaseModule module;

  /**
   * This provider is asked again on each get(), so the context comes from whatever binding the
   * component wires in for it.
   */
  private final Provider<Context> appContextProvider;

  public PurchasesDatabaseModule_ProvidePurchasesDatabaseFactory(PurchasesDatabaseModule module, Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public PurchasesDatabase get() {
    return providePurchasesDatabase(module, appContextProvider.get());
  }

  public static PurchasesDatabaseModule_ProvidePurchasesDatabaseFactory create(PurchasesDatabaseModule module, Provider<Context> appContextProvider) {
    return new PurchasesDatabaseModule_ProvidePurchasesDatabaseFactory(module, appContextProvider);
  }

  /**
   * This is static so the module can be called without a factory object. checkNotNullFromProvides
   * throws NullPointerException if the module returns null.
   */
  public static PurchasesDatabase providePurchasesDatabase(PurchasesDatabaseModule instance, Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.providePurchasesDatabase(appContext));
  }
}
