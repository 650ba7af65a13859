package app.asset;

import android.app.Activity;
import android.widget.ImageView;

/**
 * A wallpaper's image as the picker's sections show it: loadDrawable shows it in the image view
 * (the placeholder colour until it is ready) and tells the listener once it is there.
 */
public interface WallpaperAsset {
    void loadDrawable(Activity activity, ImageView imageView, int placeholderColor, DrawableLoadedListener listener);

    /** Told when the asset's drawable has been shown. */
    interface DrawableLoadedListener {
        void onDrawableLoaded();
    }
}
