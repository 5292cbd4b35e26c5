/*
 * Typed view holder for the empty-query search layout. It exposes the search image and the title
 * as final fields and declares no bound variable. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.search_results_empty_query_state. The
 * overloads without a component pass DataBindingUtil's default one.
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
 * Typed holder for R.layout.search_results_empty_query_state.
 */
public abstract class SearchResultsEmptyQueryStateBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView searchImg;

  @NonNull
  public final android.widget.TextView titleSearch;

  /**
   * The concrete subclass passes 0 for _localFieldCount, because this layout observes nothing.
   */
  protected SearchResultsEmptyQueryStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView searchImg,
      android.widget.TextView titleSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchImg = searchImg;
    this.titleSearch = titleSearch;
  }

  @NonNull
  public static SearchResultsEmptyQueryStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchResultsEmptyQueryStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root and attaches the result only when attachToRoot is true.
    return ViewDataBinding.<SearchResultsEmptyQueryStateBinding>inflateInternal(inflater, R.layout.search_results_empty_query_state, root, attachToRoot, component);
  }

  @NonNull
  public static SearchResultsEmptyQueryStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchResultsEmptyQueryStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached view inflated with no parent, so no parent's layout parameters are
    // applied to it.
    return ViewDataBinding.<SearchResultsEmptyQueryStateBinding>inflateInternal(inflater, R.layout.search_results_empty_query_state, null, false, component);
  }

  public static SearchResultsEmptyQueryStateBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchResultsEmptyQueryStateBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id and casts it to this type.
    return (SearchResultsEmptyQueryStateBinding)bind(component, view, R.layout.search_results_empty_query_state);
  }
}
