/*
 * Stand-in for PictureSelector 2.2 (com.luck.picture.lib), written from this project's callers.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }

    /** The media type of a MIME type: {@link PictureConfig#TYPE_VIDEO}, {@link PictureConfig#TYPE_AUDIO} or else {@link PictureConfig#TYPE_IMAGE}. */
    public static int pictureToVideo(String pictureType) {
        return pictureType.startsWith("video") ? PictureConfig.TYPE_VIDEO
                : pictureType.startsWith("audio") ? PictureConfig.TYPE_AUDIO : PictureConfig.TYPE_IMAGE;
    }
}
