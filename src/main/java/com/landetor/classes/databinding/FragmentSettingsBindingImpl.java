/*
 * Concrete binding for fragment_settings: it walks the inflated tree once, hands fifteen views to
 * the base class and keeps the root ConstraintLayout. The only layout variable, viewModel, reaches
 * mViewModel through setVariable or setViewModel, and no observable fields are tracked, so
 * onFieldChange handles nothing. mDirtyFlags has two bits: 0x1 for viewModel and 0x2 for a full
 * rebind. invalidateAll sets the full-rebind bit and requests a pass, and executeBindings takes
 * and clears the flags.
 */
package com.landetor.classes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landetor.classes.BR;
import com.landetor.classes.R;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids fill slots 1 to 15 in insertion order, so app_version ends up in slot 15; slot 0 is
        // the root.
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.notif_switch, 2);
        sViewsWithIds.put(R.id.theme_wrap, 3);
        sViewsWithIds.put(R.id.theme_choice, 4);
        sViewsWithIds.put(R.id.language_wrap, 5);
        sViewsWithIds.put(R.id.language_choice, 6);
        sViewsWithIds.put(R.id.cl_cache_wrap, 7);
        sViewsWithIds.put(R.id.cl_cache_label, 8);
        sViewsWithIds.put(R.id.rate_wrap, 9);
        sViewsWithIds.put(R.id.share_wrap, 10);
        sViewsWithIds.put(R.id.more_apps_wrap, 11);
        sViewsWithIds.put(R.id.privacy_wrap, 12);
        sViewsWithIds.put(R.id.terms_of_use_wrap, 13);
        sViewsWithIds.put(R.id.manage_consent_wrap, 14);
        sViewsWithIds.put(R.id.app_version, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 16 is the root plus the fifteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: appVersion takes slot 15,
        // backButton 1, clCacheLabel 8, and the last argument, themeWrap, takes slot 3. Each cast
        // fails if the layout changes that view's type.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag used to locate the root during mapping is cleared, and setRootTag records this
        // binding on the root for later bind calls.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, sitting just above the viewModel bit 0x1; it
                // replaces the all-ones initial value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while either bit is set, for example 0x2 right after construction,
            // until executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the id of this layout's one variable; for it the value is cast to
        // SettingsViewModel, so a wrong type throws ClassCastException. Any other id returns
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((com.landetor.classes.ui.viewmodel.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.landetor.classes.ui.viewmodel.SettingsViewModel ViewModel) {
        // Stores the reference that getViewModel returns; a null value is accepted.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no local field id can arrive, so this reports no
        // change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed under one lock so an invalidateAll that races with
            // this pass is either consumed now or left for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
