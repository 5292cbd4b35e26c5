/*
 * Gives typed access to the ringtones list layout, whose only exposed view is a RecyclerView. Each
 * inflate overload takes an optional parent, attach flag and component, and the component falls
 * back to DataBindingUtil's default component. bind wraps a view that was inflated earlier.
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
 * Typed holder for R.layout.view_ringtones_list.
 */
public abstract class ViewRingtonesListBinding extends ViewDataBinding {
  /**
   * Found during binding; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView ringtonesList;

  protected ViewRingtonesListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView ringtonesList) {
    // Builds the superclass first, then stores the list.
    super(_bindingComponent, _root, _localFieldCount);
    this.ringtonesList = ringtonesList;
  }

  @NonNull
  public static ViewRingtonesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRingtonesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ViewRingtonesListBinding>inflateInternal(inflater, R.layout.view_ringtones_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRingtonesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRingtonesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent, so the caller must attach it.
    return ViewDataBinding.<ViewRingtonesListBinding>inflateInternal(inflater, R.layout.view_ringtones_list, null, false, component);
  }

  public static ViewRingtonesListBinding bind(@NonNull View view) {
    // Binds a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRingtonesListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being this layout's root.
    return (ViewRingtonesListBinding)bind(component, view, R.layout.view_ringtones_list);
  }
}
