/*
 * Builds the concrete binding for the ringtones screen, which wraps an included list layout and
 * forwards its own lifecycle to it. The constructor maps the root and the include into a two-slot
 * array and registers the include as a contained child. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each act on this binding and then on the child. executeBindings clears this
 * binding's dirty bits under the lock and then runs the child's pending bindings in the same pass.
 */
package com.landetor.ringtones.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landetor.ringtones.BR;
import com.landetor.ringtones.R;

public class FragmentRingtonesBindingImpl extends FragmentRingtonesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two slots: the root at 0 and the view_ringtones_list include at 1, declared as a child
        // of slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"view_ringtones_list"},
            new int[] {1},
            new int[] {com.landetor.ringtones.R.layout.view_ringtones_list});
        // No view is looked up by id; the include is found through its include declaration.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentRingtonesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentRingtonesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ViewRingtonesListBinding) bindings[1]
            );
        // Registers the include as a child so that its rebinds are driven through this parent's
        // passes.
        setContainedBinding(this.includeRingonesList);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; any nonzero value keeps hasPendingBindings true
                // until the next pass.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind also reaches the list's views.
        includeRingonesList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent reports pending work when only the child is dirty, so callers that wait for
        // pending bindings also wait for the list.
        if (includeRingonesList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel is declared; any other id leaves everything unchanged and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.landetor.ringtones.ui.viewmodels.RingtonesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.landetor.ringtones.ui.viewmodels.RingtonesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, which it needs to observe any LiveData in its own
        // expressions.
        includeRingonesList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists and this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.landetor.ringtones.ui.viewmodels.RingtonesViewModel viewModel = mViewModel;
        // Runs after this binding's bits are cleared, so the child's pending work is done in the
        // same pass.
        executeBindingsOn(includeRingonesList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
