/*
 * Exposes the back button and the language RecyclerView of the fragment_languages layout as typed
 * fields, with static factories to inflate the layout or attach to an existing view. The inflate
 * overloads delegate to ViewDataBinding.inflateInternal and the bind overloads to
 * ViewDataBinding.bind, each given this layout id. Overloads with no component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.landetor.classes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landetor.classes.R;

/**
 * Typed holder for the views of R.layout.fragment_languages. Each public field is filled once, at bind
 * time, and never reassigned.
 */
public abstract class FragmentLanguagesBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  /**
   * The list's adapter and layout manager are not set by this binding; they have to be supplied by
   * whoever uses it.
   */
  @NonNull
  public final RecyclerView languageList;

  /**
   * The concrete binding passes the views here in this parameter order after mapping the tree.
   */
  protected FragmentLanguagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton,
      RecyclerView languageList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.languageList = languageList;
  }

  /**
   * With attachToRoot false, root is used only for layout params and the caller attaches the view.
   */
  @NonNull
  public static FragmentLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLanguagesBinding>inflateInternal(inflater, R.layout.fragment_languages, root, attachToRoot, component);
  }

  /**
   * Passes a null parent, so the root's layout attributes are not resolved against a container.
   */
  @NonNull
  public static FragmentLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLanguagesBinding>inflateInternal(inflater, R.layout.fragment_languages, null, false, component);
  }

  /**
   * Works only on the root of a fragment_languages layout; the cast narrows the library's general
   * return type.
   */
  public static FragmentLanguagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLanguagesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLanguagesBinding)bind(component, view, R.layout.fragment_languages);
  }
}
