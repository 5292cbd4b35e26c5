/*
 * Declares the home layout's seven exposed views as public final fields, along with the bindable
 * HomeViewModel and static factories. The subclass finds the views and passes them to the
 * constructor, and outside code then reads them directly from these fields. Overloads without a
 * component use DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which
 * inflate or bind R.layout.fragment_home.
 */
package com.landetor.ringtones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.landetor.ringtones.R;

/**
 * Typed holder for R.layout.fragment_home: header buttons, offline banner, the tab NavHost container, the fixed bottom ad slot and the bottom tabs.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button backButton;

  @NonNull
  public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation;

  @NonNull
  public final android.widget.Button creditsButton;

  @NonNull
  public final android.widget.FrameLayout fixedBottomWrapper;

  @NonNull
  public final android.widget.FrameLayout navHostContainer;

  @NonNull
  public final android.widget.TextView noInternetLabel;

  /**
   * Neither offline view is bound to the view model, so callers set their state through these
   * fields.
   */
  @NonNull
  public final android.widget.FrameLayout noInternetNotif;

  /**
   * Returned by getViewModel; the subclass binds no view to it.
   */
  @Bindable
  protected com.landetor.ringtones.ui.viewmodels.HomeViewModel mViewModel;

  /**
   * Parameter order must match the slot casts in the subclass constructor; a layout that puts
   * another view type in a slot fails there with ClassCastException.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button backButton,
      com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation,
      android.widget.Button creditsButton,
      android.widget.FrameLayout fixedBottomWrapper,
      android.widget.FrameLayout navHostContainer,
      android.widget.TextView noInternetLabel,
      android.widget.FrameLayout noInternetNotif) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bottomNavigation = bottomNavigation;
    this.creditsButton = creditsButton;
    this.fixedBottomWrapper = fixedBottomWrapper;
    this.navHostContainer = navHostContainer;
    this.noInternetLabel = noInternetLabel;
    this.noInternetNotif = noInternetNotif;
  }

  public abstract void setViewModel(@Nullable com.landetor.ringtones.ui.viewmodels.HomeViewModel viewModel);

  @Nullable
  public com.landetor.ringtones.ui.viewmodels.HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot false lets the inflater apply the parent's layout params
    // without adding the view.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the layout params declared on the root are dropped.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an already inflated fragment_home view rather than inflating.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
