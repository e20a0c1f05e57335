/*
 * Stand-in for NineGridView (com.lzy.ninegrid), written from this project's callers.
 */
package com.lzy.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

/**
 * Shows up to nine thumbnails in square cells, three to a row (two for four images); a tap on one goes to
 * the adapter.
 */
public class NineGridView extends ViewGroup {

    private static final int MAX_COUNT = 9;
    private final int gap;

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (3 * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(final NineGridViewClickAdapter adapter) {
        removeAllViews();
        // Images past the ninth are dropped here. The library instead marks the last cell with the
        // number of extra images. It also loads through the image loader set on NineGridView,
        // where this stub always uses Glide.
        for (int i = 0; i < Math.min(adapter.getImageInfo().size(), MAX_COUNT); i++) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext()).load(adapter.getImageInfo().get(i).getThumbnailUrl()).into(image);
            final int index = i;
            image.setOnClickListener(v -> adapter.onImageItemClick(index));
            addView(image);
        }
    }

    private int columns() {
        return getChildCount() == 4 ? 2 : 3;
    }

    private int cellSize(int width) {
        return (width - getPaddingLeft() - getPaddingRight() - 2 * gap) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // A single image gets an ordinary third-width cell here, unlike the library, which draws a
        // lone image larger.
        int cell = cellSize(width);
        int rows = (getChildCount() + columns() - 1) / columns();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * gap + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            int left = getPaddingLeft() + i % columns() * (cell + gap);
            int top = getPaddingTop() + i / columns() * (cell + gap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
