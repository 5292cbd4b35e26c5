/*
 * Factory and field holder for the still-listening dialog's two buttons: the inflate overloads
 * create the view tree, bind wraps one already inflated, and both route through ViewDataBinding's
 * static helpers, which return the implementation the binder mapper registers for this layout id.
 * Overloads without a component argument use DataBindingUtil's default.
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
 * Typed holder for the views of R.layout.dialog_still_listening. Each public field is filled once, at bind
 * time, and never reassigned.
 */
public abstract class DialogStillListeningBinding extends ViewDataBinding {
  @NonNull
  public final Button dismissBtn;

  @NonNull
  public final Button resumeListeningBtn;

  protected DialogStillListeningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button dismissBtn,
      Button resumeListeningBtn) {
    // Passes the local field count through; the implementation passes zero, having no observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.dismissBtn = dismissBtn;
    this.resumeListeningBtn = resumeListeningBtn;
  }

  @NonNull
  public static DialogStillListeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogStillListeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the result is left
    // detached.
    return ViewDataBinding.<DialogStillListeningBinding>inflateInternal(inflater, R.layout.dialog_still_listening, root, attachToRoot, component);
  }

  @NonNull
  public static DialogStillListeningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogStillListeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent at all, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<DialogStillListeningBinding>inflateInternal(inflater, R.layout.dialog_still_listening, null, false, component);
  }

  public static DialogStillListeningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogStillListeningBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the mapper maps this layout id to a DialogStillListeningBinding subclass.
    return (DialogStillListeningBinding)bind(component, view, R.layout.dialog_still_listening);
  }
}
