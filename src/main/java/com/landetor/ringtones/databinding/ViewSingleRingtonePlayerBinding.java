/*
 * Gives typed access to the single-ringtone player layout: an image view used as the play control
 * and a progress bar. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout id, and bind wraps a view that was already inflated. DataBindingUtil's default component
 * is used wherever the caller gives none.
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
 * Typed holder for R.layout.view_single_ringtone_player.
 */
public abstract class ViewSingleRingtonePlayerBinding extends ViewDataBinding {
  /**
   * Found at bind time; this class attaches no click handling or image to it.
   */
  @NonNull
  public final android.widget.ImageView playBtn;

  /**
   * Found at bind time; its progress and visibility are left to the caller.
   */
  @NonNull
  public final android.widget.ProgressBar progressBar;

  protected ViewSingleRingtonePlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView playBtn,
      android.widget.ProgressBar progressBar) {
    // The superclass must be built before the two view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.playBtn = playBtn;
    this.progressBar = progressBar;
  }

  @NonNull
  public static ViewSingleRingtonePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSingleRingtonePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the tree stays
    // detached.
    return ViewDataBinding.<ViewSingleRingtonePlayerBinding>inflateInternal(inflater, R.layout.view_single_ringtone_player, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSingleRingtonePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: it only adds the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSingleRingtonePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the caller must add the returned root to a container.
    return ViewDataBinding.<ViewSingleRingtonePlayerBinding>inflateInternal(inflater, R.layout.view_single_ringtone_player, null, false, component);
  }

  public static ViewSingleRingtonePlayerBinding bind(@NonNull View view) {
    // Wraps a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSingleRingtonePlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of this same layout.
    return (ViewSingleRingtonePlayerBinding)bind(component, view, R.layout.view_single_ringtone_player);
  }
}
