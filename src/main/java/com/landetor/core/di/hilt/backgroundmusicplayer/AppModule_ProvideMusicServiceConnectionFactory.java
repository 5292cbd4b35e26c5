/*
 * A Dagger factory for the MusicServiceConnection binding. On each call, get() takes a Context
 * from its provider and passes it to the static helper. Because the module constructs a new
 * connection on every call, reuse depends on how the binding is scoped.
 */
package com.landetor.core.di.hilt.backgroundmusicplayer;

import android.content.Context;

import com.landetor.core.exoplayer.foregroundplayer.MusicServiceConnection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * AppModule is a Kotlin object, so no module instance is held or passed: the provider method is
 * called on AppModule.INSTANCE.
 */
public final class AppModule_ProvideMusicServiceConnectionFactory implements Factory<MusicServiceConnection> {
  /**
   * This is the only dependency, and it is resolved inside get() rather than at construction.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideMusicServiceConnectionFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MusicServiceConnection get() {
    return provideMusicServiceConnection(contextProvider.get());
  }

  public static AppModule_ProvideMusicServiceConnectionFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideMusicServiceConnectionFactory(contextProvider);
  }

  /**
   * This static entry works without a factory instance. checkNotNullFromProvides throws
   * NullPointerException if the module returns null.
   */
  public static MusicServiceConnection provideMusicServiceConnection(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMusicServiceConnection(context));
  }
}
