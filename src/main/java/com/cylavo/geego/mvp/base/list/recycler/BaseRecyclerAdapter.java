/*
 * Shared base for the RecyclerView adapters here: it keeps the context, builds a LayoutInflater on
 * first use, and inflates item layouts from a resource the subclass picks per view type. It also
 * forwards clicks on regions of plain or expandable rows to listeners set from outside.
 * RAViewHolder wraps a row view, and RABViewHolder also keeps the data-binding object its subclass
 * returns.
 */
package com.cylavo.geego.mvp.base.list.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavo.geego.mvp.base.listener.OnExpandableItemAreaClickListener;
import com.cylavo.geego.mvp.base.listener.OnItemAreaClickListener;

@SuppressWarnings("WeakerAccess")
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseRecyclerAdapter.RAViewHolder> {

    protected OnItemAreaClickListener clickAreaListener;
    protected OnExpandableItemAreaClickListener expandableItemAreaClickListener;
    protected LayoutInflater inflater;
    protected Context context;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public final Context context() {
        return this.context;
    }

    public final LayoutInflater getLayoutInflater() {
        // Created lazily from the constructor's context and reused afterwards.
        if (inflater == null) {
            inflater = LayoutInflater.from(this.context);
        }
        return inflater;
    }

    public void setOnItemAreaClickListener(OnItemAreaClickListener listener) {
        this.clickAreaListener = listener;
    }

    protected void notifyAreaClicked(View view, int position, int areaId) {
        // A missing listener does nothing, and any exception thrown by the listener is caught here
        // and not passed on; the two expandable variants below do the same.
        try {
            if (clickAreaListener != null) {
                clickAreaListener.onItemAreaClick(view, position, areaId);
            }
        } catch (Exception e) {
        }
    }

    public void setOnExpandableItemAreaClickListener(OnExpandableItemAreaClickListener listener) {
        this.expandableItemAreaClickListener = listener;
    }

    protected void notifyGroupAreaClicked(View view, int groupPosition, int areaId) {
        try {
            if (expandableItemAreaClickListener != null) {
                expandableItemAreaClickListener.onItemGroupAreaClick(view, groupPosition, areaId);
            }
        } catch (Exception e) {
        }
    }


    protected void notifyChildAreaClicked(View view, int groupPosition, int childPosition, int areaId) {
        try {
            if (expandableItemAreaClickListener != null) {
                expandableItemAreaClickListener.onItemChildAreaClick(view, groupPosition, childPosition, areaId);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public boolean containsViewType(int viewType) {
        return false;
    }

    /**
     * The default -1 is not a layout, so a subclass that calls onCreateView must override this for
     * every view type it creates.
     */
    public int getLayoutResId(int viewType) {
        return -1;
    }

    public final View onCreateView(ViewGroup parent, int viewType) {
        // With attachToRoot false the parent's layout params are applied, but RecyclerView itself
        // adds the view to the parent.
        return getLayoutInflater().inflate(getLayoutResId(viewType), parent, false);
    }

    public static class RAViewHolder extends RecyclerView.ViewHolder {
        private View mItemView;

        public RAViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
        }

        public final View itemView() {
            return this.mItemView;
        }

        public final View findViewById(int viewId) {
            return mItemView.findViewById(viewId);
        }
    }

    public static class RABViewHolder<VB extends ViewDataBinding> extends RAViewHolder {
        private VB mDataBinding;

        public RABViewHolder(View itemView) {
            super(itemView);
            // Runs inside the holder's constructor, so an overriding onBindView must not depend on
            // fields its own subclass sets in its constructor; the default gives a null binding.
            mDataBinding = onBindView(itemView);
        }

        //子类返回该视图对应的绑定对象
        public VB onBindView(View view) {
            return null;
        }

        public final VB dataBinding() {
            return this.mDataBinding;
        }
    }


}
