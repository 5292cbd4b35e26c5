/*
 * Declares the favorites layout's two included bindings, the list and the empty view, as public
 * final fields, along with the bindable FavoritesViewModel and static factories. Overloads without
 * a component use DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. Those
 * call inflateInternal with R.layout.fragment_favorites or, for bind, attach to an existing
 * hierarchy of that layout.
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
 * Typed holder for R.layout.fragment_favorites: the favorites list, or the empty state while there are none.
 */
public abstract class FragmentFavoritesBinding extends ViewDataBinding {
  @NonNull
  public final ViewFavoritesListBinding includeListFavorites;

  /**
   * Both child bindings are kept at all times; which one shows is set by visibility in the
   * subclass, not by removing either.
   */
  @NonNull
  public final ViewFavoriteListEmptyBinding includeListFavoritesEmpty;

  /**
   * Stored for getViewModel and read by the subclass's executeBindings to reach its data LiveData.
   */
  @Bindable
  protected com.landetor.ringtones.ui.viewmodels.FavoritesViewModel mViewModel;

  /**
   * _localFieldCount comes from the subclass, which reserves one slot for the observed data.
   */
  protected FragmentFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewFavoritesListBinding includeListFavorites,
      ViewFavoriteListEmptyBinding includeListFavoritesEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeListFavorites = includeListFavorites;
    this.includeListFavoritesEmpty = includeListFavoritesEmpty;
  }

  public abstract void setViewModel(@Nullable com.landetor.ringtones.ui.viewmodels.FavoritesViewModel viewModel);

  @Nullable
  public com.landetor.ringtones.ui.viewmodels.FavoritesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFavoritesBinding>inflateInternal(inflater, R.layout.fragment_favorites, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root.
    return ViewDataBinding.<FragmentFavoritesBinding>inflateInternal(inflater, R.layout.fragment_favorites, null, false, component);
  }

  public static FragmentFavoritesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFavoritesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFavoritesBinding)bind(component, view, R.layout.fragment_favorites);
  }
}
