package app.handler;

import com.gallery.imageselector.ImageSelectorActivity;

/**
 * A row of the image selector's crop list: app.controls.ActionClickListener (mode 1) starts the crop
 * of the row's picture from the screen it belongs to.
 */
public class CropCallbackHolder {
    public final ImageSelectorActivity activity;

    public CropCallbackHolder(ImageSelectorActivity activity) {
        this.activity = activity;
    }
}
