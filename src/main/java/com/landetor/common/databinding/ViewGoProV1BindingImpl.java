/*
 * Concrete binding for view_go_pro_v1 that maps the inflated views into the base fields, sets
 * fixed texts and click listeners once, and sends each click to the GoProInterface in mFragment.
 * Six generated OnClickListener objects each carry a source id from 1 to 6 and call back into
 * _internalCallbackOnClick, whose switch picks the action. Ids 1 and 2 record a monthly or yearly
 * choice, 5 fires the selected subscription purchase, 6 buys the durable item, and 3 and 4 open
 * the terms and privacy pages. Bit 1 of the dirty flags drives the setup. Bit 0 is set by
 * setFragment, but no step reads it, because the handlers read mFragment at click time.
 */
package com.landetor.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landetor.common.BR;
import com.landetor.common.R;

public class ViewGoProV1BindingImpl extends ViewGoProV1Binding implements com.landetor.common.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        // Slots 13 to 28 hold views that are only found by id; slots 1 to 12 hold the views that
        // get texts or listeners, whose tags the constructor clears later.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.offer_wrap, 13);
        sViewsWithIds.put(R.id.priceWrap, 14);
        sViewsWithIds.put(R.id.activeBg, 15);
        sViewsWithIds.put(R.id.monthly_price, 16);
        sViewsWithIds.put(R.id.yearly_price, 17);
        sViewsWithIds.put(R.id.premiumFeaturesWrap, 18);
        sViewsWithIds.put(R.id.scroll_child, 19);
        sViewsWithIds.put(R.id.feature1, 20);
        sViewsWithIds.put(R.id.imageView12, 21);
        sViewsWithIds.put(R.id.feature7, 22);
        sViewsWithIds.put(R.id.imageView134, 23);
        sViewsWithIds.put(R.id.pageTitle, 24);
        sViewsWithIds.put(R.id.links, 25);
        sViewsWithIds.put(R.id.ctaButton, 26);
        sViewsWithIds.put(R.id.price_durable, 27);
        sViewsWithIds.put(R.id.back_button, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Each listener is built once in the constructor and attached in executeBindings; the number
     * in its name is the source id it reports back.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ViewGoProV1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 slots are needed: slot 0 is the root and slots 1 to 28 hold the other mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ViewGoProV1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, so onFieldChange is never given anything to handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[28]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.TextView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[18]
            , (android.widget.TextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the tags used to find slots 1 to 12 during mapping, once mapping is done.
        this.allRngtNum.setTag(null);
        this.button.setTag(null);
        this.button6.setTag(null);
        this.inappDurableCta.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.monthly.setTag(null);
        this.monthlyPeriod.setTag(null);
        this.periodDurable.setTag(null);
        this.selectedSubCta.setTag(null);
        this.textView13.setTag(null);
        this.textView194.setTag(null);
        this.yearly.setTag(null);
        this.yearlyPeriod.setTag(null);
        // Stores this binding on the root view so a later bind(view) returns it instead of mapping
        // again.
        setRootTag(root);
        // listeners
        mCallback6 = new com.landetor.common.generated.callback.OnClickListener(this, 6);
        // The listeners exist before invalidateAll schedules the first pass, so executeBindings
        // attaches built listener objects.
        mCallback4 = new com.landetor.common.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.landetor.common.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.landetor.common.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.landetor.common.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.landetor.common.generated.callback.OnClickListener(this, 1);
        // Sets bit 1, which makes the first executeBindings run the text and listener setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces the all-ones start value and any pending bits with bit 1
                // alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags count, since the layout has no included bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.fragment is accepted; any other id returns false and changes nothing.
        if (BR.fragment == variableId) {
            setFragment((com.landetor.common.ui.interfaces.CommonInterfaces.GoProInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.landetor.common.ui.interfaces.CommonInterfaces.GoProInterface Fragment) {
        // The value is stored before the notification, so anything reacting to it reads the new
        // value through getFragment.
        this.mFragment = Fragment;
        synchronized(this) {
            // For example, a setFragment call after the first pass leaves the flags at 0x1;
            // executeBindings then finds 0x1 & 0x2 equal to 0 and sets nothing up again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        // Schedules an executeBindings pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: the fragment variable is not observed (local field count 0).
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared together under the lock, so a change made during binding
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.landetor.common.ui.interfaces.CommonInterfaces.GoProInterface fragment = mFragment;
        // After invalidateAll the flags are 0x2, so 0x2 & 0x2 is non-zero and this block runs.
        // Later passes that come only from setFragment carry 0x1 and skip it.
        if ((dirtyFlags & 0x2L) != 0) {

            // All texts come from fixed string resources, so nothing here depends on mFragment.
            this.allRngtNum.setText(R.string.go_vip_ringtone_number);
            this.button.setText(R.string.terms_of_use);
            // Source ids map as follows: button to 3 (terms), button6 to 4 (privacy),
            // inappDurableCta to 6, monthly to 1, selectedSubCta to 5, and yearly to 2.
            this.button.setOnClickListener(mCallback3);
            this.button6.setText(R.string.privacy_policy);
            this.button6.setOnClickListener(mCallback4);
            this.inappDurableCta.setOnClickListener(mCallback6);
            this.monthly.setOnClickListener(mCallback1);
            this.monthlyPeriod.setText(R.string.in_app_monthly);
            this.periodDurable.setText(R.string.in_app_buy_full_app);
            this.selectedSubCta.setOnClickListener(mCallback5);
            this.selectedSubCta.setText(R.string.in_app_activate_premium);
            this.textView13.setText(R.string.go_vip_title);
            this.textView194.setText(R.string.go_vip_no_ads);
            this.yearly.setOnClickListener(mCallback2);
            this.yearlyPeriod.setText(R.string.in_app_yearly);
        }
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to the listener that fired; an id with no case does
        // nothing.
        switch(sourceId) {
            // Durable purchase: fires the buy flow for the one-time in-app item.
            case 6: {
                // localize variables for thread safety
                // fragment
                com.landetor.common.ui.interfaces.CommonInterfaces.GoProInterface fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;


                // A click that arrives before setFragment, or after the fragment is set back to
                // null, is dropped without any action.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.fireBuyFlow(com.landetor.common.ui.interfaces.CommonInterfaces.BuyFlow.DURABLE_INAPP);
                }
                break;
            }
            // Privacy button: asks the fragment to open the privacy policy.
            case 4: {
                // localize variables for thread safety
                // fragment
                com.landetor.common.ui.interfaces.CommonInterfaces.GoProInterface fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.openPrivacyPolicy();
                }
                break;
            }
            // Yearly container: only records the yearly plan as the choice; nothing is bought
            // until case 5.
            case 2: {
                // localize variables for thread safety
                // fragment
                com.landetor.common.ui.interfaces.CommonInterfaces.GoProInterface fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.setBuyFlowSelection(com.landetor.common.ui.interfaces.CommonInterfaces.BuyFlow.YEARLY_SUBSCRIPTION);
                }
                break;
            }
            // Passes SELECTED_SUBSCRIPTION rather than a specific plan; this binding keeps no
            // record of the choice made in cases 1 and 2.
            case 5: {
                // localize variables for thread safety
                // fragment
                com.landetor.common.ui.interfaces.CommonInterfaces.GoProInterface fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.fireBuyFlow(com.landetor.common.ui.interfaces.CommonInterfaces.BuyFlow.SELECTED_SUBSCRIPTION);
                }
                break;
            }
            // Terms button: asks the fragment to open the terms of use.
            case 3: {
                // localize variables for thread safety
                // fragment
                com.landetor.common.ui.interfaces.CommonInterfaces.GoProInterface fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.openTermsOfUse();
                }
                break;
            }
            // Monthly container: only records the monthly plan as the choice, the counterpart of
            // case 2.
            case 1: {
                // localize variables for thread safety
                // fragment
                com.landetor.common.ui.interfaces.CommonInterfaces.GoProInterface fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.setBuyFlowSelection(com.landetor.common.ui.interfaces.CommonInterfaces.BuyFlow.MONTHLY_SUBSCRIPTION);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
