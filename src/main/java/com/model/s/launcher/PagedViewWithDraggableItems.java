package com.model.s.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Pages of cells built from a list (the edit mode's picker): the subclass makes the pages
 * (syncPages) and fills them (syncPageItems); invalidatePageData rebuilds both once the data is
 * ready. Pages stand in page order from left to right even when a subclass maps page indices to
 * other child indices (indexToPage). A long press on an item starts its drag (beginDragging).
 */
public abstract class PagedViewWithDraggableItems extends PagedView2 implements View.OnLongClickListener {
    protected int mCellCountX;
    protected int mCellCountY;
    protected boolean mCenterPagesVertically = true;
    protected final int[] mTempVisiblePagesRange = new int[2];
    protected boolean mForceDrawAllChildrenNextFrame;
    protected boolean mIsPageMoving;
    private boolean mAnimationsEnabled = true;

    public PagedViewWithDraggableItems(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagedViewWithDraggableItems(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /** Sets the view up; subclasses add their own settings after calling it. */
    public void init() {
        mCenterPagesVertically = true;
    }

    /** The child view that shows a page. */
    public int indexToPage(int index) {
        return index;
    }

    @Override
    public View getPageAt(int index) {
        return getChildAt(indexToPage(index));
    }

    /** Makes the (empty) pages for the current data. */
    public void syncPages() {
    }

    public void invalidatePageData() {
        invalidatePageData(-1, false);
    }

    /**
     * Makes the pages again and fills those near currentPage (all of them unless immediateAndOnly),
     * then shows currentPage (or keeps the page shown when it is -1).
     */
    public void invalidatePageData(int currentPage, boolean immediateAndOnly) {
        if (!mIsDataReady || !mContentIsRefreshable) return;
        syncPages();
        if (getWidth() > 0) {
            measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
        }
        if (currentPage > -1) {
            setCurrentPage(Math.min(getPageCount() - 1, currentPage));
        }
        int page = Math.max(0, mCurrentPage);
        int lower = immediateAndOnly ? page : 0;
        int upper = immediateAndOnly ? page : getPageCount() - 1;
        for (int i = lower; i <= upper && i < getPageCount(); i++) {
            syncPageItems(i, true);
        }
        setPageIndicator();
        requestLayout();
    }

    public void snapToPage(int page, int duration, boolean immediate) {
        if (immediate) {
            setCurrentPage(page);
        } else {
            snapToPage(page, duration);
        }
    }

    public void snapToPageImmediately(int page) {
        snapToPage(page, 0, true);
    }

    /** The first and last page that show while the pages are scrolled where they are. */
    protected void getVisiblePages(int[] range) {
        int count = getPageCount();
        if (count == 0 || getWidth() == 0) {
            range[0] = range[1] = Math.max(0, Math.min(mCurrentPage, count - 1));
            return;
        }
        int left = getScrollX() / getWidth();
        int right = (getScrollX() + getWidth() - 1) / getWidth();
        range[0] = Math.max(0, Math.min(left, count - 1));
        range[1] = Math.max(range[0], Math.min(right, count - 1));
    }

    protected boolean shouldDrawChild(View child) {
        return child.getVisibility() == VISIBLE && child.getAlpha() > 0;
    }

    public int getAssociatedLowerPageBound(int page) {
        return Math.max(0, page - 1);
    }

    public int getAssociatedUpperPageBound(int page) {
        return Math.min(page + 1, getPageCount() - 1);
    }

    public String getCurrentPageDescription() {
        return (mCurrentPage + 1) + " / " + getPageCount();
    }

    /** Called while the pages scroll, with the x of the screen's middle. */
    public void screenScrolled(int screenCenter) {
    }

    public void overScroll(float amount) {
    }

    /** Pages pulled past either end stay where they are; there is no stretch here. */
    protected void acceleratedOverScroll(float amount) {
    }

    protected void disablePagedViewAnimations() {
        mAnimationsEnabled = false;
    }

    protected void enablePagedViewAnimations() {
        mAnimationsEnabled = true;
    }

    public boolean isLayoutRtl() {
        return getLayoutDirection() == LAYOUT_DIRECTION_RTL;
    }

    /** Starts dragging a long-pressed item; false when this view can't drag now. */
    public boolean beginDragging(View v) {
        return v != null && mTouchState == TOUCH_STATE_REST;
    }

    @Override
    public boolean onLongClick(View v) {
        if (!v.isInTouchMode() || mNextPage != INVALID_PAGE) return false;
        return beginDragging(v);
    }

    @Override
    public void onPageBeginMoving() {
        mIsPageMoving = true;
    }

    @Override
    public void onPageEndMoving() {
        mIsPageMoving = false;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int width = r - l;
        for (int page = 0; page < getPageCount(); page++) {
            View child = getPageAt(page);
            int left = page * width + getPaddingLeft();
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
    }
}
