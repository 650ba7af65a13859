package store.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the tiles of a grid: edgeSpacing pixels at the list's left and right edges, halfSpacing on
 * each side of a gap between two columns (so a gap is twice halfSpacing), and halfSpacing above and
 * below every tile. adapter is the grid's adapter.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final RecyclerView.Adapter<?> adapter;
    public final int edgeSpacing;
    public final int halfSpacing;

    public SpacingItemDecoration(RecyclerView.Adapter<?> adapter, int edgeSpacing, int halfSpacing) {
        this.adapter = adapter;
        this.edgeSpacing = edgeSpacing;
        this.halfSpacing = halfSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int column = position == RecyclerView.NO_POSITION ? 0 : position % spanCount;
        outRect.left = column == 0 ? edgeSpacing : halfSpacing;
        outRect.right = column == spanCount - 1 ? edgeSpacing : halfSpacing;
        outRect.top = halfSpacing;
        outRect.bottom = halfSpacing;
    }
}
