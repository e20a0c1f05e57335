/*
 * Concrete binding for activity_main_og that collects the layout's views by id into a 28-slot
 * array and passes them to the abstract parent in parameter order. Nothing is observed (local
 * field count 0), and executeBindings only clears the pending state, so after construction the
 * binding holds view references and a single dirty bit. Construction ends with invalidateAll,
 * which requests the first rebind.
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
import com.cylavo.geego.customview.NorchTabWidget;
import com.cylavo.geego.customview.ShadowCircleLayout;
import com.cylavo.geego.mvp.base.fragment.MdfFragmentTabHost;
import com.cylavo.geego.mvp.base.list.TdRecyclerView;
import com.cylavo.geego.mvp.base.view.ColorfyImageView;

public class ActivityMainOgBindingImpl extends ActivityMainOgBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 27 follow these entries; slot 0 is not listed and holds the LinearLayout kept in
    // mboundView0. Two entries use platform ids rather than app ids: android.R.id.tabs at 3 and
    // android.R.id.tabcontent at 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.drawer_layout, 1);
    sViewsWithIds.put(R.id.tabHost, 2);
    sViewsWithIds.put(android.R.id.tabs, 3);
    sViewsWithIds.put(R.id.layout_tabs, 4);
    sViewsWithIds.put(R.id.layout_tab_home, 5);
    sViewsWithIds.put(R.id.layout_tab_me, 6);
    sViewsWithIds.put(android.R.id.tabcontent, 7);
    sViewsWithIds.put(R.id.layout_tab_norch, 8);
    sViewsWithIds.put(R.id.iv_norch_action, 9);
    sViewsWithIds.put(R.id.nav_view, 10);
    sViewsWithIds.put(R.id.menu_drawer_search, 11);
    sViewsWithIds.put(R.id.drawer_recycler_view, 12);
    sViewsWithIds.put(R.id.tv_drawer_more_focus, 13);
    sViewsWithIds.put(R.id.menu_my_name, 14);
    sViewsWithIds.put(R.id.txt_drawer_integral, 15);
    sViewsWithIds.put(R.id.txt_drawer_ulink, 16);
    sViewsWithIds.put(R.id.txt_drawer_ulink_copy, 17);
    sViewsWithIds.put(R.id.lin_my_jifen, 18);
    sViewsWithIds.put(R.id.iv_my_jifen, 19);
    sViewsWithIds.put(R.id.tv_my_jifen, 20);
    sViewsWithIds.put(R.id.lin_my_task, 21);
    sViewsWithIds.put(R.id.iv_my_task, 22);
    sViewsWithIds.put(R.id.tv_my_task, 23);
    sViewsWithIds.put(R.id.lin_my_vip, 24);
    sViewsWithIds.put(R.id.iv_my_vip, 25);
    sViewsWithIds.put(R.id.tv_my_vip, 26);
    sViewsWithIds.put(R.id.lin_share, 27);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityMainOgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 28 covers slots 0 through 27, one more than the highest index in sViewsWithIds. Any new id
    // needs an index inside this count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }
  private ActivityMainOgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the parent's parameter order. For example, the third view argument,
    // bindings[19], is R.id.iv_my_jifen cast to ColorfyImageView and stored as ivMyJifen. A slot
    // holding a view of another class would throw ClassCastException here.
    super(bindingComponent, root, 0
        , (DrawerLayout) bindings[1]
        , (TdRecyclerView) bindings[12]
        , (ColorfyImageView) bindings[19]
        , (ColorfyImageView) bindings[22]
        , (ColorfyImageView) bindings[25]
        , (ImageView) bindings[9]
        , (RelativeLayout) bindings[5]
        , (RelativeLayout) bindings[6]
        , (ShadowCircleLayout) bindings[8]
        , (NorchTabWidget) bindings[4]
        , (LinearLayout) bindings[18]
        , (LinearLayout) bindings[21]
        , (LinearLayout) bindings[24]
        , (LinearLayout) bindings[27]
        , (ImageView) bindings[11]
        , (TextView) bindings[14]
        , (LinearLayout) bindings[10]
        , (MdfFragmentTabHost) bindings[2]
        , (FrameLayout) bindings[7]
        , (TabWidget) bindings[3]
        , (TextView) bindings[13]
        , (TextView) bindings[20]
        , (TextView) bindings[23]
        , (TextView) bindings[26]
        , (TextView) bindings[15]
        , (TextView) bindings[16]
        , (TextView) bindings[17]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the slot-0 view's tag; setRootTag then records this binding on root so it can be
    // found from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit suffices here; hasPendingBindings reports true until executeBindings zeroes
        // it.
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
    // Returns true for every id and value, storing nothing.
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
    // Swaps the flags to zero under the lock, so an invalidateAll racing with this pass either
    // lands before the read or leaves its bit set for the next pass.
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
