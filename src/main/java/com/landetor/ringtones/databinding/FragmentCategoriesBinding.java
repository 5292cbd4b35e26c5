/*
 * Declares the two child objects of the categories layout as public final fields, a
 * PromoNotificationView and the nested ViewCategoriesListBinding, together with the bindable view
 * model and static factories. Each inflate overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin. That twin calls inflateInternal
 * with R.layout.fragment_categories, and bind does the same for an already inflated view.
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
 * Typed holder for R.layout.fragment_categories: the promo banner above the category list.
 */
public abstract class FragmentCategoriesBinding extends ViewDataBinding {
  @NonNull
  public final com.landetor.classes.ui.customview.PromoNotificationView includeInappnotif;

  @NonNull
  public final ViewCategoriesListBinding includeList;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel.
   */
  @Bindable
  protected com.landetor.ringtones.ui.viewmodels.CategoryViewModel mViewModel;

  /**
   * Receives views the subclass has already found; _localFieldCount tells the superclass how many
   * observable slots to reserve.
   */
  protected FragmentCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.landetor.classes.ui.customview.PromoNotificationView includeInappnotif,
      ViewCategoriesListBinding includeList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeInappnotif = includeInappnotif;
    this.includeList = includeList;
  }

  public abstract void setViewModel(@Nullable com.landetor.ringtones.ui.viewmodels.CategoryViewModel viewModel);

  @Nullable
  public com.landetor.ringtones.ui.viewmodels.CategoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With root null or attachToRoot false, the returned root is not added to a parent and the
    // caller must attach it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCategoriesBinding>inflateInternal(inflater, R.layout.fragment_categories, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent, so the layout params declared on the root are not applied.
    return ViewDataBinding.<FragmentCategoriesBinding>inflateInternal(inflater, R.layout.fragment_categories, null, false, component);
  }

  public static FragmentCategoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCategoriesBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing fragment_categories hierarchy instead of inflating a new one.
    return (FragmentCategoriesBinding)bind(component, view, R.layout.fragment_categories);
  }
}
