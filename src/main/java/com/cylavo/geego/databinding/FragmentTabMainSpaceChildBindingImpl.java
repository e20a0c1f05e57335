/*
 * Concrete binding for fragment_tab_main_space_child. A static id-to-slot table lets mapBindings
 * fill a 15-slot array from the root in one walk. The private constructor then casts each slot
 * into the matching parent field. No variables are declared, so the dirty flag only marks a
 * pending pass: the constructor sets it via invalidateAll, and executeBindings clears it without
 * touching views.
 */
package com.cylavo.geego.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylavo.geego.R;

public class FragmentTabMainSpaceChildBindingImpl extends FragmentTabMainSpaceChildBinding {

    /**
     * No included layouts, so no nested bindings are built.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 0 is reserved for the root RelativeLayout, so ids take 1 through 14, giving the 15
        // slots requested below.
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.txt_label_intro, 3);
        sViewsWithIds.put(R.id.txt_star_profile, 4);
        sViewsWithIds.put(R.id.txt_label_photo, 5);
        sViewsWithIds.put(R.id.recry_photo_wall, 6);
        sViewsWithIds.put(R.id.cardView, 7);
        sViewsWithIds.put(R.id.main_YYMM_Tv, 8);
        sViewsWithIds.put(R.id.lin_calendar_type, 9);
        sViewsWithIds.put(R.id.img_calendar, 10);
        sViewsWithIds.put(R.id.calendar_exp_space, 11);
        sViewsWithIds.put(R.id.lin_loding, 12);
        sViewsWithIds.put(R.id.recycler_dynamic, 13);
        sViewsWithIds.put(R.id.lin_dynamic_null, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout layoutRoot;

    public FragmentTabMainSpaceChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the slot array first so that the private constructor can pass its elements to
        // super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentTabMainSpaceChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order. For example, R.id.calendar_exp_space is slot
        // 11 and is the first view argument, so it becomes calendarExpSpace.
        super(bindingComponent, root, 0
            , (com.cylavo.geego.mcalendarview.views.ExpCalendarView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.cylavo.geego.customview.ExpandableTextView) bindings[4]
            );
        this.layoutRoot = (android.widget.RelativeLayout) bindings[0];
        // Removes the root's tag before setRootTag records this binding on the root view.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Queues the first pass so hasPendingBindings reports true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 0, overwriting the all-ones value held from the field
                // initializer.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it synchronously.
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
        // No variables exist for this layout; any id returns true and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No local fields are observed, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot-and-clear under the lock keeps it consistent with invalidateAll; once
            // cleared, hasPendingBindings returns false.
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
