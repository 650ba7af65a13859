package wallpaper.picker;

import android.content.Context;
import android.os.Bundle;

import com.android.wallpaper.picker.SectionView;

/**
 * A section of the wallpaper picker, rendered inside a {@link SectionView}.
 */
public interface WallpaperSection {
    /**
     * Implementations build and return a new view on each call, keeping references to the children
     * they need.
     */
    SectionView createSectionView(Context context);

    void onShow();

    void onHide();

    void release();

    void onSaveInstanceState(Bundle outState);
}
