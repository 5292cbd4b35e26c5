/*
 * A Dagger factory for LiveWallpaperDAO. get() fetches a LiveWallpaperDatabase from its provider,
 * and the static helper calls the module's provideLiveWallpaperCategoryDao with it. Each DAO
 * therefore comes from whichever database that provider yields.
 */
package com.landetor.core.di.hilt.databases;

import com.landetor.core.database.livewallpapers.LiveWallpaperDAO;
import com.landetor.core.database.livewallpapers.LiveWallpaperDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies LiveWallpaperDAO through the module's provideLiveWallpaperCategoryDao method. Nothing is cached here: the
 * component's scoped provider keeps the single instance.
 */
public final class LiveWallpapersDatabaseModule_ProvideLiveWallpaperCategoryDaoFactory implements Factory<LiveWallpaperDAO> {
  private final LiveWallpapersDatabaseModule module;

  /**
   * This provider is requested once per get(). If it returns a shared database, every DAO this
   * factory produces works on that same database.
   */
  private final Provider<LiveWallpaperDatabase> liveWallpaperDatabaseProvider;

  /**
   * Both references are stored unchecked, so a null module or provider surfaces as a
   * NullPointerException on the first get().
   */
  public LiveWallpapersDatabaseModule_ProvideLiveWallpaperCategoryDaoFactory(LiveWallpapersDatabaseModule module, Provider<LiveWallpaperDatabase> liveWallpaperDatabaseProvider) {
    this.module = module;
    this.liveWallpaperDatabaseProvider = liveWallpaperDatabaseProvider;
  }

  @Override
  public LiveWallpaperDAO get() {
    return provideLiveWallpaperCategoryDao(module, liveWallpaperDatabaseProvider.get());
  }

  public static LiveWallpapersDatabaseModule_ProvideLiveWallpaperCategoryDaoFactory create(LiveWallpapersDatabaseModule module, Provider<LiveWallpaperDatabase> liveWallpaperDatabaseProvider) {
    return new LiveWallpapersDatabaseModule_ProvideLiveWallpaperCategoryDaoFactory(module, liveWallpaperDatabaseProvider);
  }

  /**
   * Wraps the module call in checkNotNullFromProvides, which turns a null DAO into an immediate
   * NullPointerException.
   */
  public static LiveWallpaperDAO provideLiveWallpaperCategoryDao(LiveWallpapersDatabaseModule instance, LiveWallpaperDatabase liveWallpaperDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideLiveWallpaperCategoryDao(liveWallpaperDatabase));
  }
}
