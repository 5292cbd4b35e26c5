/*
 * Gives the component a Factory for StickersDatabase. get() reads the context from its provider,
 * and the static helper asks the module's provideStickersDatabase to build the database, rejecting
 * a null.
 */
package com.landetor.core.di.hilt.databases;

import android.content.Context;
import com.landetor.core.database.stickers.StickersDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies StickersDatabase through the module's provideStickersDatabase method. Nothing is cached here: the
 * component's scoped provider keeps the single instance.
 */
public final class StickersDatabaseModule_ProvideStickersDatabaseFactory implements Factory<StickersDatabase> {
  private final StickersDatabaseModule module;

  private final Provider<Context> contextProvider;

  public StickersDatabaseModule_ProvideStickersDatabaseFactory(StickersDatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public StickersDatabase get() {
    return provideStickersDatabase(module, contextProvider.get());
  }

  /**
   * create only stores the module and provider; the context is not asked for until get().
   */
  public static StickersDatabaseModule_ProvideStickersDatabaseFactory create(StickersDatabaseModule module, Provider<Context> contextProvider) {
    return new StickersDatabaseModule_ProvideStickersDatabaseFactory(module, contextProvider);
  }

  /**
   * This is static so the module can be called without a factory object. A null from the module
   * throws NullPointerException.
   */
  public static StickersDatabase provideStickersDatabase(StickersDatabaseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideStickersDatabase(context));
  }
}
