/*
 * Typed view holder for the search layout shown when results exist. It exposes a single
 * RecyclerView field and declares no bound variable. Every static inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.search_results_found_results_state. The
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
 * Typed holder for R.layout.search_results_found_results_state.
 */
public abstract class SearchResultsFoundResultsStateBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView searchResultsRecyclerView;

  /**
   * The concrete subclass passes 0 for _localFieldCount, because nothing here is observed.
   */
  protected SearchResultsFoundResultsStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView searchResultsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchResultsRecyclerView = searchResultsRecyclerView;
  }

  @NonNull
  public static SearchResultsFoundResultsStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchResultsFoundResultsStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root and attaches the result only when attachToRoot is true.
    return ViewDataBinding.<SearchResultsFoundResultsStateBinding>inflateInternal(inflater, R.layout.search_results_found_results_state, root, attachToRoot, component);
  }

  @NonNull
  public static SearchResultsFoundResultsStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchResultsFoundResultsStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached view inflated with no parent, so no parent's layout parameters are
    // applied to it.
    return ViewDataBinding.<SearchResultsFoundResultsStateBinding>inflateInternal(inflater, R.layout.search_results_found_results_state, null, false, component);
  }

  public static SearchResultsFoundResultsStateBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchResultsFoundResultsStateBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id and casts it to this type.
    return (SearchResultsFoundResultsStateBinding)bind(component, view, R.layout.search_results_found_results_state);
  }
}
