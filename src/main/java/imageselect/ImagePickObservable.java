package imageselect;

/**
 * A screen that can let the user pick an image for one of its views and hand it back to a
 * callback (requestImage).
 */
public interface ImagePickObservable {
}
