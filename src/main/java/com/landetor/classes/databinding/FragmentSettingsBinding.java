/*
 * Exposes the fifteen views of the fragment_settings layout as typed fields, and also holds a
 * bindable SettingsViewModel reference. The fields are a back button, a notification switch, text
 * views for app version, cache label, language and theme, and clickable LinearLayout rows such as
 * theme, language, cache, rate, share, more apps, privacy, terms and consent. Static factories
 * inflate the layout through ViewDataBinding.inflateInternal or attach to an existing view through
 * ViewDataBinding.bind with this layout id. The view model is read through getViewModel, while
 * setViewModel is left to the concrete binding, which also routes the layout variable id to it.
 */
package com.landetor.classes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landetor.classes.R;

/**
 * Typed holder for the views of R.layout.fragment_settings. Each public field is filled once, at bind
 * time, and never reassigned.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView appVersion;

  @NonNull
  public final Button backButton;

  @NonNull
  public final TextView clCacheLabel;

  @NonNull
  public final LinearLayout clCacheWrap;

  @NonNull
  public final TextView languageChoice;

  @NonNull
  public final LinearLayout languageWrap;

  @NonNull
  public final LinearLayout manageConsentWrap;

  @NonNull
  public final LinearLayout moreAppsWrap;

  /**
   * The switch is exposed directly, so its checked state and listener are managed by the caller,
   * not by this binding.
   */
  @NonNull
  public final SwitchCompat notifSwitch;

  @NonNull
  public final LinearLayout privacyWrap;

  @NonNull
  public final LinearLayout rateWrap;

  @NonNull
  public final LinearLayout shareWrap;

  @NonNull
  public final LinearLayout termsOfUseWrap;

  @NonNull
  public final TextView themeChoice;

  @NonNull
  public final LinearLayout themeWrap;

  @Bindable
  protected com.landetor.classes.ui.viewmodel.SettingsViewModel mViewModel;

  /**
   * The concrete binding supplies all fifteen views in this exact parameter order after mapping
   * the tree; a view added to the layout needs a new field, parameter and assignment here.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appVersion,
      Button backButton,
      TextView clCacheLabel,
      LinearLayout clCacheWrap,
      TextView languageChoice,
      LinearLayout languageWrap,
      LinearLayout manageConsentWrap,
      LinearLayout moreAppsWrap,
      SwitchCompat notifSwitch,
      LinearLayout privacyWrap,
      LinearLayout rateWrap,
      LinearLayout shareWrap,
      LinearLayout termsOfUseWrap,
      TextView themeChoice,
      LinearLayout themeWrap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appVersion = appVersion;
    this.backButton = backButton;
    this.clCacheLabel = clCacheLabel;
    this.clCacheWrap = clCacheWrap;
    this.languageChoice = languageChoice;
    this.languageWrap = languageWrap;
    this.manageConsentWrap = manageConsentWrap;
    this.moreAppsWrap = moreAppsWrap;
    this.notifSwitch = notifSwitch;
    this.privacyWrap = privacyWrap;
    this.rateWrap = rateWrap;
    this.shareWrap = shareWrap;
    this.termsOfUseWrap = termsOfUseWrap;
    this.themeChoice = themeChoice;
    this.themeWrap = themeWrap;
  }

  /**
   * Abstract so the concrete binding can store the value and match it with its own dirty-flag
   * bookkeeping.
   */
  public abstract void setViewModel(@Nullable com.landetor.classes.ui.viewmodel.SettingsViewModel viewModel);

  /**
   * Returns null until setViewModel or setVariable has given a value.
   */
  @Nullable
  public com.landetor.classes.ui.viewmodel.SettingsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the fragment container attaches
   * the view.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  /**
   * Passes a null parent, so the root's layout attributes are not resolved and the caller places
   * the view.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  /**
   * The view must be the root of fragment_settings; the cast narrows the general binding the
   * library returns.
   */
  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
