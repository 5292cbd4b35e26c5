/*
 * Builds a PurchasesRepository through the module. get() asks the context provider first, then the
 * PurchaseDao provider, and passes both to the static helper. The helper calls
 * providePurchasesRepository and refuses a null result. Whether callers share one DAO is decided
 * by the DAO provider, not here.
 */
package com.landetor.core.di.hilt.databases;

import android.content.Context;
import db.PurchaseDao;
import db.PurchasesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies PurchasesRepository through the module's providePurchasesRepository method. Nothing is cached here: the
 * component's scoped provider keeps the single instance.
 */
public final class PurchasesDatabaseModule_ProvidePurchasesRepositoryFactory implements Factory<PurchasesRepository> {
  private final PurchasesDatabaseModule module;

  private final Provider<Context> appContextProvider;

  /**
   * This provider is resolved on every get(). With a scoped binding behind it, each call sees the
   * same DAO.
   */
  private final Provider<PurchaseDao> purchaseDaoProvider;

  public PurchasesDatabaseModule_ProvidePurchasesRepositoryFactory(PurchasesDatabaseModule module, Provider<Context> appContextProvider, Provider<PurchaseDao> purchaseDaoProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.purchaseDaoProvider = purchaseDaoProvider;
  }

  @Override
  public PurchasesRepository get() {
    return providePurchasesRepository(module, appContextProvider.get(), purchaseDaoProvider.get());
  }

  /**
   * create only stores the module and the providers without calling them, so nothing is built
   * until get().
   */
  public static PurchasesDatabaseModule_ProvidePurchasesRepositoryFactory create(PurchasesDatabaseModule module, Provider<Context> appContextProvider, Provider<PurchaseDao> purchaseDaoProvider) {
    return new PurchasesDatabaseModule_ProvidePurchasesRepositoryFactory(module, appContextProvider, purchaseDaoProvider);
  }

  /**
   * A null from the module's method becomes a NullPointerException here rather than a null
   * injected into callers.
   */
  public static PurchasesRepository providePurchasesRepository(PurchasesDatabaseModule instance, Context appContext, PurchaseDao purchaseDao) {
    return Preconditions.checkNotNullFromProvides(instance.providePurchasesRepository(appContext, purchaseDao));
  }
}
