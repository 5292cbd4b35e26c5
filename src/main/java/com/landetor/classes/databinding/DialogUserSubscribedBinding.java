/*
 * Exposes the one button of the dialog_user_subscribed layout as a typed field and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, and
 * the library then builds the concrete binding for that layout. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() in its place.
 */
package com.landetor.classes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landetor.classes.R;

/**
 * Typed holder for the views of R.layout.dialog_user_subscribed. Each public field is filled once, at bind
 * time, and never reassigned.
 */
public abstract class DialogUserSubscribedBinding extends ViewDataBinding {
  @NonNull
  public final Button okBtn;

  /**
   * Called by the concrete binding once it has walked the view tree; _localFieldCount is how many
   * observable fields that binding will track.
   */
  protected DialogUserSubscribedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button okBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.okBtn = okBtn;
  }

  /**
   * Pass attachToRoot false when a dialog or fragment adds the view itself; root still supplies
   * layout params to the inflated view.
   */
  @NonNull
  public static DialogUserSubscribedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUserSubscribedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUserSubscribedBinding>inflateInternal(inflater, R.layout.dialog_user_subscribed, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout attributes are not resolved against a container and the view
   * is left unattached for the caller to place.
   */
  @NonNull
  public static DialogUserSubscribedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUserSubscribedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogUserSubscribedBinding>inflateInternal(inflater, R.layout.dialog_user_subscribed, null, false, component);
  }

  /**
   * The view must be the root of a dialog_user_subscribed layout; the cast is needed because the
   * library method returns the general binding type.
   */
  public static DialogUserSubscribedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUserSubscribedBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogUserSubscribedBinding)bind(component, view, R.layout.dialog_user_subscribed);
  }
}
