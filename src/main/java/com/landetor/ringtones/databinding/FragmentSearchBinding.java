/*
 * Gives typed access to R.layout.fragment_search: a SearchView plus four included state layouts,
 * each exposed as a child binding, and two bindable variables, fragment and viewModel. The
 * concrete subclass implements both setters and decides which state child's root is visible. Every
 * inflate and bind overload ends in ViewDataBinding with this layout id, and the overloads without
 * a component argument use DataBindingUtil's default one.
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
 * Typed holder for R.layout.fragment_search: the search field over the four states of the search tab, one shown at a time from viewModel.viewState.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
  /**
   * Each of these four fields is the binding of one included state layout; the subclass toggles
   * the visibility of its root and feeds it variables.
   */
  @NonNull
  public final SearchResultsEmptyQueryStateBinding searchResultsEmptyQuery;

  @NonNull
  public final SearchResultsFoundResultsStateBinding searchResultsFoundResults;

  @NonNull
  public final SearchResultsInitialStateBinding searchResultsInitial;

  @NonNull
  public final SearchResultsNoResultsStateBinding searchResultsNoResults;

  /**
   * A plain view located by its id; the binding sets no value on it.
   */
  @NonNull
  public final android.widget.SearchView searchView;

  /**
   * Stays null until setFragment runs; the subclass passes it on to the no-results state child.
   */
  @Bindable
  protected com.landetor.ringtones.ui.fragments.SearchFragment mFragment;

  /**
   * Stays null until setViewModel runs; its viewState LiveData picks which state child is shown,
   * and the initial state child receives it too.
   */
  @Bindable
  protected com.landetor.ringtones.ui.viewmodels.SearchViewModel mViewModel;

  /**
   * Parameters follow field-name order, not slot order: the subclass passes slot 2 first and slot
   * 1, the initial state, third.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchResultsEmptyQueryStateBinding searchResultsEmptyQuery,
      SearchResultsFoundResultsStateBinding searchResultsFoundResults,
      SearchResultsInitialStateBinding searchResultsInitial,
      SearchResultsNoResultsStateBinding searchResultsNoResults,
      android.widget.SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchResultsEmptyQuery = searchResultsEmptyQuery;
    this.searchResultsFoundResults = searchResultsFoundResults;
    this.searchResultsInitial = searchResultsInitial;
    this.searchResultsNoResults = searchResultsNoResults;
    this.searchView = searchView;
  }

  /**
   * Implemented by the subclass, which also marks the fragment bit dirty and requests a rebind.
   */
  public abstract void setFragment(@Nullable com.landetor.ringtones.ui.fragments.SearchFragment fragment);

  @Nullable
  public com.landetor.ringtones.ui.fragments.SearchFragment getFragment() {
    return mFragment;
  }

  /**
   * Implemented by the subclass; setting it causes viewState to be re-read and re-observed on the
   * next pass.
   */
  public abstract void setViewModel(@Nullable com.landetor.ringtones.ui.viewmodels.SearchViewModel viewModel);

  @Nullable
  public com.landetor.ringtones.ui.viewmodels.SearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the caller adds the returned
    // root itself.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated fragment_search, since the layout id decides how the
    // tree is mapped.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
