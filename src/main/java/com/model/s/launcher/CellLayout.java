/*
 * Lays out one page of a grid of cells. The constructor takes the cell size from the device
 * profile, adds a ShortcutAndWidgetContainer as the child that holds the item views, and sets the
 * grid size. mOccupied mirrors which cells those item views cover, and adding, removing,
 * regridding and moving a view keep it in step through markCellsForView and markCells. onMeasure
 * divides the padded space evenly into cells and passes that size to the container. The cell
 * searches read mOccupied, and a press stores the item under the finger as this view's tag.
 */
package com.model.s.launcher;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;

/**
 * One page of the grid: mCountX by mCountY cells, the items in its ShortcutAndWidgetContainer
 * (child 0), and which cells they take (mOccupied).
 */
public class CellLayout extends ViewGroup {
    /**
     * Columns and rows; change them only through setGridSize so that mOccupied is rebuilt to the
     * same size.
     */
    public int mCountX;
    public int mCountY;
    /**
     * Indexed [column][row]; true where an item view in the container covers the cell.
     */
    public boolean[][] mOccupied;
    /**
     * Taken from the device profile at first, then recomputed on each measure from the padded size
     * and the counts.
     */
    public int mCellWidth;
    public int mCellHeight;
    /** The dock page id (1000 + 100 * page) when this layout is a dock page. */
    public long mHotseatScreenId = -1;
    protected boolean mIsHotseat;
    public final ShortcutAndWidgetContainer mShortcutsAndWidgets;

    public CellLayout(Context context) {
        this(context, null);
    }

    public CellLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CellLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        DeviceProfile grid = LauncherAppState.getInstance(context).getDynamicGrid().getDeviceProfile();
        mCellWidth = grid.cellWidthPx;
        mCellHeight = grid.cellHeightPx;
        mShortcutsAndWidgets = new ShortcutAndWidgetContainer(context);
        addView(mShortcutsAndWidgets);
        // Runs after the container is added because setGridSize walks the container's children; at
        // this point there are none, so only an empty mOccupied is made.
        setGridSize(grid.numColumns, grid.numRows);
    }

    /** Where an item sits: its cell and span, and its pixel place once laid out. */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public int cellX;
        public int cellY;
        public int cellHSpan;
        public int cellVSpan;
        public int x;
        public int y;
        /**
         * When false, setup leaves x, y, width and height alone, so an animation can place the
         * view between cells.
         */
        public boolean isLockedToGrid = true;
        public boolean canReorder = true;

        public LayoutParams(int cellX, int cellY, int cellHSpan, int cellVSpan) {
            super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            this.cellX = cellX;
            this.cellY = cellY;
            this.cellHSpan = cellHSpan;
            this.cellVSpan = cellVSpan;
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            // Params copied from plain layout params get a span of one by one and cell 0,0.
            cellHSpan = 1;
            cellVSpan = 1;
        }

        public void setup(int cellWidth, int cellHeight) {
            if (isLockedToGrid) {
                // With cellWidth 100, cellX 2, cellHSpan 2 and margins of 5 on each side: width =
                // 200 - 10 = 190 and x = 200 + 5 = 205, so the margins shrink the box inside its
                // cells.
                width = cellHSpan * cellWidth - leftMargin - rightMargin;
                height = cellVSpan * cellHeight - topMargin - bottomMargin;
                x = cellX * cellWidth + leftMargin;
                y = cellY * cellHeight + topMargin;
            }
        }
    }

    /** The item a long press landed on (cell is null for an empty cell). */
    public static final class CellInfo {
        public View cell;
        /**
         * -1 means no cell, as in a CellInfo made for an empty spot.
         */
        public int cellX = -1;
        public int cellY = -1;
        public int spanX;
        public int spanY;
        public long screenId;
        public long container;

        public CellInfo() {
        }

        public CellInfo(View v, ItemInfo info) {
            cell = v;
            cellX = info.cellX;
            cellY = info.cellY;
            spanX = info.spanX;
            spanY = info.spanY;
            screenId = info.screenId;
            container = info.container;
        }
    }

    public void setIsHotseat() {
        mIsHotseat = true;
    }

    public boolean isHotseat() {
        return mIsHotseat;
    }

    public void setGridSize(int x, int y) {
        mCountX = x;
        mCountY = y;
        // A fresh array drops every old mark; the children are then marked again from their
        // LayoutParams, and any part that lies beyond the new size is clipped by markCells.
        mOccupied = new boolean[x][y];
        for (int i = 0; i < mShortcutsAndWidgets.getChildCount(); i++) {
            markCellsForView(mShortcutsAndWidgets.getChildAt(i), true);
        }
        requestLayout();
    }

    public int getCountX() {
        return mCountX;
    }

    public int getCountY() {
        return mCountY;
    }

    public ShortcutAndWidgetContainer getShortcutsAndWidgets() {
        return mShortcutsAndWidgets;
    }

    public View getChildAt(int x, int y) {
        return mShortcutsAndWidgets.getChildAt(x, y);
    }

    /** Adds an item view at its cell; false when the cell is outside the grid. */
    public boolean addViewToCellLayout(View child, int index, int childId, LayoutParams params, boolean markCells) {
        if (params.cellX < 0 || params.cellY < 0 || params.cellX + params.cellHSpan > mCountX
                || params.cellY + params.cellVSpan > mCountY) {
            return false;
        }
        // A negative span stands for the whole row or column; it is widened only after the bounds
        // check above.
        if (params.cellHSpan < 0) params.cellHSpan = mCountX;
        if (params.cellVSpan < 0) params.cellVSpan = mCountY;
        child.setId(childId);
        mShortcutsAndWidgets.addView(child, index, params);
        // With markCells false the caller must mark the cells later, for example through
        // markCellsAsOccupiedForView.
        if (markCells) markCellsForView(child, true);
        return true;
    }

    @Override
    public void removeAllViewsInLayout() {
        // Marks are cleared only when there are children; the children are removed without
        // requesting a layout.
        if (mShortcutsAndWidgets.getChildCount() > 0) {
            clearOccupiedCells();
            mShortcutsAndWidgets.removeAllViewsInLayout();
        }
    }

    public void removeAllItemViews() {
        clearOccupiedCells();
        mShortcutsAndWidgets.removeAllViews();
    }

    public void removeItemView(View view) {
        markCellsForView(view, false);
        mShortcutsAndWidgets.removeView(view);
    }

    private void clearOccupiedCells() {
        for (boolean[] column : mOccupied) {
            java.util.Arrays.fill(column, false);
        }
    }

    public void markCellsAsOccupiedForView(View view) {
        markCellsForView(view, true);
    }

    public void markCellsAsUnoccupiedForView(View view) {
        markCellsForView(view, false);
    }

    private void markCellsForView(View view, boolean value) {
        // A view that the container does not hold is ignored, which is why removeItemView unmarks
        // the view before removing it.
        if (view == null || view.getParent() != mShortcutsAndWidgets) return;
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        markCells(lp.cellX, lp.cellY, lp.cellHSpan, lp.cellVSpan, value);
    }

    private void markCells(int cellX, int cellY, int spanX, int spanY, boolean value) {
        // The loops stop at the grid edge and skip negative cells, so on a 4-column grid an item
        // at cellX 3 with span 2 marks only column 3.
        for (int x = cellX; x < cellX + spanX && x < mCountX; x++) {
            for (int y = cellY; y < cellY + spanY && y < mCountY; y++) {
                if (x >= 0 && y >= 0) mOccupied[x][y] = value;
            }
        }
    }

    public boolean isOccupied(int x, int y) {
        // A cell outside the grid counts as occupied.
        if (x < 0 || y < 0 || x >= mCountX || y >= mCountY) return true;
        return mOccupied[x][y];
    }

    boolean isRegionVacant(int cellX, int cellY, int spanX, int spanY) {
        // A block that runs past the edge is reported as not vacant, without checking its cells.
        if (cellX < 0 || cellY < 0 || cellX + spanX > mCountX || cellY + spanY > mCountY) return false;
        for (int x = cellX; x < cellX + spanX; x++) {
            for (int y = cellY; y < cellY + spanY; y++) {
                if (mOccupied[x][y]) return false;
            }
        }
        return true;
    }

    /**
     * Finds the first free block of spanX by spanY cells in reading order and writes its cell to
     * cellXY (which may be null); false when there is none.
     */
    public boolean findCellForSpan(int spanX, int spanY, int[] cellXY) {
        // Rows are scanned in the outer loop: on a 4 by 4 grid with 0,0 taken, a 1 by 1 search
        // returns 1,0 before 0,1.
        for (int y = 0; y + spanY <= mCountY; y++) {
            for (int x = 0; x + spanX <= mCountX; x++) {
                if (isRegionVacant(x, y, spanX, spanY)) {
                    if (cellXY != null) {
                        cellXY[0] = x;
                        cellXY[1] = y;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /** The free block of the given span nearest to the pixel point, or null. */
    public int[] findNearestVacantArea(int pixelX, int pixelY, int spanX, int spanY, View ignoreView, int[] result) {
        // The ignored view's own cells are freed for the search and marked again afterwards, so a
        // dragged item can land where it already sits.
        if (ignoreView != null) markCellsForView(ignoreView, false);
        int[] best = null;
        double bestDistance = Double.MAX_VALUE;
        for (int y = 0; y + spanY <= mCountY; y++) {
            for (int x = 0; x + spanX <= mCountX; x++) {
                if (!isRegionVacant(x, y, spanX, spanY)) continue;
                // Distance is measured from the block's centre: with 100 px cells, a 2 by 1 block
                // at 1,0 is centred at x = padding + 200.
                double cx = getPaddingLeft() + (x + spanX / 2.0) * mCellWidth;
                double cy = getPaddingTop() + (y + spanY / 2.0) * mCellHeight;
                double d = Math.hypot(cx - pixelX, cy - pixelY);
                // A strict comparison keeps the first block in reading order when two are equally
                // near.
                if (d < bestDistance) {
                    bestDistance = d;
                    best = new int[]{x, y};
                }
            }
        }
        if (ignoreView != null) markCellsForView(ignoreView, true);
        if (best == null) return null;
        // With no result array the new array is returned; otherwise the cell is copied into result
        // and result is returned.
        if (result == null) return best;
        result[0] = best[0];
        result[1] = best[1];
        return result;
    }

    /** The cell under a pixel point of this layout, clamped to the grid. */
    public void pointToCellExact(int x, int y, int[] result) {
        // Each divisor is at least 1, so a zero cell size cannot divide by zero; x 250 with
        // padding 10 and width 100 gives column 2, and the result is clamped to the grid.
        result[0] = Math.max(0, Math.min(mCountX - 1, (x - getPaddingLeft()) / Math.max(1, mCellWidth)));
        result[1] = Math.max(0, Math.min(mCountY - 1, (y - getPaddingTop()) / Math.max(1, mCellHeight)));
    }

    /** The item views in reading order: by row, then by column. */
    public ArrayList<View> getAllChildInReadingOrder() {
        ArrayList<View> views = new ArrayList<>();
        for (int i = 0; i < mShortcutsAndWidgets.getChildCount(); i++) {
            views.add(mShortcutsAndWidgets.getChildAt(i));
        }
        // The sort is stable, so two views with the same cell keep the container's order.
        Collections.sort(views, (a, b) -> {
            LayoutParams la = (LayoutParams) a.getLayoutParams();
            LayoutParams lb = (LayoutParams) b.getLayoutParams();
            return la.cellY != lb.cellY ? Integer.compare(la.cellY, lb.cellY) : Integer.compare(la.cellX, lb.cellX);
        });
        return views;
    }

    /**
     * Moves an item view to another cell, sliding it there over duration ms after delay ms. When
     * permanent, its ItemInfo gets the new cell; adjustOccupied moves its mark in mOccupied.
     */
    public boolean animateChildToPosition(final View child, int cellX, int cellY, int duration, int delay,
            boolean permanent, boolean adjustOccupied) {
        if (child.getParent() != mShortcutsAndWidgets) return false;
        final LayoutParams lp = (LayoutParams) child.getLayoutParams();
        ItemInfo info = (ItemInfo) child.getTag();
        // The old cells are freed before the new ones are marked, so cells shared by the old and
        // new blocks end up marked.
        if (adjustOccupied) markCells(lp.cellX, lp.cellY, lp.cellHSpan, lp.cellVSpan, false);
        final int oldX = lp.x;
        final int oldY = lp.y;
        lp.cellX = cellX;
        lp.cellY = cellY;
        if (permanent && info != null) {
            info.cellX = cellX;
            info.cellY = cellY;
        }
        if (adjustOccupied) markCells(cellX, cellY, lp.cellHSpan, lp.cellVSpan, true);
        mShortcutsAndWidgets.setupLp(lp);
        // These are read after setupLp while the params are still locked to the grid, so they hold
        // the pixel place of the new cell.
        final int newX = lp.x;
        final int newY = lp.y;
        // Unlocked and put back at the old place, so layouts during the animation use the stepped
        // x and y instead of jumping to the new cell.
        lp.isLockedToGrid = false;
        lp.x = oldX;
        lp.y = oldY;
        ValueAnimator va = ValueAnimator.ofFloat(0f, 1f);
        va.setDuration(duration);
        va.setStartDelay(delay);
        va.addUpdateListener(animation -> {
            float f = (float) animation.getAnimatedValue();
            // A straight-line step: going from x 0 to 200, the value at f 0.25 is 50.
            lp.x = (int) (oldX + f * (newX - oldX));
            lp.y = (int) (oldY + f * (newY - oldY));
            child.requestLayout();
        });
        va.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // Locking again lets setup place the view from its cell, which now names the new
                // cell.
                lp.isLockedToGrid = true;
                child.requestLayout();
            }
        });
        va.start();
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int innerWidth = width - getPaddingLeft() - getPaddingRight();
        int innerHeight = height - getPaddingTop() - getPaddingBottom();
        // Integer division: 1000 px over 4 columns gives 250 each, and any remainder is left
        // unused; a zero count or size keeps the last cell size.
        if (mCountX > 0 && innerWidth > 0) mCellWidth = innerWidth / mCountX;
        if (mCountY > 0 && innerHeight > 0) mCellHeight = innerHeight / mCountY;
        mShortcutsAndWidgets.setCellDimensions(mCellWidth, mCellHeight);
        mShortcutsAndWidgets.measure(MeasureSpec.makeMeasureSpec(Math.max(0, innerWidth), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(0, innerHeight), MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The container fills the area inside the padding.
        mShortcutsAndWidgets.layout(getPaddingLeft(), getPaddingTop(), r - l - getPaddingRight(), b - t - getPaddingBottom());
    }

    // --- edit mode's picker (EditModePagedView) -------------------------------------------------

    /** The first free cell in reading order; false when the page is full. */
    public boolean getVacantCell(int[] vacant) {
        return findCellForSpan(1, 1, vacant);
    }

    /** An item of no span yet takes one cell. */
    public static void calculateSpans(ItemInfo info) {
        if (info.spanX < 1) info.spanX = 1;
        if (info.spanY < 1) info.spanY = 1;
    }

    public void enableHardwareLayer(boolean hasLayer) {
        setLayerType(hasLayer ? LAYER_TYPE_HARDWARE : LAYER_TYPE_NONE, null);
    }

    @Override
    public void setChildrenDrawnWithCacheEnabled(boolean enabled) {
        super.setChildrenDrawnWithCacheEnabled(enabled);
    }

    @Override
    public void setChildrenDrawingCacheEnabled(boolean enabled) {
        super.setChildrenDrawingCacheEnabled(enabled);
    }

    // --- folders (Folder$1 sorts a folder's items) ------------------------------
    private boolean mItemPlacementDirty;

    public void setItemPlacementDirty(boolean dirty) {
        mItemPlacementDirty = dirty;
    }

    /** Lays the children out again from their cells after a placement change. */
    public void revertState() {
        // One relayout per dirty mark; a call while the flag is clear does nothing.
        if (mItemPlacementDirty) {
            mItemPlacementDirty = false;
            mShortcutsAndWidgets.requestLayout();
        }
    }

    /**
     * A folder that opened from this page has closed (LauncherAnimatorListener): this page draws
     * no outline of its own in the folder's cell, so it is only drawn again.
     */
    public void clearFolderLeaveBehind() {
        invalidate();
    }

    /** On a press, the layout's tag tells which item is under the finger (the dock's flings read it, Hotseat.OnFling). */
    @Override
    public boolean onInterceptTouchEvent(android.view.MotionEvent ev) {
        // Only the down event sets the tag, so it names the pressed item for the rest of the
        // gesture.
        if (ev.getActionMasked() == android.view.MotionEvent.ACTION_DOWN) {
            int[] cell = new int[2];
            pointToCellExact((int) ev.getX(), (int) ev.getY(), cell);
            View child = getChildAt(cell[0], cell[1]);
            // An empty cell, or a child whose tag is not an ItemInfo, gets an empty CellInfo with
            // a null cell and -1 coordinates.
            setTag(child != null && child.getTag() instanceof ItemInfo
                    ? new CellInfo(child, (ItemInfo) child.getTag()) : new CellInfo());
        }
        // The tag is only recorded here; whether the touch is intercepted is left to the
        // superclass.
        return super.onInterceptTouchEvent(ev);
    }
}
