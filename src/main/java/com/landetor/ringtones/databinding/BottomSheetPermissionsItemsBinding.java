/*
 * Gives typed access to the permissions bottom-sheet layout: final references to its rows and
 * buttons, plus three bindable variables the layout reads. The setters are abstract, and the
 * getters here only return the stored values. Callers get an instance from the static inflate
 * overloads, which inflate R.layout.bottom_sheet_permissions_items, or from bind on a view already
 * inflated from that layout.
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
 * Typed holder for R.layout.bottom_sheet_permissions_items: one row per permission, each with Allow (bound to the view model) and Allowed.
 */
public abstract class BottomSheetPermissionsItemsBinding extends ViewDataBinding {
  /**
   * The contacts row. Like the storage row it has a tap-to-allow text (contactTapAllowTxt), while
   * the settings row has no such text.
   */
  @NonNull
  public final android.widget.RelativeLayout contactPermissionAllowBtnRl;

  @NonNull
  public final android.widget.RelativeLayout contactPermissionAllowedRl;

  @NonNull
  public final android.widget.TextView contactTapAllowTxt;

  @NonNull
  public final android.widget.RelativeLayout exStoragePermissionAllowBtnRl;

  @NonNull
  public final android.widget.RelativeLayout exStoragePermissionAllowedRl;

  /**
   * One container per row: contacts, external storage and settings.
   */
  @NonNull
  public final android.widget.LinearLayout permissionContactsWrap;

  @NonNull
  public final android.widget.LinearLayout permissionExStorageWrap;

  @NonNull
  public final android.widget.LinearLayout permissionSettingsWrap;

  @NonNull
  public final android.widget.RelativeLayout settingsPermissionAllowBtnRl;

  @NonNull
  public final android.widget.RelativeLayout settingsPermissionAllowedRl;

  @NonNull
  public final android.widget.TextView storageTapAllowTxt;

  /**
   * The three bindable fields start out null and stay null until the matching setter runs.
   * getViewModel, getFragment and getActivity return them unchanged.
   */
  @Bindable
  protected com.landetor.ringtones.ui.viewmodels.PermissionsViewModel mViewModel;

  @Bindable
  protected com.landetor.ringtones.ui.fragments.PermissionsFragment mFragment;

  @Bindable
  protected androidx.fragment.app.FragmentActivity mActivity;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding. Each view reference is assigned
   * exactly once here and is final afterwards.
   */
  protected BottomSheetPermissionsItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout contactPermissionAllowBtnRl,
      android.widget.RelativeLayout contactPermissionAllowedRl,
      android.widget.TextView contactTapAllowTxt,
      android.widget.RelativeLayout exStoragePermissionAllowBtnRl,
      android.widget.RelativeLayout exStoragePermissionAllowedRl,
      android.widget.LinearLayout permissionContactsWrap,
      android.widget.LinearLayout permissionExStorageWrap,
      android.widget.LinearLayout permissionSettingsWrap,
      android.widget.RelativeLayout settingsPermissionAllowBtnRl,
      android.widget.RelativeLayout settingsPermissionAllowedRl,
      android.widget.TextView storageTapAllowTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactPermissionAllowBtnRl = contactPermissionAllowBtnRl;
    this.contactPermissionAllowedRl = contactPermissionAllowedRl;
    this.contactTapAllowTxt = contactTapAllowTxt;
    this.exStoragePermissionAllowBtnRl = exStoragePermissionAllowBtnRl;
    this.exStoragePermissionAllowedRl = exStoragePermissionAllowedRl;
    this.permissionContactsWrap = permissionContactsWrap;
    this.permissionExStorageWrap = permissionExStorageWrap;
    this.permissionSettingsWrap = permissionSettingsWrap;
    this.settingsPermissionAllowBtnRl = settingsPermissionAllowBtnRl;
    this.settingsPermissionAllowedRl = settingsPermissionAllowedRl;
    this.storageTapAllowTxt = storageTapAllowTxt;
  }

  public abstract void setViewModel(@Nullable com.landetor.ringtones.ui.viewmodels.PermissionsViewModel viewModel);

  @Nullable
  public com.landetor.ringtones.ui.viewmodels.PermissionsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setFragment(@Nullable com.landetor.ringtones.ui.fragments.PermissionsFragment fragment);

  @Nullable
  public com.landetor.ringtones.ui.fragments.PermissionsFragment getFragment() {
    return mFragment;
  }

  public abstract void setActivity(@Nullable androidx.fragment.app.FragmentActivity activity);

  @Nullable
  public androidx.fragment.app.FragmentActivity getActivity() {
    return mActivity;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters. Passing true adds the inflated
   * view to root straight away.
   */
  @NonNull
  public static BottomSheetPermissionsItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetPermissionsItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetPermissionsItemsBinding>inflateInternal(inflater, R.layout.bottom_sheet_permissions_items, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
   * parent itself.
   */
  @NonNull
  public static BottomSheetPermissionsItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetPermissionsItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetPermissionsItemsBinding>inflateInternal(inflater, R.layout.bottom_sheet_permissions_items, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout. The lookup goes through the
   * data-binding mapper, which for this layout requires the tag
   * "layout/bottom_sheet_permissions_items_0" and throws on any other tag.
   */
  public static BottomSheetPermissionsItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetPermissionsItemsBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetPermissionsItemsBinding)bind(component, view, R.layout.bottom_sheet_permissions_items);
  }
}
