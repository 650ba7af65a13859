package picker;

import android.net.Uri;

/** Given the image that the user picked, or null when the pick was cancelled. */
public interface ImagePickListener {
    void onImagePicked(Uri uri);
}
