/*
 * A Dagger factory for LiveWallpaperRepository. get() resolves the context and then the DAO from
 * their providers. The static helper then passes both to provideLiveWallpapersRepository on the
 * module and rejects a null result. If the DAO provider is
 * LiveWallpapersDatabaseModule_ProvideLiveWallpaperCategoryDaoFactory, its get() first resolves a
 * database.
 */
package com.landetor.core.di.hilt.databases;

import android.content.Context;
import com.landetor.core.database.livewallpapers.LiveWallpaperDAO;
import com.landetor.core.database.livewallpapers.repository.LiveWallpaperRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies LiveWallpaperRepository through the module's provideLiveWallpapersRepository method. Nothing is cached here: the
 * component's scoped provider keeps the single instance.
 */
public final class LiveWallpapersDatabaseModule_ProvideLiveWallpapersRepositoryFactory implements Factory<LiveWallpaperRepository> {
  private final LiveWallpapersDatabaseModule module;

  private final Provider<Context> contextProvider;

  /**
   * Both providers are held rather than resolved, so any cost or failure in building the
   * dependencies appears only when get() runs.
   */
  private final Provider<LiveWallpaperDAO> liveWallpaperDAOProvider;

  public LiveWallpapersDatabaseModule_ProvideLiveWallpapersRepositoryFactory(LiveWallpapersDatabaseModule module, Provider<Context> contextProvider, Provider<LiveWallpaperDAO> liveWallpaperDAOProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.liveWallpaperDAOProvider = liveWallpaperDAOProvider;
  }

  @Override
  public LiveWallpaperRepository get() {
    // The arguments follow the module method's order. Left-to-right evaluation calls
    // contextProvider before liveWallpaperDAOProvider.
    return provideLiveWallpapersRepository(module, contextProvider.get(), liveWallpaperDAOProvider.get());
  }

  public static LiveWallpapersDatabaseModule_ProvideLiveWallpapersRepositoryFactory create(LiveWallpapersDatabaseModule module, Provider<Context> contextProvider, Provider<LiveWallpaperDAO> liveWallpaperDAOProvider) {
    return new LiveWallpapersDatabaseModule_ProvideLiveWallpapersRepositoryFactory(module, contextProvider, liveWallpaperDAOProvider);
  }

  /**
   * A null repository from the module throws NullPointerException here rather than reaching an
   * injection site.
   */
  public static LiveWallpaperRepository provideLiveWallpapersRepository(LiveWallpapersDatabaseModule instance, Context context, LiveWallpaperDAO liveWallpaperDAO) {
    return Preconditions.checkNotNullFromProvides(instance.provideLiveWallpapersRepository(context, liveWallpaperDAO));
  }
}
