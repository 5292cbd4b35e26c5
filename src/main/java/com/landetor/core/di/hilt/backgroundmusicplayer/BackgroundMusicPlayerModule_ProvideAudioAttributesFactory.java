package com.landetor.core.di.hilt.backgroundmusicplayer;

import com.google.android.exoplayer2.audio.AudioAttributes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The attributes take no dependencies; each get() asks the module for a new instance, and the
 * binding's scope decides whether it is shared.
 */
public final class BackgroundMusicPlayerModule_ProvideAudioAttributesFactory implements Factory<AudioAttributes> {
  private final BackgroundMusicPlayerModule module;

  public BackgroundMusicPlayerModule_ProvideAudioAttributesFactory(
      BackgroundMusicPlayerModule module) {
    this.module = module;
  }

  @Override
  public AudioAttributes get() {
    return provideAudioAttributes(module);
  }

  public static BackgroundMusicPlayerModule_ProvideAudioAttributesFactory create(
      BackgroundMusicPlayerModule module) {
    return new BackgroundMusicPlayerModule_ProvideAudioAttributesFactory(module);
  }

  public static AudioAttributes provideAudioAttributes(BackgroundMusicPlayerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAudioAttributes());
  }
}
