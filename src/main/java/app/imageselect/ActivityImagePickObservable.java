package app.imageselect;

import picker.ImagePickListener;

/**
 * A screen that picks images for the views it shows: it keeps one listener, which hears the next
 * image the user picks.
 */
public interface ActivityImagePickObservable {
    void setImagePickListener(ImagePickListener listener);
}
