/*
 * Stand-in for PictureSelector 2.2 (com.luck.picture.lib), written from this project's callers.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    /** Selection mode: several images. */
    public static final int MULTIPLE = 2;

    public static final int CHOOSE_REQUEST = 188;
}
