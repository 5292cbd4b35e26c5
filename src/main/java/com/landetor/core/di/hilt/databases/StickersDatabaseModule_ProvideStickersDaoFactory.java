/*
 * Gives the component a Factory for StickersDAO. get() takes a StickersDatabase from its provider,
 * and the static helper asks the module's provideStickersDao for the DAO, refusing a null.
 */
package com.landetor.core.di.hilt.databases;

import com.landetor.core.database.stickers.StickersDAO;
import com.landetor.core.database.stickers.StickersDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies StickersDAO through the module's provideStickersDao method. Nothing is cached here: the
 * component's scoped provider keeps the single instance.
 */
public final class StickersDatabaseModule_ProvideStickersDaoFactory implements Factory<StickersDAO> {
  private final StickersDatabaseModule module;

  /**
   * This provider is read on every get(), so each DAO comes from whatever database it currently
   * yields.
   */
  private final Provider<StickersDatabase> stickersDatabaseProvider;

  public StickersDatabaseModule_ProvideStickersDaoFactory(StickersDatabaseModule module, Provider<StickersDatabase> stickersDatabaseProvider) {
    this.module = module;
    this.stickersDatabaseProvider = stickersDatabaseProvider;
  }

  @Override
  public StickersDAO get() {
    return provideStickersDao(module, stickersDatabaseProvider.get());
  }

  /**
   * create stores its arguments only; no database is built here.
   */
  public static StickersDatabaseModule_ProvideStickersDaoFactory create(StickersDatabaseModule module, Provider<StickersDatabase> stickersDatabaseProvider) {
    return new StickersDatabaseModule_ProvideStickersDaoFactory(module, stickersDatabaseProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException on a null from the module.
   */
  public static StickersDAO provideStickersDao(StickersDatabaseModule instance, StickersDatabase stickersDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideStickersDao(stickersDatabase));
  }
}
