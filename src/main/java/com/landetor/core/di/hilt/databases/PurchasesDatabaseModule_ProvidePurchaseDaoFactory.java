/*
 * A Dagger factory for PurchaseDao. get() resolves a PurchasesDatabase from its provider, and the
 * static helper passes it to the module's providePurchaseDao, throwing if that returns null.
 */
package com.landetor.core.di.hilt.databases;

import db.PurchaseDao;
import db.PurchasesDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies PurchaseDao through the module's providePurchaseDao method. Nothing is cached here: the
 * component's scoped provider keeps the single instance.
 */
public final class PurchasesDatabaseModule_ProvidePurchaseDaoFactory implements Factory<PurchaseDao> {
  private final PurchasesDatabaseModule module;

  /**
   * This provider is read only inside get(), so the database is requested on each call and not
   * when the factory is built.
   */
  private final Provider<PurchasesDatabase> purchasesDatabaseProvider;

  public PurchasesDatabaseModule_ProvidePurchaseDaoFactory(PurchasesDatabaseModule module, Provider<PurchasesDatabase> purchasesDatabaseProvider) {
    this.module = module;
    this.purchasesDatabaseProvider = purchasesDatabaseProvider;
  }

  @Override
  public PurchaseDao get() {
    return providePurchaseDao(module, purchasesDatabaseProvider.get());
  }

  public static PurchasesDatabaseModule_ProvidePurchaseDaoFactory create(PurchasesDatabaseModule module, Provider<PurchasesDatabase> purchasesDatabaseProvider) {
    return new PurchasesDatabaseModule_ProvidePurchaseDaoFactory(module, purchasesDatabaseProvider);
  }

  /**
   * A static form for callers that already hold a PurchasesDatabase, and the null check runs on
   * every call.
   */
  public static PurchaseDao providePurchaseDao(PurchasesDatabaseModule instance, PurchasesDatabase purchasesDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providePurchaseDao(purchasesDatabase));
  }
}
