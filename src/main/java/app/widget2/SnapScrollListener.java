/*
 * Scroll listener that runs once the wallpaper list comes to rest. It finds the page the
 * PagerSnapHelper snapped to and recolours the page indicator so only the matching dot gets the
 * highlight colour.
 */
package app.widget2;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.model.s.widget.ParallaxWallpaperDisplayWidgetView;

public final class SnapScrollListener extends RecyclerView.OnScrollListener {
    public final ParallaxWallpaperDisplayWidgetView parallaxView;
    public final PagerSnapHelper snapHelper;

    public SnapScrollListener(final ParallaxWallpaperDisplayWidgetView parallaxView, final PagerSnapHelper snapHelper) {
        this.parallaxView = parallaxView;
        this.snapHelper = snapHelper;
    }

    @Override
    public void onScrollStateChanged(@NonNull final RecyclerView recyclerView, final int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The colours update only after the snap settles.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Child i of the indicator is matched against adapter position i, so the indicator
            // needs one child per page, in the same order.
            final int childAdapterPosition = recyclerView.getChildAdapterPosition(snapHelper.findSnapView(recyclerView.getLayoutManager()));
            // Highlight the indicator of the page the list snapped to
            for (int i = 0; i < parallaxView.pageIndicator.getChildCount(); ++i) {
                // Every indicator child must be a ShapeableImageView, or this cast throws.
                final ShapeableImageView shapeableImageView = (ShapeableImageView) parallaxView.pageIndicator.getChildAt(i);
                if (i != childAdapterPosition) {
                    shapeableImageView.setColorFilter(-6184543);
                }
                else {
                    shapeableImageView.setColorFilter(-12503585);
                }
            }
        }
    }
}
