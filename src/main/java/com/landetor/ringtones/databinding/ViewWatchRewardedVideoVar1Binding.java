/*
 * Declares a typed holder for the view_watch_rewarded_video_var_1 layout: two public final view
 * references, a TextView and a Button, plus static factories. Factories without a component
 * argument pass DataBindingUtil's default component to the deprecated overloads. Those overloads
 * call ViewDataBinding.inflateInternal or bind with this layout id and return the result as this
 * type.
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
 * Typed holder for R.layout.view_watch_rewarded_video_var_1.
 */
public abstract class ViewWatchRewardedVideoVar1Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView watchAShortAdLabel;

  @NonNull
  public final android.widget.Button watchRvButtonV1;

  /**
   * The Impl supplies the label from bindings[1] and the button from bindings[2], with 0 observed
   * fields.
   */
  protected ViewWatchRewardedVideoVar1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView watchAShortAdLabel,
      android.widget.Button watchRvButtonV1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.watchAShortAdLabel = watchAShortAdLabel;
    this.watchRvButtonV1 = watchRvButtonV1;
  }

  @NonNull
  public static ViewWatchRewardedVideoVar1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWatchRewardedVideoVar1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters and the caller adds the view.
    return ViewDataBinding.<ViewWatchRewardedVideoVar1Binding>inflateInternal(inflater, R.layout.view_watch_rewarded_video_var_1, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWatchRewardedVideoVar1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWatchRewardedVideoVar1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the caller must place the returned root in a hierarchy.
    return ViewDataBinding.<ViewWatchRewardedVideoVar1Binding>inflateInternal(inflater, R.layout.view_watch_rewarded_video_var_1, null, false, component);
  }

  public static ViewWatchRewardedVideoVar1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWatchRewardedVideoVar1Binding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view inflated from this layout instead of inflating another copy.
    return (ViewWatchRewardedVideoVar1Binding)bind(component, view, R.layout.view_watch_rewarded_video_var_1);
  }
}
