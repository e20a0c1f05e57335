/*
 * Pages through tasks, each showing the first proof image and the proposer nickname, with accepted
 * or rejected overlays drawn from two local id sets. One extra blank page is appended after the
 * last task. Marking an id calls notifyDataSetChanged, and because getItemPosition returns
 * POSITION_NONE, every page is rebuilt and the overlays are redrawn. An id present in both sets is
 * shown as rejected.
 */
package com.cylavo.geego.mvp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.cylavo.geego.R;
import com.cylavo.geego.bean.ExamineTask;
import com.cylavo.geego.utils.BitMapUtils;
import com.cylavo.geego.utils.MiscUtil;

import java.util.HashMap;
import java.util.List;

public class TaskReviewPagerAdapter extends PagerAdapter {
    Context context;
    List<ExamineTask.PageDataBean> listData;

    /**
     * Both maps store each id as its own key and are never cleared here, so marks persist for the
     * adapter's lifetime.
     */
    final HashMap<String, String> rejectIdMap = new HashMap<String, String>();
    final HashMap<String, String> acceptIdMap = new HashMap<String, String>();


    public TaskReviewPagerAdapter(Context context, List<ExamineTask.PageDataBean> data) {
        this.context = context;
        this.listData = data;
    }

    /**
     * A null id is ignored; otherwise the id is marked and all pages are rebuilt.
     */
    public void setJobIdRejected(String id) {
        if (id == null) return;

        rejectIdMap.put(id, id);
        notifyDataSetChanged();
    }

    public void setJobIdAccepted(String id) {
        if (id == null) return;

        acceptIdMap.put(id, id);
        notifyDataSetChanged();
    }

    private final boolean isJobIdRejected(String id) {
        return rejectIdMap.containsKey(id);
    }

    private final boolean isJobIdAccepted(String id) {
        return acceptIdMap.containsKey(id);
    }

    @Override
    public int getCount() {
        // The count is one more than the data size; for example, three tasks give four pages,
        // where index 3 is the blank trailing page.
        return listData.size() + 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    /**
     * True only for the appended page, whose index equals the data size.
     */
    private boolean isItemAsLastHolder(int position) {
        return position == listData.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View layout = LayoutInflater.from(context).inflate(R.layout.list_item_share_task_review_page, container, false);
        final ImageView targetImage = layout.findViewById(R.id.iv_target);
        TextView proposer = layout.findViewById(R.id.tv_proposer);
        RelativeLayout contentContainer = layout.findViewById(R.id.layout_content_container);

        RelativeLayout acceptedContainer = layout.findViewById(R.id.layout_indi_accepted);
        RelativeLayout rejectedonConatiner = layout.findViewById(R.id.layout_indi_rejected);

        if (!this.isItemAsLastHolder(position)) {
            ExamineTask.PageDataBean bean = listData.get(position);

            contentContainer.setVisibility(View.VISIBLE);

            // Only the first comma-separated entry of jobGraph is shown, loaded at original size
            // through BitMapUtils.
            String linkJobGraph = null;
            if (!TextUtils.isEmpty(bean.getJobGraph())) {
                List<String> imgList = MiscUtil.explodeString(bean.getJobGraph(), ",");
                if (imgList != null && !imgList.isEmpty())
                    linkJobGraph = imgList.get(0);
            }

            if (!TextUtils.isEmpty(linkJobGraph)) {
                linkJobGraph = BitMapUtils.getImageUrlBitmapOriginal(linkJobGraph);
                Glide.with(context).load(linkJobGraph).into(targetImage);
            } else {
                Glide.with(context).load((String) null).into(targetImage);
            }

            if (bean.getNickname() != null) {
                proposer.setText(String.valueOf(bean.getNickname()));
            } else {
                proposer.setText("");
            }

            // The rejected check runs first, so rejection wins when an id was marked both ways.
            if (isJobIdRejected(bean.getId())) {
                acceptedContainer.setVisibility(View.GONE);
                rejectedonConatiner.setVisibility(View.VISIBLE);
            } else if (isJobIdAccepted(bean.getId())) {
                acceptedContainer.setVisibility(View.VISIBLE);
                rejectedonConatiner.setVisibility(View.GONE);
            } else {
                acceptedContainer.setVisibility(View.GONE);
                rejectedonConatiner.setVisibility(View.GONE);
            }

        } else { // Trailing placeholder page without content

            // The trailing page hides all task content, so no bean is read for it.
            contentContainer.setVisibility(View.GONE);
        }

        // A fresh view is inflated for every page and must be added to the container here, since
        // isViewFromObject compares by identity.
        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Forces ViewPager to destroy and recreate all pages on each notifyDataSetChanged, which is
     * how new accept/reject marks become visible.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
