/*
 * Sizes and positions one cell layout's item views from their CellLayout.LayoutParams.
 * setCellDimensions must run before measuring, because each measure calls lp.setup with the stored
 * cell size and then measures the child at exactly lp.width by lp.height. onLayout then places
 * each child at lp.x, lp.y.
 */
package com.model.s.launcher;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** Holds the item views of one CellLayout and places each at its cell. */
public class ShortcutAndWidgetContainer extends ViewGroup {
    /**
     * Both stay 0 until setCellDimensions is called.
     */
    private int mCellWidth;
    private int mCellHeight;

    public ShortcutAndWidgetContainer(Context context) {
        super(context);
    }

    public void setCellDimensions(int cellWidth, int cellHeight) {
        mCellWidth = cellWidth;
        mCellHeight = cellHeight;
    }

    void setupLp(CellLayout.LayoutParams lp) {
        lp.setup(mCellWidth, mCellHeight);
    }

    /** The item view that covers the cell, or null. */
    public View getChildAt(int x, int y) {
        // A child covers cells cellX up to cellX + cellHSpan - 1, so cellX 1 with span 2 answers
        // for x 1 and 2 but not 3. The first match in child order wins; the getChildAt(i) inside
        // the loop is ViewGroup's index overload.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            CellLayout.LayoutParams lp = (CellLayout.LayoutParams) child.getLayoutParams();
            if (lp.cellX <= x && x < lp.cellX + lp.cellHSpan && lp.cellY <= y && y < lp.cellY + lp.cellVSpan) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The container takes the full size it is offered, whatever the spec mode.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            CellLayout.LayoutParams lp = (CellLayout.LayoutParams) child.getLayoutParams();
            lp.setup(mCellWidth, mCellHeight);
            // Math.max keeps a negative lp size from reaching an exact spec as a negative size.
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, lp.width), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, lp.height), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            CellLayout.LayoutParams lp = (CellLayout.LayoutParams) child.getLayoutParams();
            // Gone children are still measured but are skipped here. The l and t arguments are not
            // added, so lp.x and lp.y are read as coordinates inside this container.
            child.layout(lp.x, lp.y, lp.x + child.getMeasuredWidth(), lp.y + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }

    /** Measures one item view for its cells, as a new view needs before it is first laid out. */
    public void measureChild(View child) {
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) child.getLayoutParams();
        lp.setup(mCellWidth, mCellHeight);
        child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, lp.width), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(0, lp.height), MeasureSpec.EXACTLY));
    }
}
