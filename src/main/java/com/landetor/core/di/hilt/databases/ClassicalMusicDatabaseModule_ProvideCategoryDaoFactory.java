/*
 * A Dagger factory for ClassicalMusicDAO. get() obtains a ClassicalMusicDatabase from its provider
 * and passes it, with the module, to the static helper. The helper calls provideCategoryDao and
 * rejects a null result.
 */
package com.landetor.core.di.hilt.databases;

import com.landetor.core.database.classicalmusic.ClassicalMusicDAO;
import com.landetor.core.database.classicalmusic.ClassicalMusicDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies ClassicalMusicDAO through the module's provideCategoryDao method. Nothing is cached here: the
 * component's scoped provider keeps the single instance.
 */
public final class ClassicalMusicDatabaseModule_ProvideCategoryDaoFactory implements Factory<ClassicalMusicDAO> {
  private final ClassicalMusicDatabaseModule module;

  /**
   * The provider is held unresolved, and the database is requested only when get() runs, once per
   * call.
   */
  private final Provider<ClassicalMusicDatabase> classicalMusicDatabaseProvider;

  /**
   * Both arguments are stored as given without a null check, so a null module or provider fails
   * only when get() is called.
   */
  public ClassicalMusicDatabaseModule_ProvideCategoryDaoFactory(ClassicalMusicDatabaseModule module, Provider<ClassicalMusicDatabase> classicalMusicDatabaseProvider) {
    this.module = module;
    this.classicalMusicDatabaseProvider = classicalMusicDatabaseProvider;
  }

  @Override
  public ClassicalMusicDAO get() {
    return provideCategoryDao(module, classicalMusicDatabaseProvider.get());
  }

  public static ClassicalMusicDatabaseModule_ProvideCategoryDaoFactory create(ClassicalMusicDatabaseModule module, Provider<ClassicalMusicDatabase> classicalMusicDatabaseProvider) {
    return new ClassicalMusicDatabaseModule_ProvideCategoryDaoFactory(module, classicalMusicDatabaseProvider);
  }

  /**
   * Throws NullPointerException when the module returns null instead of a DAO.
   */
  public static ClassicalMusicDAO provideCategoryDao(ClassicalMusicDatabaseModule instance, ClassicalMusicDatabase classicalMusicDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideCategoryDao(classicalMusicDatabase));
  }
}
