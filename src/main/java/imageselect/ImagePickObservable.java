package imageselect;

/**
 * A screen that can let the user pick an image for one of its views and hand it back to a
 * callback (requestImage).
 */
public interface ImagePickObservable {
    /** Lets the user pick an image; listener hears it (null when the pick was cancelled). */
    void requestImage(picker.ImagePickListener listener);
}
