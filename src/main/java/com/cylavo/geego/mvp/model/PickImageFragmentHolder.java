/*
 * Opens the PictureSelector gallery from the PickImageFragment that getFragment returns, found
 * under PickImageFragment.TAG, so the selector's result comes back to that fragment. The callback
 * lives only on the fragment. It has to be set with setCallback before the result arrives, and
 * calling setCallback before pickImage covers that. Each pickImage call starts a new selection.
 */
package com.cylavo.geego.mvp.model;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.cylavo.geego.mvp.base.fragment.FragmentHolder;
import com.cylavo.geego.mvp.fragment.ghost.PickImageFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Picks images through PictureSelector from a headless fragment, which receives the result and
 * hands it to the callback.
 */
public class PickImageFragmentHolder extends FragmentHolder<PickImageFragment> {

    public PickImageFragmentHolder(@NonNull AppCompatActivity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public PickImageFragment createFragment() {
        return new PickImageFragment();
    }

    @NonNull
    @Override
    public String getFragmentTag() {
        return PickImageFragment.TAG;
    }

    /**
     * Returns this, so the call chains straight into pickImage.
     */
    public PickImageFragmentHolder setCallback(OnPickImageCallback callback) {
        getFragment().setCallback(callback);
        return this;
    }

    /**
     * The user must pick at least one image and at most maxSelectNum, in a four-column grid, with
     * compression on. The result is tagged with PictureConfig.CHOOSE_REQUEST, which the fragment
     * matches on.
     */
    public void pickImage(int maxSelectNum) {
        PictureSelector.create(getFragment())
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageSpanCount(4)
                .compress(true)
                .selectionMode(PictureConfig.MULTIPLE)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Receives the selected media list once the fragment has the selector's result.
     */
    public interface OnPickImageCallback {
        void onPickImageComplete(List<LocalMedia> result);
    }
}
