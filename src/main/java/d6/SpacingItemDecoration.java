package d6;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Even gaps in a grid of wallpapers: 4 dp on the outer edges and around each item, so two
 * neighbours are 8 dp apart. In a staggered grid the left and right edges follow the item's
 * column.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private static final float HALF_GAP_DP = 4f;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int half = Math.round(HALF_GAP_DP * view.getResources().getDisplayMetrics().density);
        int spanCount = 1;
        int column = 0;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof StaggeredGridLayoutManager
                && view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            spanCount = ((StaggeredGridLayoutManager) manager).getSpanCount();
            column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }
        outRect.left = column == 0 ? 2 * half : half;
        outRect.right = column == spanCount - 1 ? 2 * half : half;
        outRect.top = half;
        outRect.bottom = half;
    }
}
