/*
 * Shows a two-level list of groups and their children in one RecyclerView by flattening it: each
 * group takes one row and, while expanded, is followed by one row per child. AdapterConnector
 * records expanded groups by the subclass's group unique ID rather than by position, and caches
 * how many child rows the expanded groups add, so getItemCount needs no walk. getItemViewType and
 * onBindViewHolder map each flat position back to a group or child position for the subclass's
 * abstract methods. Expanding or collapsing notifies the whole set, and MyDataSetObserver
 * recomputes the cached total on each such notification.
 */
package com.cylavo.geego.mvp.base.list.recycler;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public abstract class ExpandRecyclerAdapter<G, C> extends BaseRecyclerAdapter {
    List<G> listData;
    AdapterConnector adapterConnector;

    public ExpandRecyclerAdapter(Context context, List<G> dataList) {
        super(context);
        this.listData = dataList;
        // Must follow the assignment of listData, since the connector's constructor already walks
        // the groups and calls getGroupUniqueId on each, before any subclass constructor body has
        // run.
        this.adapterConnector = new AdapterConnector(this);
        // Any notifyDataSetChanged, including the one after an expand or collapse, refreshes the
        // cached child total through this observer.
        this.registerAdapterDataObserver(new MyDataSetObserver());
    }



    /**
     * 父分组的唯一ID
     * @param groupPosition 分组位置
     */
    protected abstract String getGroupUniqueId(int groupPosition);


    /**
     * 获取分组的视图类型
     * @param groupPosition 分组位置
     */
    protected abstract int getGroupViewType(int groupPosition);

    /**
     * 绑定分组视图
     * @param holderView 视图持有者
     * @param viewType 当前视图的类型
     * @param groupPosition 当前分组位置
     */
    protected abstract void onBindGroupViewHolder(@NonNull RAViewHolder holderView, int viewType, int groupPosition);

    /**
     * 获取指定分组位置分组下的子视图类型
     * @param groupPosition 分组位置
     * @param childPosition 指定子视图位置
     */
    protected abstract int getChildViewType(int groupPosition, int childPosition);

    /**
     * 绑定子视图
     * @param holderView 视图持有者
     * @param viewType 当前视图的类型
     * @param groupPosition 父分组位置
     * @param childPosition 子视图位置
     */
    protected abstract void onBindChildViewHolder(@NonNull RAViewHolder holderView, int viewType, int groupPosition, int childPosition);

    /**
     * 指定分组下所有子节点的数量
     * @param groupPosition 当前父分组的位置
     */
    public abstract int getChildrenCount(int groupPosition);

    /**
     * 获取指定分组位置下的子节点对象
     * @param groupPosition 父分组位置
     * @param childPosition 子节点位置
     */
    public abstract C getChild(int groupPosition, int childPosition);


    @Override
    public final int getItemViewType(int position) {
        // A position that maps to no row gets type 0.
        ExpPosition expPosition = adapterConnector.getUnflatPosition(position);
        if (expPosition != null && expPosition.isValid()) {
            if (expPosition.isGroup()) {
                return getGroupViewType(expPosition.groupPosition);
            } else {
                return getChildViewType(expPosition.groupPosition, expPosition.childPosition);
            }
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(@NonNull RAViewHolder holder, int position) {
        // The view type is recomputed by the same mapping as getItemViewType; an unmapped position
        // binds nothing.
        ExpPosition expPosition = adapterConnector.getUnflatPosition(position);
        if (expPosition != null && expPosition.isValid()) {
            if (expPosition.isGroup()) {
                onBindGroupViewHolder(holder, getGroupViewType(expPosition.groupPosition), expPosition.groupPosition);
            } else {
                onBindChildViewHolder(holder, getChildViewType(expPosition.groupPosition, expPosition.childPosition), expPosition.groupPosition, expPosition.childPosition);
            }
        }
    }

    @Override
    public int getItemCount() {
        return adapterConnector.getCount();
    }

    @Override
    public long getItemId(int position) {
        // -1 equals RecyclerView.NO_ID, so rows carry no stable IDs.
        return -1;
    }

    protected int getGroupPositionForPosition(int position) {
        ExpPosition ep = adapterConnector.getUnflatPosition(position);
        return ep != null ? ep.groupPosition : -1;
    }

    protected int getChildPositionForPosition(int position) {
        ExpPosition ep = adapterConnector.getUnflatPosition(position);
        // -1 for an unmapped position and also for a group's own row.
        return ep != null ? ep.childPosition : -1;
    }

    public boolean expandGroup(int groupPosition) {
        // False for an out-of-range group or one whose ID is empty; on true, including for an
        // already expanded group, the whole set is notified.
        boolean success = adapterConnector.expandGroup(groupPosition);
        if (success) {
            try {
                notifyDataSetChanged();
            } catch (Exception e) {
            }
        }
        return success;
    }

    public boolean collapseGroup(int groupPosition) {
        boolean success = adapterConnector.collapseGroup(groupPosition);
        if (success) {
            try {
                notifyDataSetChanged();
            } catch (Exception e) {
            }
        }
        return success;
    }

    protected boolean isGroupExpanded(int groupPosition) {
        return adapterConnector.isGroupExpanded(groupPosition);
    }

    public int getGroupCount() {
        return listData != null ? listData.size() : 0;
    }


    public G getGroup(int groupPosition) {
        return listData != null ? listData.get(groupPosition) : null;
    }


    protected final long getGroupId(int groupPosition) {
        // The group position itself serves as the ID, so the result is that position shifted into
        // the upper 32 bits.
        return adapterConnector.getCombinedGroupId(groupPosition);
    }

    protected final long getChildId(int groupPosition, int childPosition) {
        return adapterConnector.getCombinedChildId(groupPosition, childPosition);
    }


    /**
     * childPosition is -1 on a group's own row; a negative groupPosition would mark an invalid
     * position.
     */
    static class ExpPosition {
        public int groupPosition;
        public int childPosition;

        public ExpPosition(int groupPos, int childPos) {
            groupPosition = groupPos;
            childPosition = childPos;
        }

        public boolean isValid() {
            return groupPosition >= 0;
        }

        public boolean isGroup() {
            return isValid() && childPosition < 0;
        }
    }


    static class AdapterConnector {
        ExpandRecyclerAdapter adapter;
        /**
         * Acts as a set of expanded group IDs, with key and value being the same string, so a
         * group stays expanded when its position changes as long as its ID does not.
         */
        private HashMap<String, String> expGroupArray;
        private int mTotalExpChildrenCount; //展开的节点总数量，包含所有子节点，但不包含父分组数量

        public AdapterConnector(ExpandRecyclerAdapter adapter) {
            super();
            this.adapter = adapter;
            this.expGroupArray = new HashMap<>();

            refreshExpChildrenCount();
        }

        /**
         * 刷新展开的节点总数量，包含所有子节点，但不包含父分组数量
         */
        private void refreshExpChildrenCount() {
            // Only expanded groups are asked for getChildrenCount; this must rerun after any
            // change to groups, children or expanded IDs, or getCount and the position mapping
            // disagree.
            mTotalExpChildrenCount = 0;
            int groupCount = adapter.getGroupCount();
            for (int i = 0; i < groupCount; i++) {
                if (isGroupExpanded(i)) {
                    mTotalExpChildrenCount += adapter.getChildrenCount(i);
                }
            }
        }


        /**
         * 分组数量和其下子节点的总数量
         */
        public int getCount() {
            // Example: three groups, only the first expanded with two children, give 3 + 2 = 5
            // rows.
            return adapter.getGroupCount() + mTotalExpChildrenCount;
        }

        /**
         * 反向获取扁平位置对应的值索引，0--groupCount
         *
         * @param flatPosition 扁平位置
         * @return 返回分组位置和分组中的子节点位置
         */
        ExpPosition getUnflatPosition(int flatPosition) {
            // Stays null for a negative position or one at or past the row count.
            ExpPosition retExpPos = null;

            int linesSum = 0;
            int groupCount = 0;
            if (adapter.getGroupCount() > 0) {
                groupCount = adapter.getGroupCount();
                int childrenCount = 0;
                // Example with A expanded with two children, B collapsed, then C: flat 2 passes
                // A's row (linesSum 1) and falls in [1, 3), giving (0, 1); flat 4 passes A
                // (linesSum 3) and B (linesSum 4), then meets C at linesSum 4, giving (2, -1).
                for (int g = 0; g < groupCount; g++) {
                    if (linesSum == flatPosition) {
                        retExpPos = new ExpPosition(g, -1);
                        break;
                    }
                    linesSum += 1;
                    if (adapter.isGroupExpanded(g)) {
                        childrenCount = adapter.getChildrenCount(g);
                        // An expanded group with no children adds no rows.
                        if ((childrenCount > 0) && (flatPosition >= linesSum) && (flatPosition < (linesSum + childrenCount))) {
                            retExpPos = new ExpPosition(g, flatPosition - linesSum);
                            break;
                        }
                        linesSum += childrenCount;
                    }
                }
            }
            return retExpPos;
        }


        /**
         * 展开指定的分组节点
         *
         * @param groupPosition 分组位置
         */
        protected boolean expandGroup(int groupPosition) {
            // Already expanded counts as success without touching the set.
            if (isGroupExpanded(groupPosition)) return true;

            if (groupPosition >= 0 && groupPosition < adapter.getGroupCount()) {
                String groupId = adapter.getGroupUniqueId(groupPosition);
                // A group with an empty ID cannot be expanded, and isGroupExpanded always reports
                // it collapsed.
                if (!TextUtils.isEmpty(groupId)) {
                    expGroupArray.put(groupId, groupId);
                    refreshExpChildrenCount(); //刷新所有展开节点的子节点数量
                    return true;
                }
            }
            return false;
        }

        /**
         * 折叠指定的分组节点
         *
         * @param groupPosition 分组位置
         */
        protected boolean collapseGroup(int groupPosition) {
            // Out-of-range positions and empty IDs read as not expanded, so they also return true
            // here.
            if (!isGroupExpanded(groupPosition)) return true;

            if (groupPosition >= 0 && groupPosition < adapter.getGroupCount()) {
                String groupId = adapter.getGroupUniqueId(groupPosition);
                if (!TextUtils.isEmpty(groupId)) {
                    expGroupArray.remove(groupId);
                    refreshExpChildrenCount(); //刷新所有展开节点的子节点数量
                    return true;
                }
            }
            return false;
        }

        /**
         * 确定指定的分组节点是否已经展开
         *
         * @param groupPosition 分组位置
         * @return true --已展开，false--已折叠或groupPosition索引有误
         */
        protected boolean isGroupExpanded(int groupPosition) {
            if (groupPosition < 0 || groupPosition >= adapter.getGroupCount()) return false;
            String groupId = adapter.getGroupUniqueId(groupPosition);
            if (TextUtils.isEmpty(groupId)) return false;
            return expGroupArray.containsKey(groupId);
        }

        public long getCombinedChildId(long groupId, long childId) {
            // Child IDs always have the top bit set and group IDs never do, so the two never
            // coincide; the low 31 bits of the group go to bits 32 to 62. Example: group 1, child
            // 2 gives 0x8000000100000002.
            return 0x8000000000000000L | ((groupId & 0x7FFFFFFF) << 32) | (childId & 0xFFFFFFFF);
        }

        public long getCombinedGroupId(long groupId) {
            // Example: group 3 gives 0x0000000300000000.
            return (groupId & 0x7FFFFFFF) << 32;
        }
    }

    protected class MyDataSetObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            // Only whole-set changes refresh the count; range notifications use the default empty
            // handlers, so after editing groups or children callers need notifyDataSetChanged for
            // getItemCount to match.
            try {
                if (adapterConnector != null) {
                    adapterConnector.refreshExpChildrenCount();
                }
            } catch (Exception e) {
            }
        }
    }

}
