/*
 * Supplies ClassicalMusicRepository objects to Dagger from two providers, one for a Context and
 * one for a ClassicalMusicDAO. The get method takes a value from each provider and passes both to
 * newInstance, which calls the repository constructor. The static create method wraps the two
 * providers in a new factory.
 */
package com.landetor.core.database.classicalmusic.repository;

import android.content.Context;

import com.landetor.core.database.classicalmusic.ClassicalMusicDAO;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClassicalMusicRepository_Factory implements Factory<ClassicalMusicRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<ClassicalMusicDAO> classicalMusicDAOProvider;

  public ClassicalMusicRepository_Factory(Provider<Context> contextProvider,
      Provider<ClassicalMusicDAO> classicalMusicDAOProvider) {
    this.contextProvider = contextProvider;
    this.classicalMusicDAOProvider = classicalMusicDAOProvider;
  }

  @Override
  public ClassicalMusicRepository get() {
    // Both providers are asked again on every call, context first and then the DAO, so whether
    // callers share one instance depends on how those providers are scoped.
    return newInstance(contextProvider.get(), classicalMusicDAOProvider.get());
  }

  public static ClassicalMusicRepository_Factory create(Provider<Context> contextProvider,
      Provider<ClassicalMusicDAO> classicalMusicDAOProvider) {
    return new ClassicalMusicRepository_Factory(contextProvider, classicalMusicDAOProvider);
  }

  public static ClassicalMusicRepository newInstance(Context context,
      ClassicalMusicDAO classicalMusicDAO) {
    return new ClassicalMusicRepository(context, classicalMusicDAO);
  }
}
