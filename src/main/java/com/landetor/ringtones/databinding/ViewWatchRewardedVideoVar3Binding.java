/*
 * Declares a typed holder for view_watch_rewarded_video_var_3, with one public final Button,
 * watchRvButtonV3, set once in the protected constructor, plus static factories. Those without a
 * component argument forward DataBindingUtil's default component to the deprecated overloads.
 * Those overloads inflate or bind with this layout id through ViewDataBinding and return this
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
 * Typed holder for R.layout.view_watch_rewarded_video_var_3.
 */
public abstract class ViewWatchRewardedVideoVar3Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button watchRvButtonV3;

  protected ViewWatchRewardedVideoVar3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button watchRvButtonV3) {
    // The Impl calls this with 0 observed fields, so the base keeps no field observers.
    super(_bindingComponent, _root, _localFieldCount);
    this.watchRvButtonV3 = watchRvButtonV3;
  }

  @NonNull
  public static ViewWatchRewardedVideoVar3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWatchRewardedVideoVar3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ViewWatchRewardedVideoVar3Binding>inflateInternal(inflater, R.layout.view_watch_rewarded_video_var_3, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWatchRewardedVideoVar3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWatchRewardedVideoVar3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is left unattached for the caller.
    return ViewDataBinding.<ViewWatchRewardedVideoVar3Binding>inflateInternal(inflater, R.layout.view_watch_rewarded_video_var_3, null, false, component);
  }

  public static ViewWatchRewardedVideoVar3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWatchRewardedVideoVar3Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here is what makes the cast to this type hold.
    return (ViewWatchRewardedVideoVar3Binding)bind(component, view, R.layout.view_watch_rewarded_video_var_3);
  }
}
