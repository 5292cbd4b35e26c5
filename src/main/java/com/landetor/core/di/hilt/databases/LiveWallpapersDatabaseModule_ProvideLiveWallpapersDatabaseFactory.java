/*
 * A Dagger factory for LiveWallpaperDatabase. get() takes a Context from its provider and runs the
 * module's Room builder through the static helper, which rejects null. The factory stores no
 * database, so it returns a new one on each call.
 */
package com.landetor.core.di.hilt.databases;

import android.content.Context;
import com.landetor.core.database.livewallpapers.LiveWallpaperDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies LiveWallpaperDatabase through the module's provideLiveWallpapersDatabase method. Nothing is cached here: the
 * component's scoped provider keeps the single instance.
 */
public final class LiveWallpapersDatabaseModule_ProvideLiveWallpapersDatabaseFactory implements Factory<LiveWallpaperDatabase> {
  private final LiveWallpapersDatabaseModule module;

  /**
   * The context is consulted lazily inside get(), and the factory never touches it at
   * construction.
   */
  private final Provider<Context> contextProvider;

  public LiveWallpapersDatabaseModule_ProvideLiveWallpapersDatabaseFactory(LiveWallpapersDatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LiveWallpaperDatabase get() {
    return provideLiveWallpapersDatabase(module, contextProvider.get());
  }

  public static LiveWallpapersDatabaseModule_ProvideLiveWallpapersDatabaseFactory create(LiveWallpapersDatabaseModule module, Provider<Context> contextProvider) {
    return new LiveWallpapersDatabaseModule_ProvideLiveWallpapersDatabaseFactory(module, contextProvider);
  }

  /**
   * This method is static, so the module method can be called with an explicit context without
   * going through the provider.
   */
  public static LiveWallpaperDatabase provideLiveWallpapersDatabase(LiveWallpapersDatabaseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLiveWallpapersDatabase(context));
  }
}
