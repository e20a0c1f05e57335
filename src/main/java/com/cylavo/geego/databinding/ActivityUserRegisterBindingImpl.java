/*
 * Builds one binding object for an inflated layout: it looks up 14 id-tagged views plus the root
 * LinearLayout and tracks with a dirty flag whether a rebind is due. The public constructor calls
 * mapBindings with the static id-to-slot table to fill an array of 15 slots. The private
 * constructor then casts each slot and passes it to the superclass. Construction ends with
 * invalidateAll, so every new instance starts with a rebind requested. No variables or observed
 * fields are kept, so executeBindings only clears the flag under the object lock.
 */
package com.cylavo.geego.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylavo.geego.R;

public class ActivityUserRegisterBindingImpl extends ActivityUserRegisterBinding {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Gives each view id its slot in the bindings array. For example, R.id.ed_login_phone
        // fills slot 5, which the private constructor casts to EditText and passes first. Slot 0
        // is the root view.
        sViewsWithIds.put(R.id.lin_finish, 1);
        sViewsWithIds.put(R.id.txt_title, 2);
        sViewsWithIds.put(R.id.lin_login_phone, 3);
        sViewsWithIds.put(R.id.quhao, 4);
        sViewsWithIds.put(R.id.ed_login_phone, 5);
        sViewsWithIds.put(R.id.layout_verify_code, 6);
        sViewsWithIds.put(R.id.editor_verify_code, 7);
        sViewsWithIds.put(R.id.tv_send_verify_code, 8);
        sViewsWithIds.put(R.id.editor_password, 9);
        sViewsWithIds.put(R.id.iv_password_visibility, 10);
        sViewsWithIds.put(R.id.editor_password_confirm, 11);
        sViewsWithIds.put(R.id.iv_password_confirm_visibility, 12);
        sViewsWithIds.put(R.id.tv_login, 13);
        sViewsWithIds.put(R.id.loading, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUserRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: the root at 0 plus the 14 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityUserRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (com.cylavo.geego.customview.BaseLoadingView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and asks for a rebind, so hasPendingBindings is true right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no cases, so every field change returns false and causes no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and zeroed under one lock. An invalidateAll that arrives after
            // this point sets the flag again and schedules a new pass instead of being lost.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
