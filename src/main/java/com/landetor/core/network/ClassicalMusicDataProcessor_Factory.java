/*
 * Builds ClassicalMusicDataProcessor objects from five dependencies: a Context, Utils, a
 * DecryptionHelper, a ClassicalMusicParser and a ClassicalMusicRepository. The constructor and
 * create only store the providers. get resolves them and passes the values to newInstance, which
 * calls the processor's constructor. Callers that already hold the five dependencies can call
 * newInstance directly and skip the providers.
 */
package com.landetor.core.network;

import android.content.Context;

import com.landetor.core.database.classicalmusic.repository.ClassicalMusicRepository;
import com.landetor.core.decryption.DecryptionHelper;
import com.landetor.core.network.parser.classicalmusic.ClassicalMusicParser;
import com.landetor.core.utils.Utils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClassicalMusicDataProcessor_Factory implements Factory<ClassicalMusicDataProcessor> {
  private final Provider<Context> contextProvider;

  private final Provider<Utils> utilsProvider;

  private final Provider<DecryptionHelper> decryptionHelperProvider;

  private final Provider<ClassicalMusicParser> classicalMusicParserProvider;

  private final Provider<ClassicalMusicRepository> classicalMusicRepositoryProvider;

  public ClassicalMusicDataProcessor_Factory(Provider<Context> contextProvider,
      Provider<Utils> utilsProvider, Provider<DecryptionHelper> decryptionHelperProvider,
      Provider<ClassicalMusicParser> classicalMusicParserProvider,
      Provider<ClassicalMusicRepository> classicalMusicRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.utilsProvider = utilsProvider;
    this.decryptionHelperProvider = decryptionHelperProvider;
    this.classicalMusicParserProvider = classicalMusicParserProvider;
    this.classicalMusicRepositoryProvider = classicalMusicRepositoryProvider;
  }

  @Override
  public ClassicalMusicDataProcessor get() {
    // Each call asks all five providers in constructor-argument order and builds a fresh processor
    // through newInstance. This factory keeps no instance between calls, so any sharing has to
    // come from whatever wraps it.
    return newInstance(contextProvider.get(), utilsProvider.get(), decryptionHelperProvider.get(), classicalMusicParserProvider.get(), classicalMusicRepositoryProvider.get());
  }

  public static ClassicalMusicDataProcessor_Factory create(Provider<Context> contextProvider,
      Provider<Utils> utilsProvider, Provider<DecryptionHelper> decryptionHelperProvider,
      Provider<ClassicalMusicParser> classicalMusicParserProvider,
      Provider<ClassicalMusicRepository> classicalMusicRepositoryProvider) {
    return new ClassicalMusicDataProcessor_Factory(contextProvider, utilsProvider, decryptionHelperProvider, classicalMusicParserProvider, classicalMusicRepositoryProvider);
  }

  public static ClassicalMusicDataProcessor newInstance(Context context, Utils utils,
      DecryptionHelper decryptionHelper, ClassicalMusicParser classicalMusicParser,
      ClassicalMusicRepository classicalMusicRepository) {
    // This always constructs a new processor. Nothing here checks the arguments for null, so a
    // null dependency goes straight into the constructor.
    return new ClassicalMusicDataProcessor(context, utils, decryptionHelper, classicalMusicParser, classicalMusicRepository);
  }
}
