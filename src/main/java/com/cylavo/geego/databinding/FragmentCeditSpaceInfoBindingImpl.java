/*
 * Finds the views of the fragment_cedit_space_info layout in one pass, hands them to the abstract
 * holder, and tracks whether a binding pass is pending. A static table maps each view id to a slot
 * in an array. The public constructor has mapBindings fill that array from the root, and the
 * private constructor casts each slot to its field's type. invalidateAll sets the dirty flag,
 * hasPendingBindings tests it and executeBindings clears it, each under the instance lock. With no
 * variables and no observed fields, nothing else changes that flag.
 */
package com.cylavo.geego.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylavo.geego.R;

public class FragmentCeditSpaceInfoBindingImpl extends FragmentCeditSpaceInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots start at 1 because slot 0 holds the root LinearLayout. The 14 ids here plus the
        // root give the array size of 15 passed to mapBindings.
        sViewsWithIds.put(R.id.lin_finish, 1);
        sViewsWithIds.put(R.id.img_sensation_bg, 2);
        sViewsWithIds.put(R.id.img_sensation_heand, 3);
        sViewsWithIds.put(R.id.txt_sensation_name, 4);
        sViewsWithIds.put(R.id.btn_confirm, 5);
        sViewsWithIds.put(R.id.card_focus_info, 6);
        sViewsWithIds.put(R.id.layout_edit_sns_account, 7);
        sViewsWithIds.put(R.id.lin_user_label, 8);
        sViewsWithIds.put(R.id.recycler_tags, 9);
        sViewsWithIds.put(R.id.txt_intro, 10);
        sViewsWithIds.put(R.id.txt_upload_cover_tip, 11);
        sViewsWithIds.put(R.id.txt_user_label, 12);
        sViewsWithIds.put(R.id.recycler_photos, 13);
        sViewsWithIds.put(R.id.loading, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCeditSpaceInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns an array of 15 entries, where slot n
        // holds the view whose id maps to n in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentCeditSpaceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the abstract constructor, not slot order. For
        // example, btnConfirm comes first and reads bindings[5], because R.id.btn_confirm was put
        // at 5 above. A wrong slot or type here throws ClassCastException when the layout is
        // bound. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (com.cylavo.geego.customview.BaseLoadingView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.cylavo.geego.mvp.base.list.TdRecyclerView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared first, and then setRootTag stores this binding on the root so
        // a later lookup from the same root finds this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with every flag set and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The write happens under the lock so it cannot interleave with executeBindings
                // reading and clearing the flags on another thread. requestRebind then schedules
                // that pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means invalidateAll has run since the last executeBindings. For
            // example, the value stays 0x1 after construction until the scheduled pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value without storing either, and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every reported field change returns false and causes no
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags in one locked step, so an invalidateAll that arrives
        // afterwards sets them again and is not lost.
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
}
