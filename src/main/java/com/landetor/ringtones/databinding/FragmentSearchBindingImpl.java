/*
 * Builds the concrete search-screen binding. It observes viewModel.viewState and shows one of four
 * included state layouts from its value, and it passes viewModel and fragment down to two of those
 * children. The constructor maps six slots, registers the four includes as children and schedules
 * a first bind. Setters and the LiveData callback set dirty bits and request a rebind;
 * executeBindings clears the bits under the lock, re-registers the LiveData, sets the four
 * visibilities and then runs each child's pending bindings. executeBindings ignores which bits
 * were set and recomputes everything on every pass.
 */
package com.landetor.ringtones.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landetor.ringtones.BR;
import com.landetor.ringtones.R;

public class FragmentSearchBindingImpl extends FragmentSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: root LinearLayout at 0; initial, empty-query, found-results and no-results
        // includes at 1 to 4, all children of slot 0; the search view at 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"search_results_initial_state", "search_results_empty_query_state", "search_results_found_results_state", "search_results_no_results_state"},
            new int[] {1, 2, 3, 4},
            new int[] {com.landetor.ringtones.R.layout.search_results_initial_state, com.landetor.ringtones.R.layout.search_results_empty_query_state, com.landetor.ringtones.R.layout.search_results_found_results_state, com.landetor.ringtones.R.layout.search_results_no_results_state});
        sViewsWithIds = new android.util.SparseIntArray();
        // The search view is found by its id and placed in slot 5.
        sViewsWithIds.put(R.id.search_view, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 matches the slot count declared above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed field, the viewState LiveData
        // registered at local id 0.
        super(bindingComponent, root, 1
            , (SearchResultsEmptyQueryStateBinding) bindings[2]
            , (SearchResultsFoundResultsStateBinding) bindings[3]
            , (SearchResultsInitialStateBinding) bindings[1]
            , (SearchResultsNoResultsStateBinding) bindings[4]
            , (android.widget.SearchView) bindings[5]
            );
        // The four includes are registered as children so that their rebinds run through this
        // binding's passes.
        setContainedBinding(this.searchResultsEmptyQuery);
        setContainedBinding(this.searchResultsFoundResults);
        setContainedBinding(this.searchResultsInitial);
        setContainedBinding(this.searchResultsNoResults);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit; the fragment and viewModel setters later add their
                // own bits on top with OR.
                mDirtyFlags = 0x8L;
        }
        // Each state child is invalidated too, so a full rebind reaches all four included layouts.
        searchResultsEmptyQuery.invalidateAll();
        searchResultsFoundResults.invalidateAll();
        searchResultsInitial.invalidateAll();
        searchResultsNoResults.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The checks stop at the first dirty child, so true here means at least one child still
        // has work.
        if (searchResultsEmptyQuery.hasPendingBindings()) {
            return true;
        }
        if (searchResultsFoundResults.hasPendingBindings()) {
            return true;
        }
        if (searchResultsInitial.hasPendingBindings()) {
            return true;
        }
        if (searchResultsNoResults.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // fragment and viewModel are the two declared variables; any other id changes nothing and
        // returns false.
        if (BR.fragment == variableId) {
            setFragment((com.landetor.ringtones.ui.fragments.SearchFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.landetor.ringtones.ui.viewmodels.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.landetor.ringtones.ui.fragments.SearchFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x2 is the fragment bit; executeBindings does not test it, since every pass reads
            // mFragment again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.landetor.ringtones.ui.viewmodels.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is the viewModel bit; the next pass reads viewState from the new model and
            // re-registers on it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each state child gets the same owner, which it needs to observe any LiveData used in its
        // own expressions.
        searchResultsEmptyQuery.setLifecycleOwner(lifecycleOwner);
        searchResultsFoundResults.setLifecycleOwner(lifecycleOwner);
        searchResultsInitial.setLifecycleOwner(lifecycleOwner);
        searchResultsNoResults.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local id 0 is the slot filled by updateLiveDataRegistration(0, ...) in
            // executeBindings.
            case 0 :
                return onChangeViewModelViewState((androidx.lifecycle.LiveData<com.landetor.ringtones.ui.viewmodels.SearchViewModel.SearchViewState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewState(androidx.lifecycle.LiveData<com.landetor.ringtones.ui.viewmodels.SearchViewModel.SearchViewState> viewModelViewState, int fieldId) {
        // A LiveData change arrives as BR._all; it sets the viewState bit and returns true, which
        // asks for a rebind.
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
            // Snapshot and clear under one lock, so a change during this pass sets a bit after the
            // clear and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.landetor.ringtones.ui.fragments.SearchFragment fragment = mFragment;
        com.landetor.ringtones.ui.viewmodels.SearchViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.landetor.ringtones.ui.viewmodels.SearchViewModel.SearchViewState> viewModelViewState = null;
        com.landetor.ringtones.ui.viewmodels.SearchViewModel.SearchViewState viewModelViewStateGetValue = null;
        // With a null viewModel, viewState stays null and so does its value.
        if (viewModel != null) {
            // read viewModel.viewState
            viewModelViewState = viewModel.getViewState();
        }
        // Called on every pass: a different LiveData replaces the previous observation and null
        // drops it, so at most one viewState is observed at a time.
        updateLiveDataRegistration(0, viewModelViewState);
        if (viewModelViewState != null) {
            // getValue is null until the LiveData holds a value, and that null is handled as
            // INITIAL below.
            viewModelViewStateGetValue = viewModelViewState.getValue();
        }
        // Example: value null gives initial VISIBLE and the other three GONE, and FOUND_RESULTS
        // gives only found-results VISIBLE; for null and each of the four constants named here
        // exactly one root is VISIBLE.
        this.searchResultsInitial.getRoot().setVisibility((viewModelViewStateGetValue == null || viewModelViewStateGetValue == com.landetor.ringtones.ui.viewmodels.SearchViewModel.SearchViewState.INITIAL) ? android.view.View.VISIBLE : android.view.View.GONE);
        this.searchResultsEmptyQuery.getRoot().setVisibility(viewModelViewStateGetValue == com.landetor.ringtones.ui.viewmodels.SearchViewModel.SearchViewState.EMPTY_QUERY ? android.view.View.VISIBLE : android.view.View.GONE);
        this.searchResultsFoundResults.getRoot().setVisibility(viewModelViewStateGetValue == com.landetor.ringtones.ui.viewmodels.SearchViewModel.SearchViewState.FOUND_RESULTS ? android.view.View.VISIBLE : android.view.View.GONE);
        this.searchResultsNoResults.getRoot().setVisibility(viewModelViewStateGetValue == com.landetor.ringtones.ui.viewmodels.SearchViewModel.SearchViewState.NO_RESULTS ? android.view.View.VISIBLE : android.view.View.GONE);
        // Only the initial state child receives viewModel and only the no-results child receives
        // fragment, and both are passed again on every pass.
        this.searchResultsInitial.setViewModel(viewModel);
        this.searchResultsNoResults.setFragment(fragment);
        // Children run after their variables were set above, so they bind with the values from
        // this pass.
        executeBindingsOn(searchResultsEmptyQuery);
        executeBindingsOn(searchResultsFoundResults);
        executeBindingsOn(searchResultsInitial);
        executeBindingsOn(searchResultsNoResults);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewState
        flag 1 (0x2L): fragment
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
