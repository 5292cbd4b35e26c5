/*
 * Builds Utils objects for dependency injection from providers of SharedPrefsManager, Context and
 * AppEventsHelper. The constructor and create() only keep the providers. get() resolves all three
 * at call time, and newInstance passes them to the Utils constructor, so each call produces a new
 * Utils.
 */
package com.landetor.core.utils;

import android.content.Context;

import com.landetor.core.events.AppEventsHelper;
import com.landetor.core.sharedprefs.SharedPrefsManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class Utils_Factory implements Factory<Utils> {
  private final Provider<SharedPrefsManager> sharedPrefsManagerProvider;

  private final Provider<Context> injectedContextProvider;

  private final Provider<AppEventsHelper> appEventsHelperProvider;

  public Utils_Factory(Provider<SharedPrefsManager> sharedPrefsManagerProvider,
      Provider<Context> injectedContextProvider,
      Provider<AppEventsHelper> appEventsHelperProvider) {
    this.sharedPrefsManagerProvider = sharedPrefsManagerProvider;
    this.injectedContextProvider = injectedContextProvider;
    this.appEventsHelperProvider = appEventsHelperProvider;
  }

  @Override
  public Utils get() {
    // The providers are asked in argument order (shared prefs, then context, then events helper),
    // which matches newInstance's parameter order. An exception from one provider stops the later
    // ones from being called.
    return newInstance(sharedPrefsManagerProvider.get(), injectedContextProvider.get(), appEventsHelperProvider.get());
  }

  public static Utils_Factory create(Provider<SharedPrefsManager> sharedPrefsManagerProvider,
      Provider<Context> injectedContextProvider,
      Provider<AppEventsHelper> appEventsHelperProvider) {
    return new Utils_Factory(sharedPrefsManagerProvider, injectedContextProvider, appEventsHelperProvider);
  }

  public static Utils newInstance(SharedPrefsManager sharedPrefsManager, Context injectedContext,
      AppEventsHelper appEventsHelper) {
    return new Utils(sharedPrefsManager, injectedContext, appEventsHelper);
  }
}
