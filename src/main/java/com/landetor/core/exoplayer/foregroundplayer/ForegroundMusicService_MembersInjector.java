/*
 * Fills three fields of an existing ForegroundMusicService: a DefaultDataSourceFactory, a
 * SimpleExoPlayer and a MusicSource, each taken from its own provider. The constructor and create
 * only hold the providers. injectMembers resolves them and hands each value to a static setter
 * that writes the field directly, so those fields must stay visible within this package.
 */
package com.landetor.core.exoplayer.foregroundplayer;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ForegroundMusicService_MembersInjector implements MembersInjector<ForegroundMusicService> {
  private final Provider<DefaultDataSourceFactory> dataSourceFactoryProvider;

  private final Provider<SimpleExoPlayer> exoPlayerProvider;

  private final Provider<MusicSource> musicSourceProvider;

  public ForegroundMusicService_MembersInjector(
      Provider<DefaultDataSourceFactory> dataSourceFactoryProvider,
      Provider<SimpleExoPlayer> exoPlayerProvider, Provider<MusicSource> musicSourceProvider) {
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.exoPlayerProvider = exoPlayerProvider;
    this.musicSourceProvider = musicSourceProvider;
  }

  public static MembersInjector<ForegroundMusicService> create(
      Provider<DefaultDataSourceFactory> dataSourceFactoryProvider,
      Provider<SimpleExoPlayer> exoPlayerProvider, Provider<MusicSource> musicSourceProvider) {
    return new ForegroundMusicService_MembersInjector(dataSourceFactoryProvider, exoPlayerProvider, musicSourceProvider);
  }

  @Override
  public void injectMembers(ForegroundMusicService instance) {
    // Fields are set in a fixed order: the data source factory, then the player, then the music
    // source. Each provider is asked once per injectMembers call, so a second call on the same
    // service replaces all three values.
    injectDataSourceFactory(instance, dataSourceFactoryProvider.get());
    injectExoPlayer(instance, exoPlayerProvider.get());
    injectMusicSource(instance, musicSourceProvider.get());
  }

  public static void injectDataSourceFactory(ForegroundMusicService instance,
      DefaultDataSourceFactory dataSourceFactory) {
    instance.dataSourceFactory = dataSourceFactory;
  }

  public static void injectExoPlayer(ForegroundMusicService instance, SimpleExoPlayer exoPlayer) {
    instance.exoPlayer = exoPlayer;
  }

  public static void injectMusicSource(ForegroundMusicService instance,
      MusicSource musicSource) {
    instance.musicSource = musicSource;
  }
}
