/*
 * Supplies StickersParser objects for dependency injection: each get() pulls a Context from the
 * stored provider and passes it to newInstance, which constructs a new parser.
 */
package com.landetor.core.network.parser.stickers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StickersParser_Factory implements Factory<StickersParser> {
  private final Provider<Context> contextProvider;

  /**
   * Only stores the provider; no Context is requested until get() is called.
   */
  public StickersParser_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StickersParser get() {
    return newInstance(contextProvider.get());
  }

  public static StickersParser_Factory create(Provider<Context> contextProvider) {
    return new StickersParser_Factory(contextProvider);
  }

  public static StickersParser newInstance(Context context) {
    return new StickersParser(context);
  }
}
