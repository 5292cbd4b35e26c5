/*
 * Sets ConsentActivity.utils from a provider: injectMembers pulls one Utils and passes it to the
 * static injectUtils, which components can also call directly.
 */
package com.landetor.classes;

import com.landetor.core.utils.Utils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Sets the utils field of a ConsentActivity that already exists.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConsentActivity_MembersInjector implements MembersInjector<ConsentActivity> {
  private final Provider<Utils> utilsProvider;

  public ConsentActivity_MembersInjector(Provider<Utils> utilsProvider) {
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<ConsentActivity> create(Provider<Utils> utilsProvider) {
    return new ConsentActivity_MembersInjector(utilsProvider);
  }

  @Override
  public void injectMembers(ConsentActivity instance) {
    // The provider is queried on every call, so whether one Utils is reused depends on that
    // binding's scope.
    injectUtils(instance, utilsProvider.get());
  }

  @InjectedFieldSignature("com.landetor.classes.ConsentActivity.utils")
  public static void injectUtils(ConsentActivity instance, Utils utils) {
    // A direct assignment, so the field must not be private.
    instance.utils = utils;
  }
}
