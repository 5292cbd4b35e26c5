/*
 * Binds the set-as options layout. mapBindings walks the view tree into a 28-slot array; the
 * private constructor casts 27 slots to the holder's fields by table index and keeps slot 0, the
 * root LinearLayout, itself. Pending work is a single dirty flag under the instance lock:
 * invalidateAll sets it and asks for a rebind, hasPendingBindings reports it, and executeBindings
 * clears it without touching any view. No variables are accepted and no fields are observed.
 */
package com.landetor.ringtones.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landetor.ringtones.BR;
import com.landetor.ringtones.R;

public class ViewSingleRingtoneSetAsOptionsBindingImpl extends ViewSingleRingtoneSetAsOptionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's number is the index the private constructor reads it from. Adding an id needs
        // a new slot, a larger array count and an argument in the matching position.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.set_as_ringtone_wrap, 1);
        sViewsWithIds.put(R.id.ringtone_icon, 2);
        sViewsWithIds.put(R.id.download_progress_sat_as_rt, 3);
        sViewsWithIds.put(R.id.set_as_ringtone_tv, 4);
        sViewsWithIds.put(R.id.ringtone_check, 5);
        sViewsWithIds.put(R.id.set_as_alarm_wrap, 6);
        sViewsWithIds.put(R.id.alarm_icon, 7);
        sViewsWithIds.put(R.id.download_progress_sat_as_alarm, 8);
        sViewsWithIds.put(R.id.set_as_alarm_tv, 9);
        sViewsWithIds.put(R.id.alarm_check, 10);
        sViewsWithIds.put(R.id.set_as_sms_notif_wrap, 11);
        sViewsWithIds.put(R.id.notification_icon, 12);
        sViewsWithIds.put(R.id.download_progress_sat_as_notif, 13);
        sViewsWithIds.put(R.id.set_as_notification_sound_tv, 14);
        sViewsWithIds.put(R.id.notification_check, 15);
        sViewsWithIds.put(R.id.set_as_contact_wrap, 16);
        sViewsWithIds.put(R.id.contact_icon, 17);
        sViewsWithIds.put(R.id.download_progress_sat_as_contact, 18);
        sViewsWithIds.put(R.id.set_as_contact_tv, 19);
        sViewsWithIds.put(R.id.contact_check, 20);
        sViewsWithIds.put(R.id.download_wrap, 21);
        sViewsWithIds.put(R.id.download_icon, 22);
        sViewsWithIds.put(R.id.download_progress_bar, 23);
        sViewsWithIds.put(R.id.download_tv, 24);
        sViewsWithIds.put(R.id.download_check, 25);
        sViewsWithIds.put(R.id.download_popup, 26);
        sViewsWithIds.put(R.id.popup_text, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewSingleRingtoneSetAsOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 covers slot 0 for the root and slots 1 to 27 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ViewSingleRingtoneSetAsOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the holder's field order, not slot order. alarmCheck comes first and
        // reads bindings[10] because R.id.alarm_check maps to 10; alarmIcon then reads
        // bindings[7].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.ProgressBar) bindings[23]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to the root, so the
        // binding can later be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them; with a single flag bit, that bit is
                // the whole pending set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones start value, means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Every variable id is rejected and false is returned, so callers learn this binding took
        // nothing.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a field change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the lock, so a concurrent invalidateAll is either seen
        // here or left for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
