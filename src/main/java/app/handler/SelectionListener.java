package app.handler;

import com.gallery.imageselector.entry.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * What the image selector's lists report to their screen: a picture checked or unchecked (with
 * the number now chosen) and the media found on the device once a scan ends.
 */
public abstract class SelectionListener {
    /** The screen that the list reports to (DispatchRunnable kinds 12 and 13 open its first folder). */
    public com.gallery.imageselector.ImageSelectorActivity activity;

    public abstract void onImageSelect(Image image, boolean selected, int selectedCount);

    /** The pictures found, folders first, ready to show. */
    public abstract void onImagesLoaded(ArrayList<?> images);

    /** The media found by a scan, filtered for the screen. */
    public abstract void onLoaded(List<?> media);
}
