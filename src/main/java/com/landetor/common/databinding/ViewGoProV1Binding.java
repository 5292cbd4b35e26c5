/*
 * Abstract binding for the view_go_pro_v1 layout. It exposes the layout's views as final fields
 * plus one bindable variable, the CommonInterfaces.GoProInterface held in mFragment, which
 * receives the screen's click actions. Static inflate and bind methods create the binding either
 * from the layout resource or from an existing view. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() and end in ViewDataBinding.inflateInternal or the base
 * bind. The concrete subclass supplies the views through the protected constructor and implements
 * setFragment, which stores the variable and schedules a rebind.
 */
package com.landetor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landetor.common.R;
import com.landetor.common.ui.interfaces.CommonInterfaces;

public abstract class ViewGoProV1Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout activeBg;

  @NonNull
  public final TextView allRngtNum;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button button;

  @NonNull
  public final Button button6;

  @NonNull
  public final ConstraintLayout ctaButton;

  @NonNull
  public final ConstraintLayout feature1;

  @NonNull
  public final ConstraintLayout feature7;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView134;

  /**
   * In the concrete binding, a click here starts the durable in-app purchase flow on mFragment.
   */
  @NonNull
  public final ConstraintLayout inappDurableCta;

  @NonNull
  public final ConstraintLayout links;

  /**
   * In the concrete binding, clicks on monthly and yearly only record a plan choice on mFragment;
   * the purchase itself starts from selectedSubCta.
   */
  @NonNull
  public final ConstraintLayout monthly;

  @NonNull
  public final TextView monthlyPeriod;

  @NonNull
  public final TextView monthlyPrice;

  @NonNull
  public final ConstraintLayout offerWrap;

  @NonNull
  public final ConstraintLayout pageTitle;

  @NonNull
  public final TextView periodDurable;

  @NonNull
  public final NestedScrollView premiumFeaturesWrap;

  @NonNull
  public final TextView priceDurable;

  @NonNull
  public final ConstraintLayout priceWrap;

  @NonNull
  public final LinearLayout scrollChild;

  /**
   * In the concrete binding, this button fires the buy flow for the selected subscription rather
   * than for a fixed plan.
   */
  @NonNull
  public final Button selectedSubCta;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView194;

  @NonNull
  public final ConstraintLayout yearly;

  @NonNull
  public final TextView yearlyPeriod;

  @NonNull
  public final TextView yearlyPrice;

  @Bindable
  protected CommonInterfaces.GoProInterface mFragment;

  /**
   * The concrete subclass passes 0 for _localFieldCount, since it observes no fields.
   */
  protected ViewGoProV1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout activeBg, TextView allRngtNum, Button backButton, Button button,
      Button button6, ConstraintLayout ctaButton, ConstraintLayout feature1,
      ConstraintLayout feature7, ImageView imageView12, ImageView imageView134,
      ConstraintLayout inappDurableCta, ConstraintLayout links, ConstraintLayout monthly,
      TextView monthlyPeriod, TextView monthlyPrice, ConstraintLayout offerWrap,
      ConstraintLayout pageTitle, TextView periodDurable, NestedScrollView premiumFeaturesWrap,
      TextView priceDurable, ConstraintLayout priceWrap, LinearLayout scrollChild,
      Button selectedSubCta, TextView textView13, TextView textView194, ConstraintLayout yearly,
      TextView yearlyPeriod, TextView yearlyPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeBg = activeBg;
    this.allRngtNum = allRngtNum;
    this.backButton = backButton;
    this.button = button;
    this.button6 = button6;
    this.ctaButton = ctaButton;
    this.feature1 = feature1;
    this.feature7 = feature7;
    this.imageView12 = imageView12;
    this.imageView134 = imageView134;
    this.inappDurableCta = inappDurableCta;
    this.links = links;
    this.monthly = monthly;
    this.monthlyPeriod = monthlyPeriod;
    this.monthlyPrice = monthlyPrice;
    this.offerWrap = offerWrap;
    this.pageTitle = pageTitle;
    this.periodDurable = periodDurable;
    this.premiumFeaturesWrap = premiumFeaturesWrap;
    this.priceDurable = priceDurable;
    this.priceWrap = priceWrap;
    this.scrollChild = scrollChild;
    this.selectedSubCta = selectedSubCta;
    this.textView13 = textView13;
    this.textView194 = textView194;
    this.yearly = yearly;
    this.yearlyPeriod = yearlyPeriod;
    this.yearlyPrice = yearlyPrice;
  }

  /**
   * The implementation must store the value in mFragment, because getFragment and the click
   * handlers read that field.
   */
  public abstract void setFragment(@Nullable CommonInterfaces.GoProInterface fragment);

  @Nullable
  public CommonInterfaces.GoProInterface getFragment() {
    // Returns the value last given to setFragment, or null if it was never set.
    return mFragment;
  }

  @NonNull
  public static ViewGoProV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewGoProV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_go_pro_v1 and returns the binding created for it,
    // cast to this type.
    return ViewDataBinding.<ViewGoProV1Binding>inflateInternal(inflater, R.layout.view_go_pro_v1, root, attachToRoot, component);
  }

  @NonNull
  public static ViewGoProV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewGoProV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false give a detached view with no parent layout parameters.
    return ViewDataBinding.<ViewGoProV1Binding>inflateInternal(inflater, R.layout.view_go_pro_v1, null, false, component);
  }

  public static ViewGoProV1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewGoProV1Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to build; the cast assumes the view came
    // from view_go_pro_v1.
    return (ViewGoProV1Binding)bind(component, view, R.layout.view_go_pro_v1);
  }
}
