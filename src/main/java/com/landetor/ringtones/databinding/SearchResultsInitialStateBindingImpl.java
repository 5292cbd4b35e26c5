/*
 * Concrete binding for the initial search layout. It observes the view model's
 * mostPopularCategories LiveData and hands its current value to setCategoriesList on the
 * RecyclerView. setViewModel, the LiveData callback and invalidateAll set bits in mDirtyFlags
 * under the instance lock and request a rebind. executeBindings then clears the mask, re-registers
 * the observer on the current LiveData and rebinds the list. LiveData updates reach the list only
 * while a lifecycle owner is set on this binding.
 */
package com.landetor.ringtones.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landetor.ringtones.BR;
import com.landetor.ringtones.R;

public class SearchResultsInitialStateBindingImpl extends SearchResultsInitialStateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the label is found by id, into slot 2. The RecyclerView carries a binding
        // expression, so mapBindings finds it by tag in slot 1.
        sViewsWithIds.put(R.id.categories_label, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SearchResultsInitialStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root 0, RecyclerView 1, label 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SearchResultsInitialStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The constructor takes the label first and the RecyclerView second, so the array indices
        // appear swapped relative to slot order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the lookup tag that mapBindings used to find the RecyclerView.
        this.mpCategoriesRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit (flag 2). Assigning it replaces other pending bits and
                // forces a full pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel is accepted. Any other id returns false, which tells the caller it was
        // not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.landetor.ringtones.ui.viewmodels.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.landetor.ringtones.ui.viewmodels.SearchViewModel ViewModel) {
        // The model is stored before its bit (0x2) is set, so the next pass reads the new one.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules a pass instead of running it now; repeated setter calls before that pass
        // collapse into one.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; any other slot returns false, and no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMostPopularCategories((androidx.lifecycle.LiveData<java.util.List<java.lang.Object>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMostPopularCategories(androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> viewModelMostPopularCategories, int fieldId) {
        // Only a whole-value change (BR._all) sets bit 0x1. Returning true asks the base class to
        // request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed under the lock. A change that arrives mid-pass sets a
            // new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.landetor.ringtones.ui.viewmodels.SearchViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> viewModelMostPopularCategories = null;
        java.util.List<java.lang.Object> viewModelMostPopularCategoriesGetValue = null;
        // With a null model, the LiveData reference stays null, the observer in slot 0 is dropped,
        // and setCategoriesList receives null.
        if (viewModel != null) {
            // read viewModel.mostPopularCategories
            viewModelMostPopularCategories = viewModel.getMostPopularCategories();
        }
        // Moves the slot-0 observer to the current LiveData, so replacing the view model stops
        // updates from the old list.
        updateLiveDataRegistration(0, viewModelMostPopularCategories);
        if (viewModelMostPopularCategories != null) {
            // Before the LiveData first holds a value, getValue returns null, and null is what the
            // adapter receives.
            viewModelMostPopularCategoriesGetValue = viewModelMostPopularCategories.getValue();
        }
        // Runs on every pass, whichever bit was set, so the RecyclerView always gets the latest
        // list value.
        com.landetor.ringtones.ui.adapter.BindingAdaptersKt.setCategoriesList(this.mpCategoriesRecyclerView, viewModelMostPopularCategoriesGetValue);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mostPopularCategories
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
