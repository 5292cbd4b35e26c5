/*
 * Gives typed access to R.layout.fragment_ringtones and its viewModel variable, and leaves the
 * setter to a concrete subclass. The layout's only named part is an included list layout, exposed
 * as its own child binding rather than as a view. Each inflate and bind overload ends in
 * ViewDataBinding with this layout id, and the overloads without a component use DataBindingUtil's
 * default one.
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
 * Typed holder for R.layout.fragment_ringtones.
 */
public abstract class FragmentRingtonesBinding extends ViewDataBinding {
  /**
   * Holds the included view_ringtones_list binding, not a View; reach the list's views through it,
   * and its root through getRoot().
   */
  @NonNull
  public final ViewRingtonesListBinding includeRingonesList;

  /**
   * Stays null until the subclass setViewModel runs; that setter also marks the binding dirty.
   */
  @Bindable
  protected com.landetor.ringtones.ui.viewmodels.RingtonesViewModel mViewModel;

  /**
   * The subclass passes the child binding it built for the include slot; it is assigned once and
   * never replaced.
   */
  protected FragmentRingtonesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewRingtonesListBinding includeRingonesList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeRingonesList = includeRingonesList;
  }

  public abstract void setViewModel(@Nullable com.landetor.ringtones.ui.viewmodels.RingtonesViewModel viewModel);

  @Nullable
  public com.landetor.ringtones.ui.viewmodels.RingtonesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRingtonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRingtonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRingtonesBinding>inflateInternal(inflater, R.layout.fragment_ringtones, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRingtonesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRingtonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentRingtonesBinding>inflateInternal(inflater, R.layout.fragment_ringtones, null, false, component);
  }

  public static FragmentRingtonesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRingtonesBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated fragment_ringtones, since the layout id picks how the
    // tree is mapped.
    return (FragmentRingtonesBinding)bind(component, view, R.layout.fragment_ringtones);
  }
}
