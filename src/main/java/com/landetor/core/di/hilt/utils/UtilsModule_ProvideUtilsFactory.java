/*
 * Builds a Utils object by pulling a SharedPrefsManager, a Context and an AppEventsHelper from
 * their providers and passing them to UtilsModule.provideUtils, which must not return null. The
 * constructor and create only store the module and the providers, and nothing is resolved until
 * get runs.
 */
package com.landetor.core.di.hilt.utils;

import android.content.Context;

import com.landetor.core.events.AppEventsHelper;
import com.landetor.core.sharedprefs.SharedPrefsManager;
import com.landetor.core.utils.Utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UtilsModule_ProvideUtilsFactory implements Factory<Utils> {
  private final UtilsModule module;

  private final Provider<SharedPrefsManager> sharedPrefsManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AppEventsHelper> appEventsHelperProvider;

  public UtilsModule_ProvideUtilsFactory(UtilsModule module,
      Provider<SharedPrefsManager> sharedPrefsManagerProvider, Provider<Context> contextProvider,
      Provider<AppEventsHelper> appEventsHelperProvider) {
    this.module = module;
    this.sharedPrefsManagerProvider = sharedPrefsManagerProvider;
    this.contextProvider = contextProvider;
    this.appEventsHelperProvider = appEventsHelperProvider;
  }

  @Override
  public Utils get() {
    // The three providers are resolved in parameter order on each call, so the module method runs
    // once per get and nothing is cached here.
    return provideUtils(module, sharedPrefsManagerProvider.get(), contextProvider.get(), appEventsHelperProvider.get());
  }

  public static UtilsModule_ProvideUtilsFactory create(UtilsModule module,
      Provider<SharedPrefsManager> sharedPrefsManagerProvider, Provider<Context> contextProvider,
      Provider<AppEventsHelper> appEventsHelperProvider) {
    return new UtilsModule_ProvideUtilsFactory(module, sharedPrefsManagerProvider, contextProvider, appEventsHelperProvider);
  }

  public static Utils provideUtils(UtilsModule instance,
      SharedPrefsManager sharedPrefsManager, Context context, AppEventsHelper appEventsHelper) {
    // If the module method returns null, an exception is raised here so the null never reaches
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideUtils(sharedPrefsManager, context, appEventsHelper));
  }
}
