/*
 * Turns the module's music source method into an injectable Factory. get() resolves a Context and
 * a ClassicalMusicRepository from their providers and hands them, with the held module, to the
 * static helper. The helper forwards them to the module and rejects a null result. create and the
 * constructor only store their arguments; nothing is resolved until get() runs.
 */
package com.landetor.core.di.hilt.backgroundmusicplayer;

import android.content.Context;

import com.landetor.core.database.classicalmusic.repository.ClassicalMusicRepository;
import com.landetor.core.exoplayer.foregroundplayer.MusicSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BackgroundMusicPlayerModule_ProvideMusicSourceFactory implements Factory<MusicSource> {
  private final BackgroundMusicPlayerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ClassicalMusicRepository> classicalMusicRepositoryProvider;

  public BackgroundMusicPlayerModule_ProvideMusicSourceFactory(BackgroundMusicPlayerModule module,
      Provider<Context> contextProvider,
      Provider<ClassicalMusicRepository> classicalMusicRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.classicalMusicRepositoryProvider = classicalMusicRepositoryProvider;
  }

  @Override
  public MusicSource get() {
    // The repository provider is resolved on each call, so every MusicSource receives whatever
    // repository that provider returns at that moment.
    return provideMusicSource(module, contextProvider.get(), classicalMusicRepositoryProvider.get());
  }

  public static BackgroundMusicPlayerModule_ProvideMusicSourceFactory create(
      BackgroundMusicPlayerModule module, Provider<Context> contextProvider,
      Provider<ClassicalMusicRepository> classicalMusicRepositoryProvider) {
    return new BackgroundMusicPlayerModule_ProvideMusicSourceFactory(module, contextProvider, classicalMusicRepositoryProvider);
  }

  public static MusicSource provideMusicSource(BackgroundMusicPlayerModule instance, Context context,
      ClassicalMusicRepository classicalMusicRepository) {
    // Throws NullPointerException if the module returns null, so callers never receive a null
    // MusicSource.
    return Preconditions.checkNotNullFromProvides(instance.provideMusicSource(context, classicalMusicRepository));
  }
}
