/*
 * Gives the component a Factory for the SimpleExoPlayer from the module's provideExoPlayer. get()
 * reads the context from its provider, and the static helper asks the module for a player,
 * refusing null. A second factory in this package supplies the same type. Two SimpleExoPlayer
 * bindings can only coexist in one component if a qualifier tells them apart.
 */
package com.landetor.core.di.hilt.musicplayer;

import android.content.Context;

import com.google.android.exoplayer2.SimpleExoPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Each get() builds a new player through the module; whether one player is shared depends on the
 * scope placed on this binding.
 */
public final class ExoPlayerModule_ProvideExoPlayerFactory implements Factory<SimpleExoPlayer> {
  private final ExoPlayerModule module;

  private final Provider<Context> contextProvider;

  public ExoPlayerModule_ProvideExoPlayerFactory(ExoPlayerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SimpleExoPlayer get() {
    return provideExoPlayer(module, contextProvider.get());
  }

  public static ExoPlayerModule_ProvideExoPlayerFactory create(ExoPlayerModule module,
      Provider<Context> contextProvider) {
    // create stores arguments only; no player is built here.
    return new ExoPlayerModule_ProvideExoPlayerFactory(module, contextProvider);
  }

  /**
   * A null player from the module throws NullPointerException via checkNotNullFromProvides.
   */
  public static SimpleExoPlayer provideExoPlayer(ExoPlayerModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideExoPlayer(context));
  }
}
