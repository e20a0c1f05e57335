/*
 * RecyclerView that reports item taps and long presses to listeners, and installs a
 * LinearLayoutManager when an adapter is set without a layout manager. A touch listener feeds each
 * motion event to a GestureDetector, finds the child under the gesture and passes that child's
 * layout position to the inner listeners. The inner listeners forward to whatever listeners the
 * caller has set. Because they read the caller's fields only when an event arrives,
 * setOnItemClickListener and setOnItemLongClickListener can be called at any time after
 * construction. Exceptions thrown along this path are caught and dropped.
 */
package com.cylavo.geego.mvp.base.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class TdRecyclerView extends RecyclerView {
    private OnItemClickListener clickListener;
    private OnItemLongClickListener longClickListener;

    public TdRecyclerView(@NonNull Context context) {
        super(context);
        myInit(context);
    }

    public TdRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        myInit(context);
    }

    public TdRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        myInit(context);
    }

    private void myInit(Context context){
        // innerClickListener and innerLongClickListener are field initializers, which run after
        // super() and before this constructor body, so they are non-null here.
        addOnItemTouchListener(
                new RecyclerViewClickListener(context,innerClickListener,innerLongClickListener));
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // 尝试创建缺省的Layout manager
        try {
            // Done before super.setAdapter so the adapter is never attached without a layout
            // manager; a manager the caller set earlier is kept.
            LayoutManager layoutManager = getLayoutManager();
            if (null == layoutManager){
                setLayoutManager(new LinearLayoutManager(getContext()));
            }
        } catch (Exception e) {
        }

        // 设置Adapter
        super.setAdapter(adapter);
    }

    private OnItemClickListener innerClickListener = new OnItemClickListener(){
        @Override
        public void onItemClick(RecyclerView view, View target, int position) {
           try {
               if (null != clickListener){
                   clickListener.onItemClick(TdRecyclerView.this,target,position);
               }
           } catch (Exception e){
           }
        }
    };

    private OnItemLongClickListener innerLongClickListener = new OnItemLongClickListener(){
        @Override
        public void onItemLongClick(RecyclerView view, View target, int position) {
            try {
                if (null != longClickListener){
                    longClickListener.onItemLongClick(TdRecyclerView.this,target,position);
                }
            } catch (Exception e){
            }
        }
    };

    //给内部的Item添加触摸事件
    public class RecyclerViewClickListener implements RecyclerView.OnItemTouchListener {
        GestureDetector mGestureDetector;
        OnItemClickListener mClickListener;
        OnItemLongClickListener mLongClickListener;
        public RecyclerViewClickListener(Context context, OnItemClickListener listener,
                 OnItemLongClickListener longClickListener) {
            mClickListener = listener;
            mLongClickListener = longClickListener;
            // onSingleTapUp is called when the finger lifts after a tap with no scroll, so the
            // click is reported on release.
            mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener(){
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    try {
                        View childView = findChildViewUnder(e.getX(), e.getY());
                        if (childView != null && mClickListener != null) {
                            // getChildLayoutPosition returns -1 for a child that is not laid out,
                            // such as one being removed, and the check skips that child.
                            int position = getChildLayoutPosition(childView);
                            if (position >= 0) {
                                mClickListener.onItemClick(TdRecyclerView.this,childView,position);
                                return true;
                            }
                        }
                    } catch (Exception e2){
                    }
                    return false;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // After a long press the detector does not call onSingleTapUp on release, so
                    // the same touch never also reports a click.
                    try {
                        View childView = findChildViewUnder(e.getX(), e.getY());
                        if (childView != null && mLongClickListener != null) {
                            int position = getChildLayoutPosition(childView);
                            if (position >= 0) {
                                mLongClickListener.onItemLongClick(TdRecyclerView.this,childView,position);
                            }
                        }
                    } catch (Exception e2){
                    }
                }
            });
        }
        @Override
        public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
            try {
                // The detector only observes the events. Returning false leaves them to the
                // RecyclerView and its children, so scrolling and clicks on views inside items
                // still work.
                mGestureDetector.onTouchEvent(e);
            } catch (Exception e2){
            }
            return false;
        }
        /**
         * Never reached, because onInterceptTouchEvent never claims the gesture.
         */
        @Override
        public void onTouchEvent(RecyclerView view, MotionEvent e) {
        }
        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean b) {
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.clickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(RecyclerView view, View target, int position);
    }

    public interface OnItemLongClickListener{
        void onItemLongClick(RecyclerView view, View target, int position);
    }
}
