/*
 * Sizes theme preview items once, on the first pre-draw, to fit the measured RecyclerView. It
 * subtracts a 12dp margin on each side, applies a height-to-width ratio, and shrinks whichever
 * side overflows. It then stores the size on the adapter and unregisters itself.
 */
package store.ui;

import android.content.res.Resources;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.ThemeDownloadActivity;

import java.util.ArrayList;

import wallpaper.detail.ThemePreviewAdapter;

public final class ThumbnailSizeListener
        implements ViewTreeObserver.OnPreDrawListener {
    public final ThemeDownloadActivity activity;
    public final RecyclerView recyclerView;
    public final ThemePreviewAdapter adapter;

    public ThumbnailSizeListener(ThemeDownloadActivity themeDownloadActivity, RecyclerView recyclerView, ThemePreviewAdapter themePreviewAdapter) {
        this.activity = themeDownloadActivity;
        this.recyclerView = recyclerView;
        this.adapter = themePreviewAdapter;
    }

    @Override
    public final boolean onPreDraw() {
        // 12dp converted to pixels with the system display density, so at density 3 it is 36 px
        // per side.
        int margin = (int) (12.0F * Resources.getSystem().getDisplayMetrics().density);
        int width = this.recyclerView.getMeasuredWidth() - margin * 2;
        int height = this.recyclerView.getMeasuredHeight();
        ArrayList previews = this.activity.themeData.themeLabels;

        // Height-to-width ratio. It is taller when the theme has wide (9:19) previews.
        float ratio = previews != null && !previews.isEmpty() ? 2.1666667F : 1.77F;
        float scaledHeight = (float) width * ratio;
        // Example with ratio 1.77 and a 1080 px wide view: width becomes 1008 and scaledHeight
        // 1784.16. If the view is only 1500 tall, width becomes 847 and height stays 1500.
        if (scaledHeight > (float) height) {
            width = (int) ((float) height / ratio);
        } else {
            height = (int) scaledHeight;
        }

        this.adapter.itemWidth = width;
        this.adapter.itemHeight = height;
        this.adapter.notifyDataSetChanged();
        // Removing itself keeps this from running again on every frame. Returning false cancels
        // this draw, so the next one uses the new sizes.
        this.recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
        return false;
    }
}
