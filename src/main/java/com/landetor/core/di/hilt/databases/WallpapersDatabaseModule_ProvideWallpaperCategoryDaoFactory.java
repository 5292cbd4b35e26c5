/*
 * Gives the component a Factory for WallpapersCategoryDAO. get() takes a WallpapersDatabase from
 * its provider, and the static helper passes it to the module's provideWallpaperCategoryDao. That
 * method returns the database's getWallpapersCategoryDao(), and a null result is refused.
 */
package com.landetor.core.di.hilt.databases;

import com.landetor.core.database.wallpapers.WallpapersCategoryDAO;
import com.landetor.core.database.wallpapers.WallpapersDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies WallpapersCategoryDAO through the module's provideWallpaperCategoryDao method. Nothing is cached here: the
 * component's scoped provider keeps the single instance.
 */
public final class WallpapersDatabaseModule_ProvideWallpaperCategoryDaoFactory implements Factory<WallpapersCategoryDAO> {
  private final WallpapersDatabaseModule module;

  private final Provider<WallpapersDatabase> wallpapersDatabaseProvider;

  public WallpapersDatabaseModule_ProvideWallpaperCategoryDaoFactory(WallpapersDatabaseModule module, Provider<WallpapersDatabase> wallpapersDatabaseProvider) {
    this.module = module;
    this.wallpapersDatabaseProvider = wallpapersDatabaseProvider;
  }

  @Override
  public WallpapersCategoryDAO get() {
    return provideWallpaperCategoryDao(module, wallpapersDatabaseProvider.get());
  }

  /**
   * create stores its arguments only; the database is first requested on get().
   */
  public static WallpapersDatabaseModule_ProvideWallpaperCategoryDaoFactory create(WallpapersDatabaseModule module, Provider<WallpapersDatabase> wallpapersDatabaseProvider) {
    return new WallpapersDatabaseModule_ProvideWallpaperCategoryDaoFactory(module, wallpapersDatabaseProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null.
   */
  public static WallpapersCategoryDAO provideWallpaperCategoryDao(WallpapersDatabaseModule instance, WallpapersDatabase wallpapersDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideWallpaperCategoryDao(wallpapersDatabase));
  }
}
