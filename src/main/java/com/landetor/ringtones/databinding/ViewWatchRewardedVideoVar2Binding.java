/*
 * Declares a typed holder for view_watch_rewarded_video_var_2 that exposes one public final
 * Button, watchRvButtonV2, plus static factories. The no-component factories forward
 * DataBindingUtil's default component to the deprecated overloads. Those overloads call
 * inflateInternal or bind with this layout id and return this type.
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
 * Typed holder for R.layout.view_watch_rewarded_video_var_2.
 */
public abstract class ViewWatchRewardedVideoVar2Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button watchRvButtonV2;

  /**
   * The Impl passes bindings[1] as the button and 0 as the count of observed fields.
   */
  protected ViewWatchRewardedVideoVar2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button watchRvButtonV2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.watchRvButtonV2 = watchRvButtonV2;
  }

  @NonNull
  public static ViewWatchRewardedVideoVar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stays null unless the app set one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWatchRewardedVideoVar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewWatchRewardedVideoVar2Binding>inflateInternal(inflater, R.layout.view_watch_rewarded_video_var_2, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWatchRewardedVideoVar2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWatchRewardedVideoVar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller adds the returned root view itself.
    return ViewDataBinding.<ViewWatchRewardedVideoVar2Binding>inflateInternal(inflater, R.layout.view_watch_rewarded_video_var_2, null, false, component);
  }

  public static ViewWatchRewardedVideoVar2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWatchRewardedVideoVar2Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout rather than inflating a new one.
    return (ViewWatchRewardedVideoVar2Binding)bind(component, view, R.layout.view_watch_rewarded_video_var_2);
  }
}
