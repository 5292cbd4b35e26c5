/*
 * Builds ClassicalMusicParser objects for dependency injection: each get() asks the stored
 * provider for a Context and passes it to newInstance, which constructs a new parser every time.
 */
package com.landetor.core.network.parser.classicalmusic;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClassicalMusicParser_Factory implements Factory<ClassicalMusicParser> {
  private final Provider<Context> contextProvider;

  public ClassicalMusicParser_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ClassicalMusicParser get() {
    return newInstance(contextProvider.get());
  }

  public static ClassicalMusicParser_Factory create(Provider<Context> contextProvider) {
    return new ClassicalMusicParser_Factory(contextProvider);
  }

  /**
   * Takes a Context that has already been resolved, so a caller can build a parser without going
   * through a provider.
   */
  public static ClassicalMusicParser newInstance(Context context) {
    return new ClassicalMusicParser(context);
  }
}
