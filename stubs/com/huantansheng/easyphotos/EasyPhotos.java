// Stand-in for EasyPhotos (com.huantansheng.easyphotos), written from this project's callers: the camera
// and the album are the system's capture and pick activities.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.huantansheng.easyphotos.engine.ImageEngine;

import java.io.File;

/**
 * Starts taking a photo or picking one; the result comes back to the activity's
 * onActivityResult with the request code given to start.
 */
public class EasyPhotos {

    public static AlbumBuilder createCamera(Activity activity) {
        return new AlbumBuilder(activity, true);
    }

    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, ImageEngine imageEngine) {
        // isShowCamera and imageEngine are ignored here; EasyPhotos shows its own album, with an
        // optional camera cell, and loads its thumbnails through the engine.
        return new AlbumBuilder(activity, false);
    }

    public static class AlbumBuilder {
        private final Activity activity;
        private final boolean camera;
        private String authority;

        AlbumBuilder(Activity activity, boolean camera) {
            this.activity = activity;
            this.camera = camera;
        }

        /**
         * The FileProvider that shares the camera's output file.
         */
        public AlbumBuilder setFileProviderAuthority(String authority) {
            this.authority = authority;
            return this;
        }

        public void start(int requestCode) {
            Intent intent;
            if (camera) {
                File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                        "IMG_" + System.currentTimeMillis() + ".jpg");
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, authority, file))
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            }
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
