/*
 * Exposes the six views of the fragment_entry_activity layout, namely an app name label, a
 * continue button, a loading spinner, an icon, a wrapping ConstraintLayout and a plain overlay
 * view, as typed fields. Its static factories inflate the layout through
 * ViewDataBinding.inflateInternal or attach to an existing view through ViewDataBinding.bind, each
 * keyed by this layout id. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(), so callers normally use the shorter forms.
 */
package com.landetor.classes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landetor.classes.R;

/**
 * Typed holder for the views of R.layout.fragment_entry_activity. Each public field is filled once, at bind
 * time, and never reassigned.
 */
public abstract class FragmentEntryActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView appNameTxt;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final ProgressBar progressBarLoading;

  /**
   * These fields are non-null only because every one of their ids is present in the layout;
   * removing a view there breaks the cast in the concrete binding.
   */
  @NonNull
  public final ImageView splashIcon;

  @NonNull
  public final ConstraintLayout splashWrapper;

  @NonNull
  public final View whiteScreen;

  /**
   * Parameters arrive in this fixed order from the concrete binding, which reads each view from
   * its slot in the mapped array.
   */
  protected FragmentEntryActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appNameTxt,
      Button continueBtn,
      ProgressBar progressBarLoading,
      ImageView splashIcon,
      ConstraintLayout splashWrapper,
      View whiteScreen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appNameTxt = appNameTxt;
    this.continueBtn = continueBtn;
    this.progressBarLoading = progressBarLoading;
    this.splashIcon = splashIcon;
    this.splashWrapper = splashWrapper;
    this.whiteScreen = whiteScreen;
  }

  /**
   * With attachToRoot false, the fragment container adds the view later, and root is still used to
   * build its layout params.
   */
  @NonNull
  public static FragmentEntryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEntryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEntryActivityBinding>inflateInternal(inflater, R.layout.fragment_entry_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attach, so the root's layout attributes are not resolved
   * and the caller places the view.
   */
  @NonNull
  public static FragmentEntryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEntryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEntryActivityBinding>inflateInternal(inflater, R.layout.fragment_entry_activity, null, false, component);
  }

  /**
   * The view must be the root of fragment_entry_activity; the cast narrows the general binding
   * returned by the library.
   */
  public static FragmentEntryActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEntryActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEntryActivityBinding)bind(component, view, R.layout.fragment_entry_activity);
  }
}
