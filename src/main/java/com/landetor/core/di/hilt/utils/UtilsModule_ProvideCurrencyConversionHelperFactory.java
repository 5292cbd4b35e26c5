/*
 * Gives the component a Factory for CurrencyConversionHelper. get() reads the application context
 * from its provider, and the static helper calls the module's provideCurrencyConversionHelper,
 * which constructs a new helper on every call.
 */
package com.landetor.core.di.hilt.utils;

import android.content.Context;

import com.currencyconv.currencyconverter.CurrencyConversionHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UtilsModule_ProvideCurrencyConversionHelperFactory implements Factory<CurrencyConversionHelper> {
  private final UtilsModule module;

  private final Provider<Context> contextProvider;

  public UtilsModule_ProvideCurrencyConversionHelperFactory(UtilsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CurrencyConversionHelper get() {
    return provideCurrencyConversionHelper(module, contextProvider.get());
  }

  public static UtilsModule_ProvideCurrencyConversionHelperFactory create(UtilsModule module,
      Provider<Context> contextProvider) {
    return new UtilsModule_ProvideCurrencyConversionHelperFactory(module, contextProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException on a null, though the module's
   * constructor call cannot yield one.
   */
  public static CurrencyConversionHelper provideCurrencyConversionHelper(UtilsModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideCurrencyConversionHelper(context));
  }
}
