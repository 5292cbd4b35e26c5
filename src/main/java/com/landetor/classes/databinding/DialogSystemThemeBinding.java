/*
 * Typed access to the system-theme dialog: a cancel button and a radio group with light, dark and
 * default options, plus a bindable DialogSystemThemeViewModel reference. The static inflate and
 * bind methods delegate to ViewDataBinding helpers with this layout id, and
 * DialogSystemThemeBindingImpl fills the fields and implements setViewModel.
 */
package com.landetor.classes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landetor.classes.R;

/**
 * Typed holder for the views of R.layout.dialog_system_theme. Each public field is filled once, at bind
 * time, and never reassigned.
 */
public abstract class DialogSystemThemeBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final RadioButton darkRadioBtn;

  @NonNull
  public final RadioButton defaultRadioBtn;

  @NonNull
  public final RadioButton lightRadioBtn;

  @NonNull
  public final RadioGroup radioBtnGroup;

  /**
   * Protected so the implementation's setViewModel can write it; stays null until a view model is
   * set.
   */
  @Bindable
  protected com.landetor.classes.ui.viewmodel.DialogSystemThemeViewModel mViewModel;

  /**
   * Parameters come in alphabetical order of field name, not layout order; the implementation
   * casts each array slot to match.
   */
  protected DialogSystemThemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelBtn,
      RadioButton darkRadioBtn,
      RadioButton defaultRadioBtn,
      RadioButton lightRadioBtn,
      RadioGroup radioBtnGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.darkRadioBtn = darkRadioBtn;
    this.defaultRadioBtn = defaultRadioBtn;
    this.lightRadioBtn = lightRadioBtn;
    this.radioBtnGroup = radioBtnGroup;
  }

  /**
   * Implemented in DialogSystemThemeBindingImpl; setVariable with BR.viewModel lands here.
   */
  public abstract void setViewModel(@Nullable com.landetor.classes.ui.viewmodel.DialogSystemThemeViewModel viewModel);

  @Nullable
  public com.landetor.classes.ui.viewmodel.DialogSystemThemeViewModel getViewModel() {
    // Returns whatever was last set, or null.
    return mViewModel;
  }

  @NonNull
  public static DialogSystemThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSystemThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is used for layout parameters and, if attachToRoot is true, as the parent the new tree
    // is added to.
    return ViewDataBinding.<DialogSystemThemeBinding>inflateInternal(inflater, R.layout.dialog_system_theme, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSystemThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSystemThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached and has no parent layout parameters.
    return ViewDataBinding.<DialogSystemThemeBinding>inflateInternal(inflater, R.layout.dialog_system_theme, null, false, component);
  }

  public static DialogSystemThemeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSystemThemeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binder mapper returning this layout's binding class for its id.
    return (DialogSystemThemeBinding)bind(component, view, R.layout.dialog_system_theme);
  }
}
