// Stand-in for ZoomPreviewPicture (com.previewlibrary), written from this project's callers.
package com.previewlibrary.loader;

/**
 * The app's image loader for the zoomable preview. The app opens no preview, so nothing is asked
 * of it.
 */
public interface IZoomMediaLoader {
}
