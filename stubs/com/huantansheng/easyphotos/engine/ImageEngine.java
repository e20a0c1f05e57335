// Stand-in for EasyPhotos (com.huantansheng.easyphotos), written from this project's callers.
package com.huantansheng.easyphotos.engine;

/**
 * The app's image loader handed to the album. The album here is the system's picker, which draws
 * its own thumbnails, so nothing is asked of it.
 */
public interface ImageEngine {
}
