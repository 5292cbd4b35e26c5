/*
 * A Dagger factory for ClassicalMusicDatabase. On every call, get() pulls a Context and calls the
 * module's provideClassicalMusicDatabase through the static helper. The factory keeps no result,
 * so repeated get() calls return whatever the module builds each time.
 */
package com.landetor.core.di.hilt.databases;

import android.content.Context;
import com.landetor.core.database.classicalmusic.ClassicalMusicDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies ClassicalMusicDatabase through the module's provideClassicalMusicDatabase method. Nothing is cached here: the
 * component's scoped provider keeps the single instance.
 */
public final class ClassicalMusicDatabaseModule_ProvideClassicalMusicDatabaseFactory implements Factory<ClassicalMusicDatabase> {
  private final ClassicalMusicDatabaseModule module;

  /**
   * The context is resolved on each get() and never at construction.
   */
  private final Provider<Context> contextProvider;

  public ClassicalMusicDatabaseModule_ProvideClassicalMusicDatabaseFactory(ClassicalMusicDatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ClassicalMusicDatabase get() {
    return provideClassicalMusicDatabase(module, contextProvider.get());
  }

  public static ClassicalMusicDatabaseModule_ProvideClassicalMusicDatabaseFactory create(ClassicalMusicDatabaseModule module, Provider<Context> contextProvider) {
    return new ClassicalMusicDatabaseModule_ProvideClassicalMusicDatabaseFactory(module, contextProvider);
  }

  /**
   * A null from the module becomes a NullPointerException here rather than later at the point of
   * injection.
   */
  public static ClassicalMusicDatabase provideClassicalMusicDatabase(ClassicalMusicDatabaseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideClassicalMusicDatabase(context));
  }
}
