/*
 * Concrete binding for a language row. It fills the base class's view fields from mapBindings and
 * keeps the name text in step with the language variable. Each input owns a bit in a dirty mask
 * held under the instance lock, and a separate bit stands for a full refresh. setLanguage and
 * invalidateAll set bits and call requestRebind. executeBindings later takes and clears the bits,
 * and it writes language.getName() into the name view when the language bit or the refresh bit is
 * set.
 */
package com.landetor.classes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landetor.classes.BR;
import com.landetor.classes.R;

public class LanguageListItemBindingImpl extends LanguageListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The name view has no entry here. mapBindings places it in slot 1 by its binding tag,
        // which the constructor then clears.
        sViewsWithIds.put(R.id.active_lang_checkmark, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LanguageListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 3: slot 0 is the root, 1 is the name and 2 is the checkmark.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LanguageListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the checkmark first, so slot 2 goes before slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.languageName.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes the 0x5 mask in executeBindings. A full refresh therefore
                // rewrites the name even if no language was ever set.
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
        // A matching id casts the value, so a value of the wrong type throws ClassCastException.
        if (BR.language == variableId) {
            setLanguage((com.landetor.core.utils.language.Language) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.landetor.classes.ui.viewmodel.LanguagesViewModel) variable);
        }
        else {
            // An unknown id returns false, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setLanguage(@Nullable com.landetor.core.utils.language.Language Language) {
        this.mLanguage = Language;
        synchronized(this) {
            // OR keeps any bits that are already pending, such as a refresh that has not run yet.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change observers of this binding that the @Bindable language changed.
        notifyPropertyChanged(BR.language);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.landetor.classes.ui.viewmodel.LanguagesViewModel ViewModel) {
        // Only stores the value. No expression in executeBindings reads it, so no bit is set and
        // no rebind is scheduled.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear together, so a setLanguage arriving mid-pass sets a fresh bit and
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the null check and getName use the same object.
        com.landetor.core.utils.language.Language language = mLanguage;
        java.lang.String languageName = null;

        // 0x5 covers the language bit (0x1) and the refresh bit (0x4). For example, after
        // setLanguage the flags are 0x1, 0x1 & 0x5 is non-zero, so the name is read and written.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null language, languageName stays null and the text view is set to null
                // text.
                if (language != null) {
                    // read language.name
                    languageName = language.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.languageName, languageName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): language
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
