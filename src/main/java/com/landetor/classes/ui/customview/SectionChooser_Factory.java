/*
 * Dagger factory that builds a SectionChooser from a Context and an AttributeSet and then fills
 * its appEventsHelper field. The three providers are stored at construction. Each get() reads all
 * three, constructs a new SectionChooser, and hands it to SectionChooser_MembersInjector for the
 * field.
 */
package com.landetor.classes.ui.customview;

import android.content.Context;
import android.util.AttributeSet;

import com.landetor.core.events.AppEventsHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SectionChooser_Factory implements Factory<SectionChooser> {
  private final Provider<Context> contextProvider;

  private final Provider<AttributeSet> attrsProvider;

  private final Provider<AppEventsHelper> appEventsHelperProvider;

  public SectionChooser_Factory(Provider<Context> contextProvider,
      Provider<AttributeSet> attrsProvider, Provider<AppEventsHelper> appEventsHelperProvider) {
    this.contextProvider = contextProvider;
    this.attrsProvider = attrsProvider;
    this.appEventsHelperProvider = appEventsHelperProvider;
  }

  @Override
  public SectionChooser get() {
    // The field is set only after the constructor returns, so SectionChooser's constructor cannot
    // rely on appEventsHelper.
    SectionChooser instance = newInstance(contextProvider.get(), attrsProvider.get());
    SectionChooser_MembersInjector.injectAppEventsHelper(instance, appEventsHelperProvider.get());
    return instance;
  }

  public static SectionChooser_Factory create(Provider<Context> contextProvider,
      Provider<AttributeSet> attrsProvider, Provider<AppEventsHelper> appEventsHelperProvider) {
    return new SectionChooser_Factory(contextProvider, attrsProvider, appEventsHelperProvider);
  }

  // newInstance skips field injection; callers that use it directly must set appEventsHelper
  // themselves.
  public static SectionChooser newInstance(Context context, AttributeSet attrs) {
    return new SectionChooser(context, attrs);
  }
}
