/*
 * Declares the typed view holder for the fullscreen premium layout. Public final fields expose its
 * two buttons, the category image, the unlock label and three nested bindings, one per
 * rewarded-video variant. A view model slot is declared here and filled by a concrete subclass.
 * Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fullscreen_premium, and the overloads without a component pass DataBindingUtil's
 * default one. Callers inflate first, then call setViewModel, and read it back with getViewModel.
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
 * Typed holder for R.layout.fullscreen_premium: the locked category, Go Premium, and the watch-video variant remote config chooses.
 */
public abstract class FullscreenPremiumBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button backBtn;

  @NonNull
  public final android.widget.Button goPremiumBtn;

  @NonNull
  public final android.widget.ImageView imageView2;

  @NonNull
  public final android.widget.TextView unlockAllLabel;

  @NonNull
  public final ViewWatchRewardedVideoVar1Binding viewWatchRVVar1;

  @NonNull
  public final ViewWatchRewardedVideoVar2Binding viewWatchRVVar2;

  @NonNull
  public final ViewWatchRewardedVideoVar3Binding viewWatchRVVar3;

  /**
   * Written only by the subclass's setViewModel, which then marks the binding dirty. Null is
   * allowed: the next binding pass then shows no image, an empty label and hides all three variant
   * views.
   */
  @Bindable
  protected com.landetor.ringtones.ui.viewmodels.DialogGoPremiumViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks for this layout; the
   * concrete subclass passes 2, one for the image URL LiveData and one for the unlock label
   * LiveData.
   */
  protected FullscreenPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button backBtn,
      android.widget.Button goPremiumBtn,
      android.widget.ImageView imageView2,
      android.widget.TextView unlockAllLabel,
      ViewWatchRewardedVideoVar1Binding viewWatchRVVar1,
      ViewWatchRewardedVideoVar2Binding viewWatchRVVar2,
      ViewWatchRewardedVideoVar3Binding viewWatchRVVar3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.goPremiumBtn = goPremiumBtn;
    this.imageView2 = imageView2;
    this.unlockAllLabel = unlockAllLabel;
    this.viewWatchRVVar1 = viewWatchRVVar1;
    this.viewWatchRVVar2 = viewWatchRVVar2;
    this.viewWatchRVVar3 = viewWatchRVVar3;
  }

  /**
   * The concrete version stores the model, sets its dirty bit and requests a rebind, so the views
   * change on the next binding pass rather than inside this call.
   */
  public abstract void setViewModel(@Nullable com.landetor.ringtones.ui.viewmodels.DialogGoPremiumViewModel viewModel);

  @Nullable
  public com.landetor.ringtones.ui.viewmodels.DialogGoPremiumViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FullscreenPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FullscreenPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching the result only when attachToRoot is true, and
    // returns the binding tied to the new root view.
    return ViewDataBinding.<FullscreenPremiumBinding>inflateInternal(inflater, R.layout.fullscreen_premium, root, attachToRoot, component);
  }

  @NonNull
  public static FullscreenPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FullscreenPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with attachToRoot false means the inflated view is returned detached,
    // and no parent's layout parameters are applied to it.
    return ViewDataBinding.<FullscreenPremiumBinding>inflateInternal(inflater, R.layout.fullscreen_premium, null, false, component);
  }

  public static FullscreenPremiumBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FullscreenPremiumBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id and casts the result to this type.
    return (FullscreenPremiumBinding)bind(component, view, R.layout.fullscreen_premium);
  }
}
