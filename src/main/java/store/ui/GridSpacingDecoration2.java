/*
 * Spaces items in a two-column grid. Outer edges get the full spacing and the edge between columns
 * gets half from each side. Items before firstRowCount get no top gap.
 */
package store.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration2 extends RecyclerView.ItemDecoration {
    public final DialogLauncher config;

    public GridSpacingDecoration2(DialogLauncher config) {
        super();
        this.config = config;
    }

    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        
        int pos = parent.getChildAdapterPosition(view); // 当前 item 的位置
        int spacing = config.spacing; // 间距

        int half = spacing / 2;

        // The column follows position parity, so this holds only for two spans with no full-width
        // items. With spacing 16, a left item gets left 16 and right 8, and a right item gets left
        // 8 and right 16. The gap between them then totals 16, like the outer edges.
        int column = pos % 2; // 0=左列, 1=右列

        if (column == 0) { // 左列
            // With firstRowCount 2, positions 0 and 1 get top 0 and later items get half. Together
            // with each item's half bottom, rows end up a full spacing apart.
            outRect.set(
                    spacing,                        // left
                    pos >= config.firstRowCount ? half : 0,    // top
                    half,                           // right = spacing/2
                    half                            // bottom = spacing/2
            );
        } else { // 右列
            outRect.set(
                    half,                           // left = spacing/2
                    pos >= config.firstRowCount ? half : 0,    // top
                    spacing,                        // right
                    half                            // bottom = spacing/2
            );
        }
    }
}
