package com.cylavo.geego.mvp.adapter;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * GridImageAdapter over pictures that are already uploaded: each entry of the picture list has its
 * uploaded URL at the same index of a second list, and deleting removes both. The add cell asks
 * listenerSum.addPic().
 */
public class GridImagesAdapter extends GridImageAdapter {
    /**
     * Index-aligned with the picture list: entry i is the uploaded URL of picture i. It must be
     * set through the two-list setList before any delete, because remove uses it.
     */
    private List<String> urls;

    public GridImagesAdapter(Context context, onAddPicClickListener onAddPicClickListener) {
        super(context, onAddPicClickListener);
    }

    public void setList(List<LocalMedia> list, List<String> urls) {
        // The inherited one-list setList is used, so the pictures are kept by reference, just like
        // the URLs below.
        setList(list);
        this.urls = urls;
    }

    public void setEnableAdd(boolean enableAdd) {
        this.enableAdd = enableAdd;
    }

    public void setEnableEdit(boolean enableEdit) {
        this.enableEdit = enableEdit;
    }

    @Override
    protected void onAddClick() {
        if (listenerSum != null) listenerSum.addPic();
    }

    @Override
    protected void remove(int position) {
        super.remove(position);
        // Removed at the same index as the picture, so both lists keep the same length and order.
        urls.remove(position);
    }
}
