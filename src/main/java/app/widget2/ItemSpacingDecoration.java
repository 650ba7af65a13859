/*
 * Item decoration for the parallax wallpaper list. It gives every item one full spacing above and
 * splits the horizontal spacing so each gap between neighbours adds up to one full spacing, while
 * both outer edges get a full spacing.
 */
package app.widget2;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.model.s.widget.ParallaxWallpaperDisplayWidgetView;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public final ParallaxWallpaperDisplayWidgetView parallaxView;

    public ItemSpacingDecoration(final ParallaxWallpaperDisplayWidgetView parallaxView) {
        this.parallaxView = parallaxView;
    }

    @Override
    public void getItemOffsets(@NonNull final Rect rect, @NonNull final View view, @NonNull final RecyclerView recyclerView, @NonNull final RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        final int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        final ParallaxWallpaperDisplayWidgetView parallaxView = this.parallaxView;
        final int itemSpacing = this.parallaxView.itemSpacing;
        rect.top = itemSpacing;
        // Example with spacing 20: the first item gets left 20 and right 10, middle items 10 and
        // 10, the last 10 and 20, so each inner gap is 10 + 10 = 20. A single-item list takes this
        // branch only.
        if (childAdapterPosition == 0) {
            final int itemSpacing2 = this.parallaxView.itemSpacing;
            rect.left = itemSpacing2;
            rect.right = itemSpacing2 / 2;
        }
        else if (childAdapterPosition == parallaxView.pageList.size() - 1) {
            final int itemSpacing3 = this.parallaxView.itemSpacing;
            rect.left = itemSpacing3 / 2;
            rect.right = itemSpacing3;
        }
        else {
            final int itemSpacing4 = this.parallaxView.itemSpacing;
            rect.left = itemSpacing4 / 2;
            rect.right = itemSpacing4 / 2;
        }
    }
}
