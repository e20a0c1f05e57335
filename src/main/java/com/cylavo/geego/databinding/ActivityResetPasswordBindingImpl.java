/*
 * Concrete binding for the reset-password screen's layout. A single mapBindings pass puts the root
 * LinearLayout in slot 0 and sixteen id views in slots 1 to 16, including four EditTexts, two
 * ImageViews, several LinearLayouts, four TextViews and a BaseLoadingView. The private constructor
 * casts each slot and passes it to ActivityResetPasswordBinding's constructor in that
 * constructor's parameter order. The binding declares no variables, so invalidateAll and
 * executeBindings only set and clear a pending flag.
 */
package com.cylavo.geego.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylavo.geego.R;

public class ActivityResetPasswordBindingImpl extends ActivityResetPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot numbers from 1 to 16 fixed here are read back by index in the private constructor;
        // adding an id means extending this map, the array size and the constructor call together.
        sViewsWithIds.put(R.id.lin_finish, 1);
        sViewsWithIds.put(R.id.txt_title, 2);
        sViewsWithIds.put(R.id.ed_login_phone, 3);
        sViewsWithIds.put(R.id.editor_password, 4);
        sViewsWithIds.put(R.id.editor_password_confirm, 5);
        sViewsWithIds.put(R.id.editor_verify_code, 6);
        sViewsWithIds.put(R.id.iv_password_confirm_visibility, 7);
        sViewsWithIds.put(R.id.iv_password_visibility, 8);
        sViewsWithIds.put(R.id.layout_verify_code, 9);
        sViewsWithIds.put(R.id.lin_close_benefits, 10);
        sViewsWithIds.put(R.id.lin_login_phone, 11);
        sViewsWithIds.put(R.id.lin_login_pickup, 12);
        sViewsWithIds.put(R.id.quhao, 13);
        sViewsWithIds.put(R.id.tv_login, 14);
        sViewsWithIds.put(R.id.tv_send_verify_code, 15);
        sViewsWithIds.put(R.id.loading, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityResetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 17: slot 0 for the root plus sixteen id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityResetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: ed_login_phone from
        // slot 3 is first, lin_finish from slot 1 is ninth, and loading from slot 16 is twelfth. A
        // cast throws ClassCastException if a view in the layout has a different type than the one
        // cast to here.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (com.cylavo.geego.customview.BaseLoadingView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the root LinearLayout; clearing its tag and then calling setRootTag leaves
        // this binding as the root's tag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites whatever flags were set with bit 0 alone, the one flag this layout
                // uses.
                mDirtyFlags = 0x1L;
        }
        // Defers executeBindings to a later frame instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any nonzero flag value, including the all-ones start value, means a rebind is
                // still pending.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any variable id as set without keeping it, since there are no variables to
            // hold.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // The switch is empty, so no observed field exists to report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are swapped to zero under the lock so a call to invalidateAll from another
            // thread is seen either before or after, not midway; the copied value is not used
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
