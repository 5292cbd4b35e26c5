/*
 * Builds UnitConverterDataProcessor objects from a Context, Utils, a DecryptionHelper, a
 * UnitConverterParser and a UnitConverterRepository. The providers are stored at construction or
 * through create and resolved only inside get. Their values go to newInstance, which runs the
 * processor's constructor. newInstance can also be used on its own when the five values are
 * already at hand.
 */
package com.landetor.core.network;

import android.content.Context;

import com.landetor.core.database.unitconverter.repository.UnitConverterRepository;
import com.landetor.core.decryption.DecryptionHelper;
import com.landetor.core.network.parser.unitconverter.UnitConverterParser;
import com.landetor.core.utils.Utils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UnitConverterDataProcessor_Factory implements Factory<UnitConverterDataProcessor> {
  private final Provider<Context> contextProvider;

  private final Provider<Utils> utilsProvider;

  private final Provider<DecryptionHelper> decryptionHelperProvider;

  private final Provider<UnitConverterParser> unitConverterParserProvider;

  private final Provider<UnitConverterRepository> unitConverterRepositoryProvider;

  public UnitConverterDataProcessor_Factory(Provider<Context> contextProvider,
      Provider<Utils> utilsProvider, Provider<DecryptionHelper> decryptionHelperProvider,
      Provider<UnitConverterParser> unitConverterParserProvider,
      Provider<UnitConverterRepository> unitConverterRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.utilsProvider = utilsProvider;
    this.decryptionHelperProvider = decryptionHelperProvider;
    this.unitConverterParserProvider = unitConverterParserProvider;
    this.unitConverterRepositoryProvider = unitConverterRepositoryProvider;
  }

  @Override
  public UnitConverterDataProcessor get() {
    // All five providers are queried on every call, in the order the constructor takes them, and
    // each call yields a new processor because this factory holds no cached instance.
    return newInstance(contextProvider.get(), utilsProvider.get(), decryptionHelperProvider.get(), unitConverterParserProvider.get(), unitConverterRepositoryProvider.get());
  }

  public static UnitConverterDataProcessor_Factory create(Provider<Context> contextProvider,
      Provider<Utils> utilsProvider, Provider<DecryptionHelper> decryptionHelperProvider,
      Provider<UnitConverterParser> unitConverterParserProvider,
      Provider<UnitConverterRepository> unitConverterRepositoryProvider) {
    return new UnitConverterDataProcessor_Factory(contextProvider, utilsProvider, decryptionHelperProvider, unitConverterParserProvider, unitConverterRepositoryProvider);
  }

  public static UnitConverterDataProcessor newInstance(Context context, Utils utils,
      DecryptionHelper decryptionHelper, UnitConverterParser unitConverterParser,
      UnitConverterRepository unitConverterRepository) {
    // No null checks happen here, so a provider or caller that yields null passes it unchanged
    // into the processor's constructor.
    return new UnitConverterDataProcessor(context, utils, decryptionHelper, unitConverterParser, unitConverterRepository);
  }
}
