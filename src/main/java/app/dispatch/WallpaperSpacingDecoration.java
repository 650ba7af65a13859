/*
 * Adds horizontal gaps between wallpaper preview items. The outer edges of the first and last
 * items get 20 px and every inner side gets 10 px, so neighbouring items sit 20 px apart.
 */
package app.dispatch;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.midelor.wallpaperwall.WallpaperWallPreviewActivity;

public final class WallpaperSpacingDecoration extends RecyclerView.ItemDecoration {
    public final WallpaperWallPreviewActivity previewActivity;

    public WallpaperSpacingDecoration(WallpaperWallPreviewActivity wallpaperWallPreviewActivity) {
        this.previewActivity = wallpaperWallPreviewActivity;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        WallpaperWallPreviewActivity wallpaperWallPreviewActivity = this.previewActivity;
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        // Positions below selectedImages.size() count as image items, and anything at or past that
        // size gets the 20 px right edge. With 3 images, position 0 gets 20/10, positions 1 and 2
        // get 10/10, and position 3 gets 10/20. NO_POSITION (-1) falls into the middle branch.
        if (childAdapterPosition == 0) {
            rect.left = 20;
            rect.right = 10;
        } else if (childAdapterPosition < wallpaperWallPreviewActivity.selectedImages.size()) {
            rect.left = 10;
            rect.right = 10;
        } else {
            rect.left = 10;
            rect.right = 20;
        }
    }
}
