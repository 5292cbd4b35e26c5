/*
 * Builds StickersDataProcessor objects for dependency injection from five providers. The
 * constructor and create() only store the providers, and nothing is resolved until get() runs.
 * get() then fetches a Context, Utils, DecryptionHelper, StickersParser and StickersRepository and
 * hands them to newInstance. newInstance constructs a new processor on every call.
 */
package com.landetor.core.network.parser.stickers;

import android.content.Context;

import com.landetor.core.database.stickers.repository.StickersRepository;
import com.landetor.core.decryption.DecryptionHelper;
import com.landetor.core.utils.Utils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StickersDataProcessor_Factory implements Factory<StickersDataProcessor> {
  private final Provider<Context> contextProvider;

  private final Provider<Utils> utilsProvider;

  private final Provider<DecryptionHelper> decryptionHelperProvider;

  private final Provider<StickersParser> stickersParserProvider;

  private final Provider<StickersRepository> stickersRepositoryProvider;

  public StickersDataProcessor_Factory(Provider<Context> contextProvider,
      Provider<Utils> utilsProvider, Provider<DecryptionHelper> decryptionHelperProvider,
      Provider<StickersParser> stickersParserProvider,
      Provider<StickersRepository> stickersRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.utilsProvider = utilsProvider;
    this.decryptionHelperProvider = decryptionHelperProvider;
    this.stickersParserProvider = stickersParserProvider;
    this.stickersRepositoryProvider = stickersRepositoryProvider;
  }

  @Override
  public StickersDataProcessor get() {
    // Java evaluates the arguments left to right, so the providers are queried in parameter order.
    // An exception from one provider stops the later ones from being called.
    return newInstance(contextProvider.get(), utilsProvider.get(), decryptionHelperProvider.get(), stickersParserProvider.get(), stickersRepositoryProvider.get());
  }

  /**
   * Does the same as the constructor. The providers must stay in this order because get() forwards
   * their results by position to newInstance.
   */
  public static StickersDataProcessor_Factory create(Provider<Context> contextProvider,
      Provider<Utils> utilsProvider, Provider<DecryptionHelper> decryptionHelperProvider,
      Provider<StickersParser> stickersParserProvider,
      Provider<StickersRepository> stickersRepositoryProvider) {
    return new StickersDataProcessor_Factory(contextProvider, utilsProvider, decryptionHelperProvider, stickersParserProvider, stickersRepositoryProvider);
  }

  /**
   * Forwards dependencies that are already resolved, in the same order, to the
   * StickersDataProcessor constructor.
   */
  public static StickersDataProcessor newInstance(Context context, Utils utils,
      DecryptionHelper decryptionHelper, StickersParser stickersParser,
      StickersRepository stickersRepository) {
    return new StickersDataProcessor(context, utils, decryptionHelper, stickersParser, stickersRepository);
  }
}
