// Stand-in for ImageWatcher (byc.imagewatcher), written from this project's callers.
package byc.imagewatcher;

import android.app.Activity;
import android.net.Uri;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Opens a tapped image full screen over an activity's content.
 */
public class ImageWatcherHelper {
    private final Activity activity;
    private final ImageWatcher.Loader loader;
    private int errorImageRes;
    private ImageWatcher.OnStateChangedListener listener;

    private ImageWatcherHelper(Activity activity, ImageWatcher.Loader loader) {
        this.activity = activity;
        this.loader = loader;
    }

    public static ImageWatcherHelper with(Activity activity, ImageWatcher.Loader loader) {
        return new ImageWatcherHelper(activity, loader);
    }

    public ImageWatcherHelper setErrorImageRes(int errorImageRes) {
        this.errorImageRes = errorImageRes;
        return this;
    }

    public ImageWatcherHelper setOnStateChangedListener(ImageWatcher.OnStateChangedListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The nth entry of imageGroupList goes with the nth uri of urlList; the clicked one is shown.
     */
    public void show(ImageView clicked, SparseArray<ImageView> imageGroupList, List<Uri> urlList) {
        int position = Math.max(0, imageGroupList.indexOfValue(clicked));
        ImageWatcher watcher = new ImageWatcher(activity);
        watcher.listener = listener;
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(watcher, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Only the clicked image shows here; the library also pages through the rest of urlList.
        watcher.show(clicked, position, urlList.get(position), loader, errorImageRes);
    }
}
