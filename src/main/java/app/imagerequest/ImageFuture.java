package app.imagerequest;

import android.graphics.Bitmap;

import com.bumptech.glide.request.RequestFutureTarget;
import com.bumptech.glide.request.target.Target;

/**
 * A Glide load that a worker thread waits for (get()): the picture at its original size, and the
 * listener that completes the wait.
 */
public class ImageFuture extends RequestFutureTarget<Bitmap> {

    public ImageFuture() {
        super(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
    }
}
