/*
 * Gives typed access to the empty-favorites layout: a button and a text view. The inflate and bind
 * overloads all end in ViewDataBinding's inflateInternal or bind with this layout id. Overloads
 * that take no component use DataBindingUtil's default component.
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
 * Typed holder for R.layout.view_favorite_list_empty.
 */
public abstract class ViewFavoriteListEmptyBinding extends ViewDataBinding {
  /**
   * Found during binding; this class sets no click handling on it, so the caller must attach any
   * behavior.
   */
  @NonNull
  public final android.widget.Button browseBtn;

  /**
   * Text view located by id at bind time; this class sets none of its content.
   */
  @NonNull
  public final android.widget.TextView textView4;

  protected ViewFavoriteListEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button browseBtn,
      android.widget.TextView textView4) {
    // Builds the superclass first, then stores the two views it was handed.
    super(_bindingComponent, _root, _localFieldCount);
    this.browseBtn = browseBtn;
    this.textView4 = textView4;
  }

  @NonNull
  public static ViewFavoriteListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFavoriteListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the tree stays
    // detached.
    return ViewDataBinding.<ViewFavoriteListEmptyBinding>inflateInternal(inflater, R.layout.view_favorite_list_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFavoriteListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: it only adds the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFavoriteListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is unattached and uses no parent layout
    // params.
    return ViewDataBinding.<ViewFavoriteListEmptyBinding>inflateInternal(inflater, R.layout.view_favorite_list_empty, null, false, component);
  }

  public static ViewFavoriteListEmptyBinding bind(@NonNull View view) {
    // Binds a view that was inflated earlier instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFavoriteListEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is this layout's root.
    return (ViewFavoriteListEmptyBinding)bind(component, view, R.layout.view_favorite_list_empty);
  }
}
