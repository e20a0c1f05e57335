/*
 * Shows one ViewPager page per Events entry, inflating a layout and filling it with the event's
 * content text. Pages are added to the container in instantiateItem and removed in destroyItem.
 * The page view itself serves as the key object, so isViewFromObject is a plain identity check.
 */
package com.cylavo.geego.mvp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.cylavo.geego.R;
import com.cylavo.geego.bean.Events;

import java.util.List;

public class BigEventPagerAdapter extends PagerAdapter {
    Context context;
    List<Events> listData;

    public BigEventPagerAdapter(Context context, List<Events> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public int getCount() {
        // listData is used without a null check, so it must be non-null.
        return listData.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_celebrity_big_event, container, false);

        //Load Text
        Events events = listData.get(position);
        TextView txtEventContent = view.findViewById(R.id.txt_event_content);
        txtEventContent.setText(events.getContent());

        // PagerAdapter expects instantiateItem to add the page to the container itself. The
        // returned view is later passed back to destroyItem and isViewFromObject.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
