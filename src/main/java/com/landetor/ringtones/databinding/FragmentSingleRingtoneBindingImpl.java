/*
 * Builds the concrete binding for one ringtone's screen and handles the favorite click. Setters
 * for viewModel, ringtone and isFavorite each set their own dirty bit and request a rebind.
 * executeBindings takes the bits under the lock and rewrites only the views whose inputs changed:
 * text and image from ringtone, icon visibility from isFavorite, and the click listener only on a
 * full rebind. A click on updateFavorite comes back through _internalCallbackOnClick, which calls
 * the view model with the current ringtone and favorite state. Each pass ends by running the two
 * included children's pending bindings.
 */
package com.landetor.ringtones.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landetor.ringtones.BR;
import com.landetor.ringtones.R;

public class FragmentSingleRingtoneBindingImpl extends FragmentSingleRingtoneBinding implements com.landetor.ringtones.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 root FrameLayout, 1 wrapper, 2 header image, 3 name, 4 duration, 5
        // favorite frame, 6 empty icon, 7 full icon, 8 player include, 9 set-as include, 10
        // collider.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Both includes sit inside slot 1, the wrapper LinearLayout, taking slots 8 and 9.
        sIncludes.setIncludes(1, 
            new String[] {"view_single_ringtone_player", "view_single_ringtone_set_as_options"},
            new int[] {8, 9},
            new int[] {com.landetor.ringtones.R.layout.view_single_ringtone_player, com.landetor.ringtones.R.layout.view_single_ringtone_set_as_options});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the collider is looked up by id; slots 1 to 7 are found through their binding tags.
        sViewsWithIds.put(R.id.popUpColliderForClick, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentSingleRingtoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 matches the slot count declared above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSingleRingtoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0: none of the three variables is observed, and they change only
        // through their setters.
        super(bindingComponent, root, 0
            , (ViewSingleRingtonePlayerBinding) bindings[8]
            , (ViewSingleRingtoneSetAsOptionsBinding) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        // Both includes become children so that their rebinds run through this binding's passes.
        setContainedBinding(this.includePlayer);
        setContainedBinding(this.includeSetAsOptions);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags that located these views, leaving their tags free after mapping.
        this.ringtoneHeaderImage.setTag(null);
        this.ringtoneSingleDuration.setTag(null);
        this.ringtoneSingleName.setTag(null);
        this.singleRtWrapper.setTag(null);
        this.updateFavorite.setTag(null);
        this.updateFavoriteEmpty.setTag(null);
        this.updateFavoriteFull.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.landetor.ringtones.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit, which every mask in executeBindings includes, so the
                // next pass rewrites every bound view.
                mDirtyFlags = 0x8L;
        }
        // Both children are invalidated too, so a full rebind also reaches the player and the
        // set-as options.
        includePlayer.invalidateAll();
        includeSetAsOptions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // True if either child still has work even when this binding is clean.
        if (includePlayer.hasPendingBindings()) {
            return true;
        }
        if (includeSetAsOptions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The three declared variables; any other id changes nothing and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.landetor.ringtones.ui.viewmodels.SingleRingtoneViewModel) variable);
        }
        else if (BR.ringtone == variableId) {
            setRingtone((com.landetor.core.database.ringtones.relations.RingtoneFullData) variable);
        }
        else if (BR.isFavorite == variableId) {
            setIsFavorite((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.landetor.ringtones.ui.viewmodels.SingleRingtoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is the viewModel bit; no mask in executeBindings tests it, since the model is
            // read only when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setRingtone(@Nullable com.landetor.core.database.ringtones.relations.RingtoneFullData Ringtone) {
        this.mRingtone = Ringtone;
        synchronized(this) {
            // 0x2 is the ringtone bit, tested through the 0xa mask for text and image.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.ringtone);
        super.requestRebind();
    }

    public void setIsFavorite(@Nullable java.lang.Boolean IsFavorite) {
        this.mIsFavorite = IsFavorite;
        synchronized(this) {
            // 0x4 is the isFavorite bit, tested through the 0xc mask for the two icons.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isFavorite);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the same owner, which they need to observe any LiveData in their own
        // expressions.
        includePlayer.setLifecycleOwner(lifecycleOwner);
        includeSetAsOptions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under one lock, so a setter running during the pass sets its bit
            // after the clear and gets another pass.
            mDirtyFlags = 0;
        }
        com.landetor.ringtones.ui.viewmodels.SingleRingtoneViewModel viewModel = mViewModel;
        com.landetor.core.database.ringtones.relations.RingtoneFullData ringtone = mRingtone;
        java.lang.Boolean isFavorite = mIsFavorite;
        java.lang.String ringtoneRingtoneName = null;
        java.lang.String ringtoneRingtoneDuration = null;
        java.lang.String ringtoneRingtoneImageUrl = null;
        boolean isFavoriteSafeUnbox = false;
        // 0xa is the ringtone bit 0x2 plus the full bit 0x8. Example: setIsFavorite alone leaves
        // flags 0x4, and 0x4 & 0xa is 0, so the text and image are not touched.
        if ((dirtyFlags & 0xaL) != 0) {
                // When ringtone is null the three values stay null, so both texts are cleared and
                // loadImage receives null.
                if (ringtone != null) {
                    // read ringtone.ringtone.name, .duration and .image_url
                    ringtoneRingtoneName = ringtone.getRingtone().getName();
                    ringtoneRingtoneDuration = ringtone.getRingtone().getDuration();
                    ringtoneRingtoneImageUrl = ringtone.getRingtone().getImage_url();
                }
                this.ringtoneSingleName.setText(ringtoneRingtoneName);
                this.ringtoneSingleDuration.setText(ringtoneRingtoneDuration);
                com.landetor.ringtones.ui.adapter.BindingAdaptersKt.loadImage(this.ringtoneHeaderImage, ringtoneRingtoneImageUrl);
        }
        // 0xc is the isFavorite bit 0x4 plus the full bit 0x8; a change to ringtone alone does not
        // touch the icons.
        if ((dirtyFlags & 0xcL) != 0) {
                // isFavorite is boxed and may be null (no favorites row): null counts as false
                isFavoriteSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isFavorite);
                // The two icons always take opposite visibilities, so exactly one of them is
                // VISIBLE after this block runs.
                this.updateFavoriteEmpty.setVisibility(isFavoriteSafeUnbox ? android.view.View.GONE : android.view.View.VISIBLE);
                this.updateFavoriteFull.setVisibility(isFavoriteSafeUnbox ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Only the full bit matches here, so the listener is attached on the constructor's first
        // pass and on later invalidateAll calls, not on each setter.
        if ((dirtyFlags & 0x8L) != 0) {
                this.updateFavorite.setOnClickListener(mCallback1);
        }
        // Children run last, after this binding's own views are written.
        executeBindingsOn(includePlayer);
        executeBindingsOn(includeSetAsOptions);
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mCallback1 was created with source id 1, so each updateFavorite click lands in case 1.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.landetor.ringtones.ui.viewmodels.SingleRingtoneViewModel viewModel = mViewModel;
                // ringtone
                com.landetor.core.database.ringtones.relations.RingtoneFullData ringtone = mRingtone;
                // isFavorite
                java.lang.Boolean isFavorite = mIsFavorite;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click while viewModel or ringtone is null is dropped; isFavorite is passed as
                // it is, even when null.
                if (viewModelJavaLangObjectNull && ringtone != null) {
                    viewModel.onFavoriteClicked(ringtone, isFavorite);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): ringtone
        flag 2 (0x4L): isFavorite
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
