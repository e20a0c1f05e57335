/*
 * Concrete binding for activity_main that finds the layout's views by id and hands them to the
 * abstract parent's fields. The public constructor maps the view tree into a 16-slot array, and
 * the private constructor casts each slot into the parent constructor's parameter order, tags the
 * root and requests a first rebind. It observes no fields (count 0) and setVariable stores
 * nothing, so dirty tracking reduces to one bit that invalidateAll sets and executeBindings
 * clears.
 */
package com.cylavo.geego.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.cylavo.geego.R;
import com.cylavo.geego.mvp.base.fragment.MdfFragmentTabHost;
import com.cylavo.geego.mvp.base.list.TdRecyclerView;
import com.cylavo.geego.utils.StatusBarHeightView;

public class ActivityMainBindingImpl extends ActivityMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is not listed and, per the
    // constructor's cast, holds the LinearLayout kept in mboundView0. Example:
    // R.id.drawer_recycler_view maps to 10, so bindings[10] becomes drawerRecyclerView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.drawer_layout, 1);
    sViewsWithIds.put(R.id.tabHost, 2);
    sViewsWithIds.put(android.R.id.tabcontent, 3);
    sViewsWithIds.put(android.R.id.tabs, 4);
    sViewsWithIds.put(R.id.tabs_edge, 5);
    sViewsWithIds.put(R.id.nav_view, 6);
    sViewsWithIds.put(R.id.txt_bar, 7);
    sViewsWithIds.put(R.id.menu_drawer_search, 8);
    sViewsWithIds.put(R.id.layout_drawer_open_space, 9);
    sViewsWithIds.put(R.id.drawer_recycler_view, 10);
    sViewsWithIds.put(R.id.layout_drawer_my_msg, 11);
    sViewsWithIds.put(R.id.tv_my_msg, 12);
    sViewsWithIds.put(R.id.v_has_new_msg, 13);
    sViewsWithIds.put(R.id.layout_drawer_open_server, 14);
    sViewsWithIds.put(R.id.layout_drawer_setting, 15);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 covers slots 0 to 15, one more than the highest index in sViewsWithIds; a null sIncludes
    // means no included layouts are mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the parent constructor's parameter order, not slot order. For example, the
    // fourth view argument is bindings[14] (layout_drawer_open_server), so swapping two same-typed
    // casts would bind the wrong view without any error.
    super(bindingComponent, root, 0
        , (DrawerLayout) bindings[1]
        , (TdRecyclerView) bindings[10]
        , (RelativeLayout) bindings[11]
        , (RelativeLayout) bindings[14]
        , (RelativeLayout) bindings[9]
        , (RelativeLayout) bindings[15]
        , (ImageView) bindings[8]
        , (LinearLayout) bindings[6]
        , (MdfFragmentTabHost) bindings[2]
        , (FrameLayout) bindings[3]
        , (TabWidget) bindings[4]
        , (View) bindings[5]
        , (TextView) bindings[12]
        , (StatusBarHeightView) bindings[7]
        , (View) bindings[13]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag of the slot-0 view; setRootTag then records this binding on root so it can be
    // looked up from that view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty bit and requests the first executeBindings pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Replaces the initial all-ones value with 0x1L; any nonzero value makes hasPendingBindings
    // return true until executeBindings zeroes it.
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every variableId without storing the value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and zeroes the flags under the same lock used by invalidateAll, so hasPendingBindings
    // returns false afterwards; no view is changed here.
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
