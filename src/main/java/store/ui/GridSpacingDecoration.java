/*
 * Spaces RecyclerView grid items: items whose position is a multiple of spanCount get sideSpacing
 * on the left, all others get it on the right, and the first row gets no top gap.
 */
package store.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount; //列数
    public final int sideSpacing;  //左列左边距和其余列右边距
    public final int verticalSpacing; //列之间及上下的边距

    /**
     * 构造方法一些基本参数初始化
     */
    public GridSpacingDecoration(int spanCount, int sideSpacing, int verticalSpacing) {
        this.spanCount = spanCount;
        this.sideSpacing = sideSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Example with spanCount 2: position 3 gives 3 % 2 = 1, so the else branch sets left and
        // top to verticalSpacing (3 >= 2) and right to sideSpacing.
        int position = parent.getChildAdapterPosition(view);//获取下标
        // 下标能被列数整除的是左列，其余是右列
        if (position % spanCount == 0) { //左列
            // 第一行上部为0
            outRect.set(sideSpacing, position < spanCount ? 0 : verticalSpacing, verticalSpacing, verticalSpacing);
        } else { //右列
            // 第一行上部为0
            outRect.set(verticalSpacing, position < spanCount ? 0 : verticalSpacing, sideSpacing, verticalSpacing);
        }
    }
}
