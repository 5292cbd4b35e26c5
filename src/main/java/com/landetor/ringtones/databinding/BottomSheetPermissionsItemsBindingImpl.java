/*
 * Binds the permissions bottom sheet to three variables, a PermissionsViewModel, a
 * PermissionsFragment and a FragmentActivity, and turns taps on three allow buttons into view
 * model calls. The constructor maps the inflated views into a sixteen-slot array and hands them to
 * the superclass. It then creates one OnClickListener per button with ids 1 to 3 and calls
 * invalidateAll. The next rebind runs executeBindings, which attaches those listeners; the three
 * setters only store their variable and mark a dirty bit. Each later tap goes through
 * _internalCallbackOnClick, which reads the variables at tap time, so variables set after binding
 * still take effect.
 */
package com.landetor.ringtones.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landetor.ringtones.BR;
import com.landetor.ringtones.R;

public class BottomSheetPermissionsItemsBindingImpl extends BottomSheetPermissionsItemsBinding implements com.landetor.ringtones.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Assigns slots 4 to 15 to views found by ID alone; slot 0 is the root LinearLayout and slots
     * 1 to 3 hold the three views with click bindings, which is why mapBindings is asked for 16
     * entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.permissions_tittle, 4);
        sViewsWithIds.put(R.id.permission_settings_wrap, 5);
        sViewsWithIds.put(R.id.permission_settings_title, 6);
        sViewsWithIds.put(R.id.settings_permission_allowed_rl, 7);
        sViewsWithIds.put(R.id.permission_ex_storage_wrap, 8);
        sViewsWithIds.put(R.id.permission_ex_storage_title, 9);
        sViewsWithIds.put(R.id.storage_tap_allow_txt, 10);
        sViewsWithIds.put(R.id.ex_storage_permission_allowed_rl, 11);
        sViewsWithIds.put(R.id.permission_contacts_wrap, 12);
        sViewsWithIds.put(R.id.permission_contants_title, 13);
        sViewsWithIds.put(R.id.contact_tap_allow_txt, 14);
        sViewsWithIds.put(R.id.contact_permission_allowed_rl, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Each listener passes its own id to _internalCallbackOnClick: 1 for the settings button, 2
     * for external storage, 3 for contacts, as wired in the constructor and attached in
     * executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public BottomSheetPermissionsItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The view array is built inline and passed on, because a constructor may run no statement
        // before calling this().
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private BottomSheetPermissionsItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 reserves no observable slots, which is why onFieldChange has no
        // cases; each cast relies on the slot numbers in sViewsWithIds and fails with
        // ClassCastException if the layout puts another view type there.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags of the root and the three bound views removes the markers mapBindings
        // used to find them.
        this.mboundView0.setTag(null);
        this.contactPermissionAllowBtnRl.setTag(null);
        this.exStoragePermissionAllowBtnRl.setTag(null);
        this.settingsPermissionAllowBtnRl.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.landetor.ringtones.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.landetor.ringtones.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.landetor.ringtones.generated.callback.OnClickListener(this, 3);
        // Schedules the first executeBindings, which is where the three listeners get attached.
        invalidateAll();
    }

    /**
     * Replaces all dirty bits with bit 3 alone, the bit for bindings that use no variable;
     * executeBindings acts only on this bit, so a rebind after this call reattaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, for example after a setter runs and before the scheduled
     * rebind clears mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the BR id and returns false for any other id, leaving the binding unchanged; a
     * value of the wrong type for a known id fails with ClassCastException, while null is accepted
     * and turns off the matching tap handling.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.landetor.ringtones.ui.viewmodels.PermissionsViewModel) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.landetor.ringtones.ui.fragments.PermissionsFragment) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((androidx.fragment.app.FragmentActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0, on which executeBindings does no work, since the tap callbacks read mViewModel
     * when a tap arrives.
     */
    public void setViewModel(@Nullable com.landetor.ringtones.ui.viewmodels.PermissionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Same pattern with bit 1; while the fragment is null, every button tap does nothing.
     */
    public void setFragment(@Nullable com.landetor.ringtones.ui.fragments.PermissionsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    /**
     * Sets bit 2; like the fragment, the activity is only read inside the tap callbacks.
     */
    public void setActivity(@Nullable androidx.fragment.app.FragmentActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    /**
     * Only forwards to the superclass, as this layout observes no LiveData and has no child
     * bindings.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Always returns false because no observable field is ever registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Takes and clears the dirty bits under the lock, so a setter racing with this method marks a
     * fresh rebind instead of being lost. Listeners are attached only when bit 3 is set, which
     * happens on the first bind and after invalidateAll, not after a setter.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.landetor.ringtones.ui.viewmodels.PermissionsViewModel viewModel = mViewModel;
        com.landetor.ringtones.ui.fragments.PermissionsFragment fragment = mFragment;
        androidx.fragment.app.FragmentActivity activity = mActivity;
        if ((dirtyFlags & 0x8L) != 0) {
                this.contactPermissionAllowBtnRl.setOnClickListener(mCallback3);
                this.exStoragePermissionAllowBtnRl.setOnClickListener(mCallback2);
                this.settingsPermissionAllowBtnRl.setOnClickListener(mCallback1);
        }
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies the three fields to locals first, so the null checks and the call see
        // the same values even if a setter runs meanwhile.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.landetor.ringtones.ui.viewmodels.PermissionsViewModel viewModel = mViewModel;
                // fragment
                com.landetor.ringtones.ui.fragments.PermissionsFragment fragment = mFragment;
                // activity
                androidx.fragment.app.FragmentActivity activity = mActivity;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // If any of the three is null the tap is dropped; for example, a tap on the
                // settings button before setFragment has run calls nothing.
                if (viewModelJavaLangObjectNull && fragment != null && activity != null) {
                    viewModel.onWriteSettingsAllowClicked(fragment, activity);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.landetor.ringtones.ui.viewmodels.PermissionsViewModel viewModel = mViewModel;
                // fragment
                com.landetor.ringtones.ui.fragments.PermissionsFragment fragment = mFragment;
                // activity
                androidx.fragment.app.FragmentActivity activity = mActivity;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull && fragment != null && activity != null) {
                    viewModel.onStorageAllowClicked(fragment, activity);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.landetor.ringtones.ui.viewmodels.PermissionsViewModel viewModel = mViewModel;
                // fragment
                com.landetor.ringtones.ui.fragments.PermissionsFragment fragment = mFragment;
                // activity
                androidx.fragment.app.FragmentActivity activity = mActivity;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull && fragment != null && activity != null) {
                    viewModel.onContactsAllowClicked(fragment, activity);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): fragment
        flag 2 (0x4L): activity
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
