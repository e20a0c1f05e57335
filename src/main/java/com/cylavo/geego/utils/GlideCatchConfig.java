/*
 * Holds the size limit and folder name for Glide's local disk image cache.
 */
package com.cylavo.geego.utils;

public class GlideCatchConfig {

    /**
     * glide本地磁盘加载大小
     */
    public static final int GLIDE_CATCH_SIZE = 150000000;

    /**
     * glide本地磁盘文件夹
     */
    public static final String GLIDE_CARCH_DIR = "image_catch";
}
