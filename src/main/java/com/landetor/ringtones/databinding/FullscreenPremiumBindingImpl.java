/*
 * Concrete binding for the fullscreen premium layout. It maps the inflated views into fields,
 * observes two LiveData values of DialogGoPremiumViewModel, and pushes their values, plus the
 * chosen rewarded-video design, into the views. Shared state is the bit mask mDirtyFlags.
 * setViewModel, the LiveData change callbacks and invalidateAll set bits under the instance lock
 * and request a rebind; executeBindings then takes and clears the mask and rereads everything from
 * the view model. The three included variant bindings are held as contained bindings, so
 * invalidation, pending checks, the lifecycle owner and binding execution are all forwarded to
 * each of them.
 */
package com.landetor.ringtones.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landetor.ringtones.BR;
import com.landetor.ringtones.R;

public class FullscreenPremiumBindingImpl extends FullscreenPremiumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots match the eight bound objects mapBindings returns. The three includes sit
        // under the root (slot 0) and land in slots 3, 4 and 5, with their layouts listed in the
        // same order.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"view_watch_rewarded_video_var_1", "view_watch_rewarded_video_var_2", "view_watch_rewarded_video_var_3"},
            new int[] {3, 4, 5},
            new int[] {com.landetor.ringtones.R.layout.view_watch_rewarded_video_var_1, com.landetor.ringtones.R.layout.view_watch_rewarded_video_var_2, com.landetor.ringtones.R.layout.view_watch_rewarded_video_var_3});
        // Views without binding expressions are found by id: the back button goes to slot 6 and
        // the Go Premium button to slot 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_btn, 6);
        sViewsWithIds.put(R.id.goPremiumBtn, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FullscreenPremiumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an array of 8 entries: root, image
        // and label by tag in slots 0 to 2, the included bindings in 3 to 5, and the two buttons
        // in 6 and 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FullscreenPremiumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 observable slots match the indices later passed to updateLiveDataRegistration: 0
        // is the category image URL and 1 is the unlock label.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (ViewWatchRewardedVideoVar1Binding) bindings[3]
            , (ViewWatchRewardedVideoVar2Binding) bindings[4]
            , (ViewWatchRewardedVideoVar3Binding) bindings[5]
            );
        // Registers this binding as the container of each variant binding, so those bindings are
        // rebound as part of this one.
        setContainedBinding(this.viewWatchRVVar1);
        setContainedBinding(this.viewWatchRVVar2);
        setContainedBinding(this.viewWatchRVVar3);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.imageView2.setTag(null);
        this.unlockAllLabel.setTag(null);
        // Ties the root view to this instance, so binding lookups on that view return it.
        setRootTag(root);
        // Runs last, after every field is assigned, so the first binding pass fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the catch-all bit (flag 3). Assigning it instead of OR-ing it replaces
                // any other pending bits, and executeBindings rereads everything anyway.
                mDirtyFlags = 0x8L;
        }
        // The nested bindings keep their own dirty state, so they must be invalidated separately.
        viewWatchRVVar1.invalidateAll();
        viewWatchRVVar2.invalidateAll();
        viewWatchRVVar3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending here. Otherwise each variant binding is asked in
            // turn, and the first one with pending work ends the check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewWatchRVVar1.hasPendingBindings()) {
            return true;
        }
        if (viewWatchRVVar2.hasPendingBindings()) {
            return true;
        }
        if (viewWatchRVVar3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable exists in this layout. Any other id returns false, which
        // tells the caller the variable was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.landetor.ringtones.ui.viewmodels.DialogGoPremiumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.landetor.ringtones.ui.viewmodels.DialogGoPremiumViewModel ViewModel) {
        // The field is assigned before the bit is set, so a pass triggered by the bit always sees
        // the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules the pass instead of running it now; several setter calls before the next pass
        // collapse into one.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData values are observed only while a lifecycle owner is set, so each variant
        // binding needs the same owner as its parent.
        viewWatchRVVar1.setLifecycleOwner(lifecycleOwner);
        viewWatchRVVar2.setLifecycleOwner(lifecycleOwner);
        viewWatchRVVar3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the image URL and 1
        // is the label. An unknown slot returns false, and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCategoryImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCategoryUnlockLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCategoryImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCategoryImageUrl, int fieldId) {
        // Only a change of the whole value (BR._all) sets bit 0x1. Returning true asks the base
        // class to request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCategoryUnlockLabel(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCategoryUnlockLabel, int fieldId) {
        // The same pattern for the label, setting bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock. A change that arrives during the pass sets
        // a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.landetor.ringtones.ui.viewmodels.DialogGoPremiumViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCategoryImageUrl = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCategoryUnlockLabel = null;
        java.lang.String viewModelCategoryImageUrlGetValue = null;
        java.lang.String viewModelCategoryUnlockLabelGetValue = null;
        int viewModelRewardedVideoDesign = 0;
        // With a null model, both LiveData references stay null and the design stays 0. The image
        // then gets null, setText(null) shows an empty label, and all three variant views are
        // hidden.
        if (viewModel != null) {
            viewModelCategoryImageUrl = viewModel.getCategoryImageUrl();
            viewModelCategoryUnlockLabel = viewModel.getCategoryUnlockLabel();
            viewModelRewardedVideoDesign = viewModel.getRewardedVideoDesign();
        }
        // Registering a new LiveData moves the observer in that slot to it. Registering null drops
        // the observer, so replacing the view model stops tracking the old one.
        updateLiveDataRegistration(0, viewModelCategoryImageUrl);
        updateLiveDataRegistration(1, viewModelCategoryUnlockLabel);
        // A registered LiveData may not hold a value yet. getValue then returns null, and that
        // null is what reaches the image and the label.
        if (viewModelCategoryImageUrl != null) {
            viewModelCategoryImageUrlGetValue = viewModelCategoryImageUrl.getValue();
        }
        if (viewModelCategoryUnlockLabel != null) {
            viewModelCategoryUnlockLabelGetValue = viewModelCategoryUnlockLabel.getValue();
        }
        com.landetor.ringtones.ui.adapter.BindingAdaptersKt.loadImage(this.imageView2, viewModelCategoryImageUrlGetValue);
        this.unlockAllLabel.setText(viewModelCategoryUnlockLabelGetValue);
        // At most one variant is shown. For example, design 2 hides variant 1, shows variant 2 and
        // hides variant 3. Any value other than 1, 2 or 3, including the default 0, hides all
        // three.
        this.viewWatchRVVar1.getRoot().setVisibility(viewModelRewardedVideoDesign == 1 ? android.view.View.VISIBLE : android.view.View.GONE);
        this.viewWatchRVVar2.getRoot().setVisibility(viewModelRewardedVideoDesign == 2 ? android.view.View.VISIBLE : android.view.View.GONE);
        this.viewWatchRVVar3.getRoot().setVisibility(viewModelRewardedVideoDesign == 3 ? android.view.View.VISIBLE : android.view.View.GONE);
        // The variant bindings run after their visibility is set, and in the same pass as the
        // parent.
        executeBindingsOn(viewWatchRVVar1);
        executeBindingsOn(viewWatchRVVar2);
        executeBindingsOn(viewWatchRVVar3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.categoryImageUrl
        flag 1 (0x2L): viewModel.categoryUnlockLabel
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
