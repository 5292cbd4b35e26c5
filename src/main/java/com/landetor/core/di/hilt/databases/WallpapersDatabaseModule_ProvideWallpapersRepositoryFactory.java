/*
 * Gives the component a Factory for WallpapersRepository. get() asks the context provider, then
 * the WallpapersCategoryDAO provider, and the static helper passes both to the module's
 * provideWallpapersRepository, which constructs WallpapersRepository(context, dao). A null result
 * is refused with an exception.
 */
package com.landetor.core.di.hilt.databases;

import android.content.Context;
import com.landetor.core.database.wallpapers.WallpapersCategoryDAO;
import com.landetor.core.database.wallpapers.repository.WallpapersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies WallpapersRepository through the module's provideWallpapersRepository method. Nothing is cached here: the
 * component's scoped provider keeps the single instance.
 */
public final class WallpapersDatabaseModule_ProvideWallpapersRepositoryFactory implements Factory<WallpapersRepository> {
  private final WallpapersDatabaseModule module;

  private final Provider<Context> contextProvider;

  /**
   * This provider is resolved on every get(). The module marks the DAO binding singleton, so when
   * wired through it the repository gets the shared DAO.
   */
  private final Provider<WallpapersCategoryDAO> wallpapersCategoryDAOProvider;

  public WallpapersDatabaseModule_ProvideWallpapersRepositoryFactory(WallpapersDatabaseModule module, Provider<Context> contextProvider, Provider<WallpapersCategoryDAO> wallpapersCategoryDAOProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.wallpapersCategoryDAOProvider = wallpapersCategoryDAOProvider;
  }

  @Override
  public WallpapersRepository get() {
    return provideWallpapersRepository(module, contextProvider.get(), wallpapersCategoryDAOProvider.get());
  }

  /**
   * create only records the providers; no context or DAO is requested until get().
   */
  public static WallpapersDatabaseModule_ProvideWallpapersRepositoryFactory create(WallpapersDatabaseModule module, Provider<Context> contextProvider, Provider<WallpapersCategoryDAO> wallpapersCategoryDAOProvider) {
    return new WallpapersDatabaseModule_ProvideWallpapersRepositoryFactory(module, contextProvider, wallpapersCategoryDAOProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null.
   */
  public static WallpapersRepository provideWallpapersRepository(WallpapersDatabaseModule instance, Context context, WallpapersCategoryDAO wallpapersCategoryDAO) {
    return Preconditions.checkNotNullFromProvides(instance.provideWallpapersRepository(context, wallpapersCategoryDAO));
  }
}
