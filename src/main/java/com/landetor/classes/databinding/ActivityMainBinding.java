/*
 * Abstract binding for the activity_main layout that gives direct references to the layout's views
 * and to the binding of its included header. Static factories either inflate the layout or attach
 * to a view that is already inflated. Every overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its partner overload. That overload then calls
 * ViewDataBinding.inflateInternal or the base bind with R.layout.activity_main. The concrete
 * subclass reads the views and passes them in through the protected constructor.
 */
package com.landetor.classes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landetor.classes.R;

import nl.dionsegijn.konfetti.KonfettiView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout appBarLayout;

  @NonNull
  public final TextView appNameLabel;

  @NonNull
  public final ConstraintLayout bottomSetAsNativeParrent;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout fullscreenNativeParrent;

  /**
   * This is the only field marked nullable, and it holds a binding object for an included layout
   * rather than a view.
   */
  @Nullable
  public final HeaderViewFeatureModulesNavigationBinding includeNavDynamicFeature;

  @NonNull
  public final Button settingsButton;

  @NonNull
  public final KonfettiView viewKonfetti;

  /**
   * _localFieldCount tells the base class how many observed local fields the subclass tracks; the
   * concrete binding passes 1, for the included header.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout appBarLayout, TextView appNameLabel, ConstraintLayout bottomSetAsNativeParrent,
      ConstraintLayout constraintLayout2, ConstraintLayout fullscreenNativeParrent,
      HeaderViewFeatureModulesNavigationBinding includeNavDynamicFeature, Button settingsButton,
      KonfettiView viewKonfetti) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.appNameLabel = appNameLabel;
    this.bottomSetAsNativeParrent = bottomSetAsNativeParrent;
    this.constraintLayout2 = constraintLayout2;
    this.fullscreenNativeParrent = fullscreenNativeParrent;
    this.includeNavDynamicFeature = includeNavDynamicFeature;
    this.settingsButton = settingsButton;
    this.viewKonfetti = viewKonfetti;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot keep their LayoutInflater meaning: with attachToRoot false, root only
    // supplies layout parameters and the view stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false mean the inflated view has no parent and no layout parameters from one.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which layout's binding to build for the view; the cast
    // relies on the view having come from activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
