/*
 * Sets item offsets for a grid so columns get even horizontal gaps, taking the column from the
 * staggered span index or from position modulo spanCount.
 */
package store.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * RecyclerView间距
 */
public final class GridSpacingDecoration3 extends RecyclerView.ItemDecoration {

    /**
     * spanCount and spacing must be set before layout; a spanCount of zero makes the modulo and
     * the width divisions throw.
     */
    public int spanCount; //列数
    public int spacing;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view); //获取Item所在的位置
        if (pos == RecyclerView.NO_POSITION) {
            return;
        }
        int column;
        if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            column = layoutParams.getSpanIndex();
        } else {
            column = pos % spanCount;
        }

        // With width 1000, spanCount 2 and spacing 20, each step is 500 - 490 = 10. Column 0 gets
        // left 20 and right 0, and column 1 gets left 10 and right 10.
        int offset = spacing - column * ((parent.getMeasuredWidth() / spanCount) - (parent.getMeasuredWidth() - spacing) / spanCount);
        // The first row gets a full top spacing and later rows get half. Each bottom is half, so
        // two stacked rows add up to one spacing.
        outRect.set(offset, pos >= spanCount ? spacing / 2 : spacing, spacing - offset, spacing / 2);
    }
}
