/*
 * Gives code typed access to the header layout's single text view. Callers either inflate
 * R.layout.header_view_feature_modules_navigation or wrap a view that is already inflated, using
 * the static factories. Every path ends in ViewDataBinding's inflateInternal or bind with this
 * layout id. The data binding runtime then builds the concrete binding, whose constructor passes
 * the found TextView up to this class. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.landetor.classes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landetor.classes.R;

/**
 * Typed holder for the views of R.layout.header_view_feature_modules_navigation. Each public field is filled once, at bind
 * time, and never reassigned.
 */
public abstract class HeaderViewFeatureModulesNavigationBinding extends ViewDataBinding {
  /**
   * The concrete binding maps the view with id feature_name to slot 1 of its view array and casts
   * it from there.
   */
  @NonNull
  public final TextView featureName;

  /**
   * _localFieldCount is how many observable fields the binding watches; the concrete binding
   * passes 0.
   */
  protected HeaderViewFeatureModulesNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView featureName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.featureName = featureName;
  }

  /**
   * With attachToRoot true the new view is added to root. When it is false, root still supplies
   * layout params.
   */
  @NonNull
  public static HeaderViewFeatureModulesNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderViewFeatureModulesNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderViewFeatureModulesNavigationBinding>inflateInternal(inflater, R.layout.header_view_feature_modules_navigation, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no parent layout params
   * until it is added somewhere.
   */
  @NonNull
  public static HeaderViewFeatureModulesNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderViewFeatureModulesNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeaderViewFeatureModulesNavigationBinding>inflateInternal(inflater, R.layout.header_view_feature_modules_navigation, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static HeaderViewFeatureModulesNavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because the runtime picks the binding class from the layout id passed here.
   */
  @Deprecated
  public static HeaderViewFeatureModulesNavigationBinding bind(@NonNull View view, @Nullable Object component) {
    return (HeaderViewFeatureModulesNavigationBinding)bind(component, view, R.layout.header_view_feature_modules_navigation);
  }
}
