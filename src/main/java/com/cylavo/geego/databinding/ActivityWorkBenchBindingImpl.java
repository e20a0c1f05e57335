/*
 * Builds the work bench binding from an inflated layout. mapBindings fills 17 slots (the root plus
 * sixteen ids), and the private constructor reorders those slots into the superclass's parameter
 * order. A single dirty bit tracks pending work: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it under the object lock. No variables
 * or observed fields exist, so a binding pass updates no view.
 */
package com.cylavo.geego.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylavo.geego.R;

public class ActivityWorkBenchBindingImpl extends ActivityWorkBenchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots follow layout order, not field order. For example, drawer_layout is slot 1,
        // tabHost is 2 and layout_wallet is 16.
        sViewsWithIds.put(R.id.drawer_layout, 1);
        sViewsWithIds.put(R.id.tabHost, 2);
        sViewsWithIds.put(R.id.layout_tab_norch, 3);
        sViewsWithIds.put(R.id.layout_drawer_root, 4);
        sViewsWithIds.put(R.id.iv_drawer_role_sel, 5);
        sViewsWithIds.put(R.id.menu_my_name, 6);
        sViewsWithIds.put(R.id.txt_drawer_role, 7);
        sViewsWithIds.put(R.id.tv_drawer_user_mode, 8);
        sViewsWithIds.put(R.id.txt_drawer_integral, 9);
        sViewsWithIds.put(R.id.txt_drawer_ulink, 10);
        sViewsWithIds.put(R.id.txt_drawer_ulink_copy, 11);
        sViewsWithIds.put(R.id.drawer_recycler_view, 12);
        sViewsWithIds.put(R.id.layout_profile, 13);
        sViewsWithIds.put(R.id.layout_auth_info, 14);
        sViewsWithIds.put(R.id.layout_credits, 15);
        sViewsWithIds.put(R.id.layout_wallet, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWorkBenchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root at 0 plus sixteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityWorkBenchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order. Slot 1
        // (drawer_layout) goes first, then slot 12 (drawer_recycler_view), then slot 5. Mixing up
        // two TextView slots would still compile but bind the wrong view.
        super(bindingComponent, root, 0
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[1]
            , (com.cylavo.geego.mvp.base.list.TdRecyclerView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (com.cylavo.geego.mvp.base.fragment.MdfFragmentTabHost) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Slot 0 is the root LinearLayout, which is kept here and not passed to super.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so the binding starts dirty with a rebind requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces whatever bits were set with the single flag 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set, including right after construction.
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
        // No cases, so every change notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under the same lock that invalidateAll uses keeps a concurrent
            // invalidate from being lost.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
