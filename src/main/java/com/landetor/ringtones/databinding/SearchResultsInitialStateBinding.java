/*
 * Typed view holder for the initial search layout. It exposes a categories label and a
 * RecyclerView, and holds a SearchViewModel slot that a concrete subclass fills. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.search_results_initial_state, and the overloads without a component pass
 * DataBindingUtil's default one. Callers inflate first, then call setViewModel, and the next
 * binding pass pushes the model's category list into the RecyclerView.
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
 * Typed holder for R.layout.search_results_initial_state: the most popular categories (app:categoriesList).
 */
public abstract class SearchResultsInitialStateBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView categoriesLabel;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mpCategoriesRecyclerView;

  /**
   * Written only by the subclass's setViewModel. A null model leads to a null list being handed to
   * the RecyclerView adapter on the next pass.
   */
  @Bindable
  protected com.landetor.ringtones.ui.viewmodels.SearchViewModel mViewModel;

  /**
   * The concrete subclass passes 1 for _localFieldCount: the single observed LiveData of popular
   * categories.
   */
  protected SearchResultsInitialStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView categoriesLabel,
      androidx.recyclerview.widget.RecyclerView mpCategoriesRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoriesLabel = categoriesLabel;
    this.mpCategoriesRecyclerView = mpCategoriesRecyclerView;
  }

  /**
   * The concrete version stores the model, sets its dirty bit and requests a rebind, rather than
   * updating views inside this call.
   */
  public abstract void setViewModel(@Nullable com.landetor.ringtones.ui.viewmodels.SearchViewModel viewModel);

  @Nullable
  public com.landetor.ringtones.ui.viewmodels.SearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SearchResultsInitialStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchResultsInitialStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root and attaches the result only when attachToRoot is true.
    return ViewDataBinding.<SearchResultsInitialStateBinding>inflateInternal(inflater, R.layout.search_results_initial_state, root, attachToRoot, component);
  }

  @NonNull
  public static SearchResultsInitialStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchResultsInitialStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached view inflated with no parent, so no parent's layout parameters are
    // applied to it.
    return ViewDataBinding.<SearchResultsInitialStateBinding>inflateInternal(inflater, R.layout.search_results_initial_state, null, false, component);
  }

  public static SearchResultsInitialStateBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchResultsInitialStateBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id and casts it to this type.
    return (SearchResultsInitialStateBinding)bind(component, view, R.layout.search_results_initial_state);
  }
}
