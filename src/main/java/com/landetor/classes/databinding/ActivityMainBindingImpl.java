/*
 * Concrete binding for activity_main that sorts the inflated views into the fields of
 * ActivityMainBinding and links in the included header binding. The static tables give each view a
 * slot in a 9-entry bindings array. Slot 0 is the root, sIncludes puts the included header at slot
 * 2 inside the container at slot 1, and sViewsWithIds puts views with ids at slots 3 to 8. Bit 0
 * of the dirty flags marks a whole-object change in the header, and bit 1 is set by invalidateAll.
 * executeBindings clears both bits and only runs the header's bindings, since this layout sets
 * nothing of its own.
 */
package com.landetor.classes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landetor.classes.BR;
import com.landetor.classes.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 9 is the slot count and must match the count passed to mapBindings in the public
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Index 1 is the container that holds the include (appBarLayout); the header binding lands
        // in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"header_view_feature_modules_navigation"},
            new int[] {2},
            new int[] {R.layout.header_view_feature_modules_navigation});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout2, 3);
        sViewsWithIds.put(R.id.app_name_label, 4);
        sViewsWithIds.put(R.id.settings_button, 5);
        sViewsWithIds.put(R.id.fullscreen_native_parrent, 6);
        sViewsWithIds.put(R.id.bottom_set_as__native_parrent, 7);
        sViewsWithIds.put(R.id.viewKonfetti, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the filled bindings array that the
        // private constructor then unpacks by slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the included binding is observed as local field 0, which
        // is the case handled in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.landetor.classes.databinding.HeaderViewFeatureModulesNavigationBinding) bindings[2]
            , (android.widget.Button) bindings[5]
            , (nl.dionsegijn.konfetti.KonfettiView) bindings[8]
            );
        // Clearing the tags removes the markers left on bound views for the mapping pass, once the
        // mapping is done.
        this.appBarLayout.setTag(null);
        // Registers the header binding as contained in this one; executeBindings later drives it
        // through executeBindingsOn.
        setContainedBinding(this.includeNavDynamicFeature);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Storing this binding on the root view lets a later bind(view) find it instead of mapping
        // again.
        setRootTag(root);
        // Sets the initial dirty bit and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending bits, including the all-ones
                // start value, are replaced by bit 1 alone.
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated too, so a full refresh covers both bindings.
        includeNavDynamicFeature.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending work here, because executeBindings runs the
        // header's bindings.
        if (includeNavDynamicFeature.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the header observe the same lifecycle as this binding.
        includeNavDynamicFeature.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeNavDynamicFeature((com.landetor.classes.databinding.HeaderViewFeatureModulesNavigationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeNavDynamicFeature(com.landetor.classes.databinding.HeaderViewFeatureModulesNavigationBinding IncludeNavDynamicFeature, int fieldId) {
        // Only a whole-object change (BR._all) marks this binding dirty; a change to one named
        // property of the header returns false and triggers nothing here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // OR keeps bit 1 if an invalidation is already pending.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because no step of this layout depends on
            // them.
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings as part of this pass.
        executeBindingsOn(includeNavDynamicFeature);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeNavDynamicFeature
        flag 1 (0x2L): null
    flag mapping end*/
}
