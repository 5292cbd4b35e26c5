/*
 * Gives the component a Factory for StickersRepository. get() asks the context provider, then the
 * StickersDAO provider, and the static helper hands both to the module's
 * provideStickersRepository, throwing if it returns null. Asking for the DAO in turn reaches the
 * stickers database through the DAO factory's own provider.
 */
package com.landetor.core.di.hilt.databases;

import android.content.Context;
import com.landetor.core.database.stickers.StickersDAO;
import com.landetor.core.database.stickers.repository.StickersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies StickersRepository through the module's provideStickersRepository method. Nothing is cached here: the
 * component's scoped provider keeps the single instance.
 */
public final class StickersDatabaseModule_ProvideStickersRepositoryFactory implements Factory<StickersRepository> {
  private final StickersDatabaseModule module;

  private final Provider<Context> contextProvider;

  /**
   * This provider is asked on each get(); the repository shares a DAO only if the provider is
   * scoped.
   */
  private final Provider<StickersDAO> stickersDAOProvider;

  public StickersDatabaseModule_ProvideStickersRepositoryFactory(StickersDatabaseModule module, Provider<Context> contextProvider, Provider<StickersDAO> stickersDAOProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.stickersDAOProvider = stickersDAOProvider;
  }

  @Override
  public StickersRepository get() {
    return provideStickersRepository(module, contextProvider.get(), stickersDAOProvider.get());
  }

  /**
   * create stores the providers without calling them.
   */
  public static StickersDatabaseModule_ProvideStickersRepositoryFactory create(StickersDatabaseModule module, Provider<Context> contextProvider, Provider<StickersDAO> stickersDAOProvider) {
    return new StickersDatabaseModule_ProvideStickersRepositoryFactory(module, contextProvider, stickersDAOProvider);
  }

  /**
   * A null from the module becomes a NullPointerException via checkNotNullFromProvides.
   */
  public static StickersRepository provideStickersRepository(StickersDatabaseModule instance, Context context, StickersDAO stickersDAO) {
    return Preconditions.checkNotNullFromProvides(instance.provideStickersRepository(context, stickersDAO));
  }
}
