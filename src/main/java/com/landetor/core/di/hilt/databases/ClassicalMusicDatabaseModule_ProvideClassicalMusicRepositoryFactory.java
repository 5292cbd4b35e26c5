/*
 * A Dagger factory for ClassicalMusicRepository. get() resolves a Context and then a
 * ClassicalMusicDAO. The static helper hands both to the module's provideClassicalMusicRepository
 * and fails on a null result.
 */
package com.landetor.core.di.hilt.databases;

import android.content.Context;
import com.landetor.core.database.classicalmusic.ClassicalMusicDAO;
import com.landetor.core.database.classicalmusic.repository.ClassicalMusicRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies ClassicalMusicRepository through the module's provideClassicalMusicRepository method. Nothing is cached here: the
 * component's scoped provider keeps the single instance.
 */
public final class ClassicalMusicDatabaseModule_ProvideClassicalMusicRepositoryFactory implements Factory<ClassicalMusicRepository> {
  private final ClassicalMusicDatabaseModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the DAO argument that the module method receives as songsDao, and it is consulted on
   * each get().
   */
  private final Provider<ClassicalMusicDAO> songsDaoProvider;

  public ClassicalMusicDatabaseModule_ProvideClassicalMusicRepositoryFactory(ClassicalMusicDatabaseModule module, Provider<Context> contextProvider, Provider<ClassicalMusicDAO> songsDaoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.songsDaoProvider = songsDaoProvider;
  }

  @Override
  public ClassicalMusicRepository get() {
    // The argument order matches the module method's parameters, context then DAO. Java evaluates
    // them left to right, so the context provider runs first.
    return provideClassicalMusicRepository(module, contextProvider.get(), songsDaoProvider.get());
  }

  public static ClassicalMusicDatabaseModule_ProvideClassicalMusicRepositoryFactory create(ClassicalMusicDatabaseModule module, Provider<Context> contextProvider, Provider<ClassicalMusicDAO> songsDaoProvider) {
    return new ClassicalMusicDatabaseModule_ProvideClassicalMusicRepositoryFactory(module, contextProvider, songsDaoProvider);
  }

  /**
   * This method can be called without a factory instance, for example with a context and a DAO
   * already in hand. It throws NullPointerException if the module returns null.
   */
  public static ClassicalMusicRepository provideClassicalMusicRepository(ClassicalMusicDatabaseModule instance, Context context, ClassicalMusicDAO songsDao) {
    return Preconditions.checkNotNullFromProvides(instance.provideClassicalMusicRepository(context, songsDao));
  }
}
