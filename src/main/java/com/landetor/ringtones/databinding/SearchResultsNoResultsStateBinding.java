/*
 * Gives typed access to the search screen's no-results layout: the button, image and subtitle
 * views found when the layout is bound, plus a bindable SearchFragment reference. Every static
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with this layout id,
 * using DataBindingUtil's default component when the caller gives none. The concrete subclass
 * supplies setFragment and the rebinding steps that attach the button's click handling.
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
 * Typed holder for R.layout.search_results_no_results_state: its button goes to the categories tab.
 */
public abstract class SearchResultsNoResultsStateBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button browseAllLabel;

  @NonNull
  public final android.widget.ImageView imageView10;

  @NonNull
  public final android.widget.TextView searchSubtitle;

  /**
   * Protected so the implementing subclass can assign it in setFragment. It stays null until a
   * fragment is set, and getFragment returns it as is.
   */
  @Bindable
  protected com.landetor.ringtones.ui.fragments.SearchFragment mFragment;

  protected SearchResultsNoResultsStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button browseAllLabel,
      android.widget.ImageView imageView10,
      android.widget.TextView searchSubtitle) {
    // The superclass must exist before the view fields are assigned; _localFieldCount is the
    // number of observable fields it tracks for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.browseAllLabel = browseAllLabel;
    this.imageView10 = imageView10;
    this.searchSubtitle = searchSubtitle;
  }

  public abstract void setFragment(@Nullable com.landetor.ringtones.ui.fragments.SearchFragment fragment);

  @Nullable
  public com.landetor.ringtones.ui.fragments.SearchFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static SearchResultsNoResultsStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Three-argument form: it only adds the default component and delegates to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchResultsNoResultsStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only supplies
    // layout parameters.
    return ViewDataBinding.<SearchResultsNoResultsStateBinding>inflateInternal(inflater, R.layout.search_results_no_results_state, root, attachToRoot, component);
  }

  @NonNull
  public static SearchResultsNoResultsStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchResultsNoResultsStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach mean the views are neither parented nor given parent layout
    // params, so the caller must add binding.getRoot() itself.
    return ViewDataBinding.<SearchResultsNoResultsStateBinding>inflateInternal(inflater, R.layout.search_results_no_results_state, null, false, component);
  }

  public static SearchResultsNoResultsStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchResultsNoResultsStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of this same layout.
    return (SearchResultsNoResultsStateBinding)bind(component, view, R.layout.search_results_no_results_state);
  }
}
