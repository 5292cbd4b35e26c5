/*
 * Exposes the back button, the dimming view and the WebView of the dialog_wikipedia_external_data
 * layout as typed fields, with static factories that inflate that layout or bind to a view already
 * inflated from it. The inflate overloads end in ViewDataBinding.inflateInternal and the bind
 * overloads in ViewDataBinding.bind, each given this layout id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.landetor.classes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landetor.classes.R;

/**
 * Typed holder for the views of R.layout.dialog_wikipedia_external_data. Each public field is filled once, at bind
 * time, and never reassigned.
 */
public abstract class DialogWikipediaExternalDataBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final View backgroundDim;

  @NonNull
  public final WebView webview;

  /**
   * The concrete binding calls this after mapping the tree, passing the views in this parameter
   * order rather than in their layout order.
   */
  protected DialogWikipediaExternalDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton,
      View backgroundDim,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.backgroundDim = backgroundDim;
    this.webview = webview;
  }

  /**
   * When attachToRoot is true the inflated tree is added to root at once; when false, root only
   * supplies layout params.
   */
  @NonNull
  public static DialogWikipediaExternalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWikipediaExternalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWikipediaExternalDataBinding>inflateInternal(inflater, R.layout.dialog_wikipedia_external_data, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the view is returned unattached and its root layout attributes are not
   * applied against a container.
   */
  @NonNull
  public static DialogWikipediaExternalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWikipediaExternalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogWikipediaExternalDataBinding>inflateInternal(inflater, R.layout.dialog_wikipedia_external_data, null, false, component);
  }

  /**
   * Expects the root view of this layout; the result is cast because the library returns the
   * general binding type.
   */
  public static DialogWikipediaExternalDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWikipediaExternalDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogWikipediaExternalDataBinding)bind(component, view, R.layout.dialog_wikipedia_external_data);
  }
}
