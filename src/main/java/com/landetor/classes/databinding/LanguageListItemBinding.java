/*
 * Gives typed access to one language row: its checkmark image, its name text, and the two layout
 * variables, a Language and a LanguagesViewModel. The static factories inflate
 * R.layout.language_list_item or wrap an existing view through the data binding runtime, which
 * returns the concrete binding. Callers then set the variables, and the concrete setters decide
 * what gets redrawn. The getters return the protected fields that those setters write.
 */
package com.landetor.classes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landetor.classes.R;

/**
 * Typed holder for the views of R.layout.language_list_item. Each public field is filled once, at bind
 * time, and never reassigned.
 */
public abstract class LanguageListItemBinding extends ViewDataBinding {
  /**
   * Mapped from id active_lang_checkmark into slot 2 of the concrete binding's view array. No
   * expression writes to it.
   */
  @NonNull
  public final ImageView activeLangCheckmark;

  /**
   * Slot 1. Its text is language.getName() after bindings run, or null when there is no language.
   */
  @NonNull
  public final TextView languageName;

  /**
   * Written by setLanguage. A null value makes executeBindings give the name view null text.
   */
  @Bindable
  protected com.landetor.core.utils.language.Language mLanguage;

  @Bindable
  protected com.landetor.classes.ui.viewmodel.LanguagesViewModel mViewModel;

  /**
   * The concrete binding passes the checkmark and the name in this parameter order, taken from its
   * array slots 2 and 1.
   */
  protected LanguageListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView activeLangCheckmark,
      TextView languageName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeLangCheckmark = activeLangCheckmark;
    this.languageName = languageName;
  }

  /**
   * The concrete version marks the name dirty and schedules a rebind. The text changes on the next
   * rebind pass, or at once if executePendingBindings is called.
   */
  public abstract void setLanguage(@Nullable com.landetor.core.utils.language.Language language);

  @Nullable
  public com.landetor.core.utils.language.Language getLanguage() {
    return mLanguage;
  }

  /**
   * The concrete version only stores the value and does not schedule a rebind.
   */
  public abstract void setViewModel(@Nullable com.landetor.classes.ui.viewmodel.LanguagesViewModel viewModel);

  @Nullable
  public com.landetor.classes.ui.viewmodel.LanguagesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same parent and attach rules as LayoutInflater.inflate, using the default binding component.
   */
  @NonNull
  public static LanguageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LanguageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LanguageListItemBinding>inflateInternal(inflater, R.layout.language_list_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row gets layout params only when it is added somewhere.
   */
  @NonNull
  public static LanguageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LanguageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LanguageListItemBinding>inflateInternal(inflater, R.layout.language_list_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static LanguageListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because the runtime chooses the binding class from the layout id passed here.
   */
  @Deprecated
  public static LanguageListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LanguageListItemBinding)bind(component, view, R.layout.language_list_item);
  }
}
