/*
 * Gives the component a Factory for RingtonesDatabase. get() reads the context from its provider,
 * and the static helper passes it to the module, whose Room builder opens the ringtones_db file.
 */
package com.landetor.core.di.hilt.databases;

import android.content.Context;
import com.landetor.core.database.ringtones.RingtonesDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies RingtonesDatabase through the module's provideRingtonesDatabase method. Nothing is cached here: the
 * component's scoped provider keeps the single instance.
 */
public final class RingtonesDatabaseModule_ProvideRingtonesDatabaseFactory implements Factory<RingtonesDatabase> {
  private final RingtonesDatabaseModule module;

  private final Provider<Context> contextProvider;

  public RingtonesDatabaseModule_ProvideRingtonesDatabaseFactory(RingtonesDatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RingtonesDatabase get() {
    // Each call reaches the module's builder afresh, so calling this factory directly twice yields
    // two database objects on the same file.
    return provideRingtonesDatabase(module, contextProvider.get());
  }

  public static RingtonesDatabaseModule_ProvideRingtonesDatabaseFactory create(RingtonesDatabaseModule module, Provider<Context> contextProvider) {
    return new RingtonesDatabaseModule_ProvideRingtonesDatabaseFactory(module, contextProvider);
  }

  /**
   * A null from the module ends in a NullPointerException from checkNotNullFromProvides.
   */
  public static RingtonesDatabase provideRingtonesDatabase(RingtonesDatabaseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideRingtonesDatabase(context));
  }
}
