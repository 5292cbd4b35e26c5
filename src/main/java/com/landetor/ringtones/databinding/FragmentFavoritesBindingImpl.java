/*
 * Fills the favorites holder and keeps the list and the empty view in step with the view model's
 * data. The constructor maps the two included layouts into slots 1 and 2, registers both as
 * contained bindings, and schedules a first rebind. Each rebind reads viewModel.getData(),
 * registers that LiveData in observed slot 0, and shows exactly one of the two children based on
 * its current value. A change to the data comes back through onFieldChange, which sets bit 0 and
 * so leads to another rebind.
 */
package com.landetor.ringtones.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landetor.ringtones.BR;
import com.landetor.ringtones.R;

public class FragmentFavoritesBindingImpl extends FragmentFavoritesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both includes sit directly under the root FrameLayout at index 0; no other view needs an
        // ID lookup, so sViewsWithIds is null.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_favorites_list", "view_favorite_list_empty"},
            new int[] {1, 2},
            new int[] {com.landetor.ringtones.R.layout.view_favorites_list, com.landetor.ringtones.R.layout.view_favorite_list_empty});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentFavoritesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentFavoritesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, for the data LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            , (ViewFavoritesListBinding) bindings[1]
            , (ViewFavoriteListEmptyBinding) bindings[2]
            );
        // Both children become contained bindings so their rebinds run through this binding's
        // executeBindings.
        setContainedBinding(this.includeListFavorites);
        setContainedBinding(this.includeListFavoritesEmpty);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 2, the bit for bindings on no variable, and invalidates both children
                // so a full refresh reaches them too.
                mDirtyFlags = 0x4L;
        }
        includeListFavorites.invalidateAll();
        includeListFavoritesEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children's pending work counts as well, because it runs only from executeBindings
        // here.
        if (includeListFavorites.hasPendingBindings()) {
            return true;
        }
        if (includeListFavoritesEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.landetor.ringtones.ui.viewmodels.FavoritesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.landetor.ringtones.ui.viewmodels.FavoritesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets bit 1; since executeBindings rereads viewModel.getData() on every pass, a new
            // view model swaps the observed LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // A lifecycle owner must be set before LiveData updates can reach onFieldChange, as the
        // registration in executeBindings observes through it; both children get the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        includeListFavorites.setLifecycleOwner(lifecycleOwner);
        includeListFavoritesEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registered field, so it is the only case.
            case 0 :
                return onChangeViewModelData((androidx.lifecycle.LiveData<java.util.List<com.landetor.core.database.ringtones.relations.RingtoneFullData>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelData(androidx.lifecycle.LiveData<java.util.List<com.landetor.core.database.ringtones.relations.RingtoneFullData>> viewModelData, int fieldId) {
        // LiveData changes arrive with BR._all; any other field id returns false, so no rebind
        // follows.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The steps below run on every rebind, whichever dirty bits are set.
        com.landetor.ringtones.ui.viewmodels.FavoritesViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.util.List<com.landetor.core.database.ringtones.relations.RingtoneFullData>> viewModelData = null;
        java.util.List<com.landetor.core.database.ringtones.relations.RingtoneFullData> viewModelDataGetValue = null;
        if (viewModel != null) {
            // read viewModel.data
            viewModelData = viewModel.getData();
        }
        // Points observed slot 0 at the current LiveData; a different instance replaces the old
        // observation, and null, when there is no view model, drops it.
        updateLiveDataRegistration(0, viewModelData);
        if (viewModelData != null) {
            viewModelDataGetValue = viewModelData.getValue();
        }
        // The empty state shows only once the favorites are read and there are none.
        boolean viewModelDataEmpty = viewModelDataGetValue != null && viewModelDataGetValue.isEmpty();
        // Value null (no view model, or nothing loaded yet) gives false, so the list is VISIBLE
        // and the empty view GONE; an empty list gives true and swaps them; a list of three items
        // gives false again.
        this.includeListFavorites.getRoot().setVisibility(viewModelDataEmpty ? android.view.View.GONE : android.view.View.VISIBLE);
        this.includeListFavoritesEmpty.getRoot().setVisibility(viewModelDataEmpty ? android.view.View.VISIBLE : android.view.View.GONE);
        // The children run after the visibility change, in the same pass.
        executeBindingsOn(includeListFavorites);
        executeBindingsOn(includeListFavoritesEmpty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.data
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
