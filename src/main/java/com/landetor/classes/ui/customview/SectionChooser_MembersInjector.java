/*
 * Dagger members injector that fills the appEventsHelper field of a SectionChooser that already
 * exists. injectMembers takes a value from the stored provider and passes it to the static
 * injectAppEventsHelper, which SectionChooser_Factory also calls directly after construction.
 */
package com.landetor.classes.ui.customview;

import com.landetor.core.events.AppEventsHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SectionChooser_MembersInjector implements MembersInjector<SectionChooser> {
  private final Provider<AppEventsHelper> appEventsHelperProvider;

  public SectionChooser_MembersInjector(
      Provider<AppEventsHelper> appEventsHelperProvider) {
    this.appEventsHelperProvider = appEventsHelperProvider;
  }

  public static MembersInjector<SectionChooser> create(
      Provider<AppEventsHelper> appEventsHelperProvider) {
    return new SectionChooser_MembersInjector(appEventsHelperProvider);
  }

  @Override
  public void injectMembers(SectionChooser instance) {
    // The provider is queried on every call; whether callers get a shared or a fresh
    // AppEventsHelper depends on that provider.
    injectAppEventsHelper(instance, appEventsHelperProvider.get());
  }

  // Writes the field directly, so the field must be reachable from this package; any earlier value
  // is overwritten.
  @InjectedFieldSignature("com.landetor.classes.ui.customview.SectionChooser.appEventsHelper")
  public static void injectAppEventsHelper(SectionChooser instance,
      AppEventsHelper appEventsHelper) {
    instance.appEventsHelper = appEventsHelper;
  }
}
