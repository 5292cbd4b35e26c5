/*
 * Gives typed access to the views and the viewModel variable of R.layout.fragment_loading, and
 * leaves the variable's setter to a concrete subclass. Every inflate and bind overload ends in
 * ViewDataBinding with this one layout id. The overloads without a component argument pass
 * DataBindingUtil's default component.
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
 * Typed holder for R.layout.fragment_loading: the shimmer shown while the catalog loads.
 */
public abstract class FragmentLoadingBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass resolves by the shimmer id, so it
   * is never reassigned after construction.
   */
  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;

  /**
   * Written only by the subclass setViewModel, which also marks the binding dirty; getViewModel
   * returns null until that setter has run.
   */
  @Bindable
  protected com.landetor.ringtones.ui.viewmodels.LoadingViewModel mViewModel;

  /**
   * The local field count is how many observable fields the binding tracks, and it is passed
   * straight to ViewDataBinding.
   */
  protected FragmentLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.facebook.shimmer.ShimmerFrameLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerLayout = shimmerLayout;
  }

  public abstract void setViewModel(@Nullable com.landetor.ringtones.ui.viewmodels.LoadingViewModel viewModel);

  @Nullable
  public com.landetor.ringtones.ui.viewmodels.LoadingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoadingBinding>inflateInternal(inflater, R.layout.fragment_loading, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout parameters from a container.
    return ViewDataBinding.<FragmentLoadingBinding>inflateInternal(inflater, R.layout.fragment_loading, null, false, component);
  }

  public static FragmentLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which layout view came from, so view should be the root of an
    // inflated fragment_loading.
    return (FragmentLoadingBinding)bind(component, view, R.layout.fragment_loading);
  }
}
