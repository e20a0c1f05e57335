/*
 * Receives the activity result of the PictureSelector image picker and passes the chosen media to
 * the callback set through setCallback. The result only reaches this code when the picker was
 * started from this fragment with PictureConfig.CHOOSE_REQUEST.
 */
package com.cylavo.geego.mvp.fragment.ghost;

import android.content.Intent;
import android.app.Activity;

import androidx.annotation.Nullable;

import com.cylavo.geego.mvp.base.fragment.GhostFragment;
import com.cylavo.geego.mvp.model.PickImageFragmentHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.config.PictureConfig;

import java.util.List;

public class PickImageFragment extends GhostFragment {

    public static final String TAG = "fgg_PickImage";

    /**
     * Must be set before the picker returns; while it is null a successful pick is dropped.
     */
    PickImageFragmentHolder.OnPickImageCallback callback;

    public PickImageFragment() {
    }


    public void setCallback(PickImageFragmentHolder.OnPickImageCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //结果成功 且 为图片选择器的请求码
        if (resultCode==Activity.RESULT_OK && requestCode==PictureConfig.CHOOSE_REQUEST){
            try {
                // A failure while parsing the result is swallowed by the catch below, so the
                // callback is simply not called. A null or empty list is skipped as well.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                if (selectList!=null && !selectList.isEmpty()){

                    if (callback!=null){
                        callback.onPickImageComplete(selectList);
                    }

                }
            }catch (Exception e){

            }
        }
    }
}
