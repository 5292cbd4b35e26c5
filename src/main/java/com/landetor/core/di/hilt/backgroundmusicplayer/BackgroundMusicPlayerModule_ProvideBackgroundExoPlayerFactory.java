/*
 * Adapts the module's background ExoPlayer method into a Factory. get() resolves a Context and
 * AudioAttributes from their providers and passes them, with the module instance, to the static
 * helper. The helper calls the module and rejects a null result. The module object is held
 * directly, not through a provider, so every call goes to that same instance.
 */
package com.landetor.core.di.hilt.backgroundmusicplayer;

import android.content.Context;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BackgroundMusicPlayerModule_ProvideBackgroundExoPlayerFactory implements Factory<SimpleExoPlayer> {
  private final BackgroundMusicPlayerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AudioAttributes> audioAttributesProvider;

  public BackgroundMusicPlayerModule_ProvideBackgroundExoPlayerFactory(
      BackgroundMusicPlayerModule module, Provider<Context> contextProvider,
      Provider<AudioAttributes> audioAttributesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.audioAttributesProvider = audioAttributesProvider;
  }

  @Override
  public SimpleExoPlayer get() {
    // Each call asks the module again; whether this yields a fresh player or a shared one depends
    // on the module's method.
    return provideBackgroundExoPlayer(module, contextProvider.get(), audioAttributesProvider.get());
  }

  public static BackgroundMusicPlayerModule_ProvideBackgroundExoPlayerFactory create(
      BackgroundMusicPlayerModule module, Provider<Context> contextProvider,
      Provider<AudioAttributes> audioAttributesProvider) {
    return new BackgroundMusicPlayerModule_ProvideBackgroundExoPlayerFactory(module, contextProvider, audioAttributesProvider);
  }

  public static SimpleExoPlayer provideBackgroundExoPlayer(BackgroundMusicPlayerModule instance,
      Context context, AudioAttributes audioAttributes) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, because
    // this binding is not declared nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideBackgroundExoPlayer(context, audioAttributes));
  }
}
