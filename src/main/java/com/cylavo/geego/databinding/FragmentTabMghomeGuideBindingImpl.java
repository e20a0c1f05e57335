/*
 * Concrete binding for fragment_tab_mghome_guide. A static id-to-slot table lets mapBindings fill
 * a 10-slot array from the root. The private constructor casts each slot into a parent field. With
 * no variables, the dirty flag only records a pending pass, set by invalidateAll in the
 * constructor and cleared by executeBindings, which writes to no view.
 */
package com.cylavo.geego.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylavo.geego.R;

public class FragmentTabMghomeGuideBindingImpl extends FragmentTabMghomeGuideBinding {

    /**
     * No included layouts, hence no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Ids occupy slots 1 to 9 with slot 0 kept for the root RelativeLayout, so mapBindings is
        // asked for 10 slots.
        sViewsWithIds.put(R.id.layout_header_bg, 1);
        sViewsWithIds.put(R.id.img_sensation_bg, 2);
        sViewsWithIds.put(R.id.lin_my_left_list, 3);
        sViewsWithIds.put(R.id.my_heand_wrapper, 4);
        sViewsWithIds.put(R.id.my_heand, 5);
        sViewsWithIds.put(R.id.txt_my_name, 6);
        sViewsWithIds.put(R.id.v_gcard_center, 7);
        sViewsWithIds.put(R.id.v_gcard_center_offset, 8);
        sViewsWithIds.put(R.id.iv_start_authg, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout layoutRoot;

    public FragmentTabMghomeGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills the slot array before delegating so the private constructor can hand its elements
        // to super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentTabMghomeGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters. For example, R.id.iv_start_authg is slot 9 and is
        // the second argument, ivStartAuthg, while R.id.layout_header_bg, slot 1, becomes
        // layoutHeaderBg.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            );
        this.layoutRoot = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the view.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Keeps only flag 0, replacing the all-ones initial value, then a rebind is
                // scheduled.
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
        // No variables are declared, so every id yields true and the argument is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty switch, so no field change asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the lock means an invalidateAll racing with this pass is not lost.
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
