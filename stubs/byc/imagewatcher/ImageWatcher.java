// Stand-in for ImageWatcher (byc.imagewatcher), written from this project's callers.
package byc.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Full-screen overlay showing one image on black; a tap closes it. Opened by ImageWatcherHelper.
 */
public class ImageWatcher extends FrameLayout {
    public static final int STATE_ENTER_DISPLAYING = 3;
    public static final int STATE_EXIT_HIDING = 4;
    private final ImageView image;
    OnStateChangedListener listener;
    private int position;
    private Uri uri;

    public ImageWatcher(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // A tap removes the overlay at once, and onStateChangeUpdate is never called here; the
        // library reports its enter and exit animation progress through it.
        setOnClickListener(v -> {
            ((ViewGroup) getParent()).removeView(this);
            if (listener != null) {
                listener.onStateChanged(this, position, uri, STATE_EXIT_HIDING);
            }
        });
    }

    void show(ImageView clicked, int position, Uri uri, Loader loader, final int errorImageRes) {
        this.position = position;
        this.uri = uri;
        image.setImageDrawable(clicked.getDrawable());
        loader.load(getContext(), uri, new LoadCallback() {
            @Override
            public void onResourceReady(Drawable resource) {
                image.setImageDrawable(resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (errorImageRes != 0) {
                    image.setImageResource(errorImageRes);
                }
            }
        });
        if (listener != null) {
            listener.onStateChanged(this, position, uri, STATE_ENTER_DISPLAYING);
        }
    }

    /**
     * Loads an image for the overlay.
     */
    public interface Loader {
        void load(Context context, Uri uri, LoadCallback callback);
    }

    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadFailed(Drawable errorDrawable);
    }

    public interface OnStateChangedListener {
        void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri, float animatedValue, int actionTag);

        void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int actionTag);
    }
}
