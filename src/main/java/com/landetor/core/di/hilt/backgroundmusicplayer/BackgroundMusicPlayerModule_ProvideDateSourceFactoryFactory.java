/*
 * Wraps the module's data source factory method as a Factory. get() resolves a Context and calls
 * the static helper, which invokes the module and throws if it returns null.
 */
package com.landetor.core.di.hilt.backgroundmusicplayer;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BackgroundMusicPlayerModule_ProvideDateSourceFactoryFactory implements Factory<DefaultDataSourceFactory> {
  private final BackgroundMusicPlayerModule module;

  private final Provider<Context> contextProvider;

  public BackgroundMusicPlayerModule_ProvideDateSourceFactoryFactory(
      BackgroundMusicPlayerModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultDataSourceFactory get() {
    // The Context is fetched on every call, so the module sees whatever context binding is
    // current.
    return provideDateSourceFactory(module, contextProvider.get());
  }

  public static BackgroundMusicPlayerModule_ProvideDateSourceFactoryFactory create(
      BackgroundMusicPlayerModule module, Provider<Context> contextProvider) {
    return new BackgroundMusicPlayerModule_ProvideDateSourceFactoryFactory(module, contextProvider);
  }

  public static DefaultDataSourceFactory provideDateSourceFactory(
      BackgroundMusicPlayerModule instance, Context context) {
    // A null result from the module becomes a NullPointerException here rather than reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideDateSourceFactory(context));
  }
}
