/*
 * Builds UnitConverterParser objects for dependency injection: each get() asks the stored provider
 * for a Context and passes it to newInstance, which constructs a new parser every time.
 */
package com.landetor.core.network.parser.unitconverter;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UnitConverterParser_Factory implements Factory<UnitConverterParser> {
  private final Provider<Context> contextProvider;

  public UnitConverterParser_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UnitConverterParser get() {
    return newInstance(contextProvider.get());
  }

  public static UnitConverterParser_Factory create(Provider<Context> contextProvider) {
    return new UnitConverterParser_Factory(contextProvider);
  }

  /**
   * Takes a Context that has already been resolved, so a caller can build a parser without going
   * through a provider.
   */
  public static UnitConverterParser newInstance(Context context) {
    return new UnitConverterParser(context);
  }
}
