/*
 * Stand-in for PictureSelector 2.2 (com.luck.picture.lib), written from this project's callers.
 */
package com.luck.picture.lib;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * One pick request. The gallery is the system's content picker for images; the camera is the system's
 * capture intent writing to a file of the app. Picked content is copied into the app's cache, and with
 * compress on, each image also gets a JPEG copy at most 1280 pixels on its long side.
 */
public class PictureSelectionModel {

    private static final int MAX_SIDE = 1280;

    /** The request whose result comes next. */
    static PictureSelectionModel pending;

    private final PictureSelector selector;
    private final Context context;
    private final boolean camera;
    private int maxSelectNum = 9;
    private boolean multiple = true;
    private boolean compress;
    private File cameraFile;

    PictureSelectionModel(PictureSelector selector, boolean camera) {
        this.selector = selector;
        this.context = selector.getActivity().getApplicationContext();
        this.camera = camera;
    }

    /** The most images kept from one pick. */
    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /** A pick that comes back always holds at least one image, so any minimum up to one holds. */
    public PictureSelectionModel minSelectNum(int minSelectNum) {
        // Ignored in this stub; PictureSelector itself stops a pick that has fewer than the
        // minimum.
        return this;
    }

    /** The system's picker lays out its own grid. */
    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        multiple = selectionMode == PictureConfig.MULTIPLE;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    /** Starts the picker or camera; the result comes to onActivityResult with {@code requestCode}. */
    public void forResult(int requestCode) {
        Intent intent;
        if (camera) {
            cameraFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, selector.fileUri(cameraFile))
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple && maxSelectNum > 1);
        }
        // Static, so the next result is read from whichever request started last, whatever request
        // code comes back.
        pending = this;
        selector.startActivityForResult(intent, requestCode);
    }

    public void openExternalPreview(int position, List<LocalMedia> medias) {
        selector.externalPicturePreview(position, medias);
    }

    List<LocalMedia> result(Intent data) {
        List<LocalMedia> medias = new ArrayList<>();
        if (camera) {
            medias.add(media(cameraFile.getPath(), "image/jpeg"));
        } else if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                // Items past maxSelectNum are silently dropped here, whereas PictureSelector stops
                // the user from picking more.
                for (int i = 0; i < clip.getItemCount() && medias.size() < maxSelectNum; i++) {
                    add(medias, clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                add(medias, data.getData());
            }
        }
        return medias;
    }

    /** Adds the picked content as a file of the app; content that can't be read is left out. */
    private void add(List<LocalMedia> medias, Uri uri) {
        String type = context.getContentResolver().getType(uri);
        File file = new File(context.getCacheDir(), "pick_" + System.nanoTime());
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            return;
        }
        medias.add(media(file.getPath(), type == null ? "image/jpeg" : type));
    }

    private LocalMedia media(String path, String type) {
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setPictureType(type);
        media.setMimeType(PictureMimeType.ofImage());
        if (compress) {
            media.setCompressPath(compressed(path));
            media.setCompressed(true);
        }
        return media;
    }

    /** A scaled-down JPEG copy of the image, or the image itself if it can't be decoded or written. */
    private String compressed(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        File file = new File(context.getCacheDir(), "compress_" + System.nanoTime() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            return path;
        }
        return file.getPath();
    }
}
