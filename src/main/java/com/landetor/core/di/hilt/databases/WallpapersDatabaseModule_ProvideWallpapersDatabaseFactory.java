/*
 * Gives the component a Factory for WallpapersDatabase. get() reads the context from its provider,
 * and the static helper calls the module's provideWallpapersDatabase. That method builds a Room
 * database in the file wallpapers_db with destructive fallback.
 */
package com.landetor.core.di.hilt.databases;

import android.content.Context;
import com.landetor.core.database.wallpapers.WallpapersDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies WallpapersDatabase through the module's provideWallpapersDatabase method. Nothing is cached here: the
 * component's scoped provider keeps the single instance.
 */
public final class WallpapersDatabaseModule_ProvideWallpapersDatabaseFactory implements Factory<WallpapersDatabase> {
  private final WallpapersDatabaseModule module;

  private final Provider<Context> contextProvider;

  public WallpapersDatabaseModule_ProvideWallpapersDatabaseFactory(WallpapersDatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WallpapersDatabase get() {
    // Each call runs Room's builder in the module again, so a direct second call yields a second
    // database object on the same file.
    return provideWallpapersDatabase(module, contextProvider.get());
  }

  public static WallpapersDatabaseModule_ProvideWallpapersDatabaseFactory create(WallpapersDatabaseModule module, Provider<Context> contextProvider) {
    return new WallpapersDatabaseModule_ProvideWallpapersDatabaseFactory(module, contextProvider);
  }

  /**
   * A null from the module ends in a NullPointerException from checkNotNullFromProvides.
   */
  public static WallpapersDatabase provideWallpapersDatabase(WallpapersDatabaseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideWallpapersDatabase(context));
  }
}
