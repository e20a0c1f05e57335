/*
 * Builds the concrete binding for fragment_tab_main_me. A static table assigns each id'd view a
 * slot, and mapBindings walks the root once to fill a 19-slot array. The private constructor then
 * casts those slots into the parent's fields. No variables or observables are declared, so the
 * dirty flag only records whether a pass is pending: the constructor sets it and requests a
 * rebind, and executeBindings clears it without writing to any view.
 */
package com.cylavo.geego.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylavo.geego.R;

public class FragmentTabMainMeBindingImpl extends FragmentTabMainMeBinding {

    /**
     * Null because there are no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots start at 1 because slot 0 holds the root RelativeLayout; 18 ids plus the root give
        // the 19 passed to mapBindings.
        sViewsWithIds.put(R.id.layout_user_info, 1);
        sViewsWithIds.put(R.id.iv_portrait, 2);
        sViewsWithIds.put(R.id.tv_my_name, 3);
        sViewsWithIds.put(R.id.tv_phone_number, 4);
        sViewsWithIds.put(R.id.layout_my_msg, 5);
        sViewsWithIds.put(R.id.tv_my_msg, 6);
        sViewsWithIds.put(R.id.v_has_new_msg, 7);
        sViewsWithIds.put(R.id.layout_my_jifen, 8);
        sViewsWithIds.put(R.id.layout_my_benefits, 9);
        sViewsWithIds.put(R.id.layout_my_vip, 10);
        sViewsWithIds.put(R.id.layout_help_and_feedback, 11);
        sViewsWithIds.put(R.id.layout_about, 12);
        sViewsWithIds.put(R.id.layout_share, 13);
        sViewsWithIds.put(R.id.layout_open_server, 14);
        sViewsWithIds.put(R.id.layout_user_space, 15);
        sViewsWithIds.put(R.id.tv_admin, 16);
        sViewsWithIds.put(R.id.tv_open_server_bottom, 17);
        sViewsWithIds.put(R.id.layout_sign_out, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout layoutRoot;

    public FragmentTabMainMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the private constructor so the filled array can be handed to
        // super in a single this(...) call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentTabMainMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // R.id.layout_about is slot 12 and is the second view argument, becoming layoutAbout. Zero
        // local fields means nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[7]
            );
        this.layoutRoot = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag so that setRootTag can record this binding on the root view for
        // later lookups from that view.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes only flag 0, replacing whatever bits were set, including the all-ones
                // initial value during construction.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules the pass instead of running it now; executePendingBindings
        // forces it at once.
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
        // With no variables declared, every id is answered with true and the value is discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // The switch has no cases, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the same lock that invalidateAll uses, so a
            // concurrent invalidation is not lost; no view assignments follow.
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
