/*
 * Lays out its children in pages of colCount by rowCount cells, placed side by side at multiples
 * of the view's width, and pages by scrolling. Every touch is taken by onInterceptTouchEvent and
 * handled in onTouchEvent, which turns it into one of three gestures. A drag past touch slop
 * scrolls, and on release snaps to a page through setCurrentItem. A press held for the long-press
 * timeout starts a drag through performLongPress, and releasing over another cell calls rearrange.
 * A short tap is forwarded as performClick on the pressed child. dragIndex is shared by layout,
 * drawing order and touch handling.
 */
package com.model.s.draggablegridviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A grid of views laid out in pages of colCount x rowCount cells, side by side. A swipe turns the
 * page; a long press on a cell picks it up, and dropping it over another cell moves it there (the
 * other cells shift). The new order is reported to the OnRearrangeListener.
 */
public class DraggableGridViewPager extends ViewGroup {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    public interface OnRearrangeListener {
        void onRearrange(int oldIndex, int newIndex);
    }

    public int colCount = 4;
    public int rowCount = 4;
    public int currentPage;
    public int scrollState = SCROLL_STATE_IDLE;

    /** The cell under the finger, or -1. */
    public int pressedIndex = -1;
    /** The cell being dragged, or -1. */
    public int dragIndex = -1;
    /** The cell the dragged one would land on, or -1. */
    public int targetIndex = -1;
    /** Set from touch down until the long press fires or the finger moves away. */
    public boolean longClickPending;

    public OnRearrangeListener onRearrangeListener;

    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastX;
    private boolean paging;
    private final Runnable longPressRunnable = this::performLongPress;

    public DraggableGridViewPager(Context context) {
        this(context, null);
    }

    public DraggableGridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setChildrenDrawingOrderEnabled(true);
    }

    public int getPageCount() {
        int perPage = colCount * rowCount;
        // Rounds up to whole pages and never returns less than one; for example, 17 children at 16
        // per page give (17 + 15) / 16 = 2, and no children give 1.
        return Math.max(1, (getChildCount() + perPage - 1) / perPage);
    }

    private int cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / colCount;
    }

    private int cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / rowCount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Each child is measured to exactly one cell; the max keeps the size at zero when padding
        // exceeds the view.
        int cw = Math.max(0, (width - getPaddingLeft() - getPaddingRight()) / colCount);
        int ch = Math.max(0, (height - getPaddingTop() - getPaddingBottom()) / rowCount);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cw, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(ch, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int perPage = colCount * rowCount;
        int cw = cellWidth();
        int ch = cellHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The dragged child is skipped so a relayout during the drag leaves it where the
            // finger put it.
            if (i == dragIndex) {
                continue;
            }
            int page = i / perPage;
            int cell = i % perPage;
            // Page p starts at p * getWidth(); for example, index 21 with a 4x4 grid is page 1,
            // cell 5, so column 1 and row 1.
            int left = page * getWidth() + getPaddingLeft() + (cell % colCount) * cw;
            int top = getPaddingTop() + (cell / colCount) * ch;
            child.layout(left, top, left + cw, top + ch);
        }
    }

    /** The index of the cell at (x, y) of this view, or -1. */
    public int positionForTouch(float x, float y) {
        int cw = cellWidth();
        int ch = cellHeight();
        if (cw <= 0 || ch <= 0) {
            return -1;
        }
        int col = (int) ((x - getPaddingLeft()) / cw);
        int row = (int) ((y - getPaddingTop()) / ch);
        if (col < 0 || col >= colCount || row < 0 || row >= rowCount) {
            return -1;
        }
        // x and y are relative to the view, not the scrolled content, so the current page's offset
        // is added here.
        int index = currentPage * colCount * rowCount + row * colCount + col;
        return index < getChildCount() ? index : -1;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Children never receive touches directly; taps reach them only through performClick on
        // release.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                paging = false;
                pressedIndex = positionForTouch(ev.getX(), ev.getY());
                if (pressedIndex >= 0) {
                    longClickPending = true;
                    postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragIndex >= 0) {
                    View child = getChildAt(dragIndex);
                    int cw = cellWidth();
                    int ch = cellHeight();
                    // Layout coordinates are in content space while event coordinates are in view
                    // space, so the page offset is added and the cell is centred on the finger.
                    int left = currentPage * getWidth() + (int) ev.getX() - cw / 2;
                    int top = (int) ev.getY() - ch / 2;
                    child.layout(left, top, left + cw, top + ch);
                    targetIndex = positionForTouch(ev.getX(), ev.getY());
                } else if (Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop) {
                    cancelLongPress();
                    paging = true;
                    m(SCROLL_STATE_DRAGGING);
                    int pos = getScrollX() - (int) (ev.getX() - lastX);
                    // Scrolls by the finger's step since the last event, clamped between the first
                    // and last page.
                    scrollTo(Math.max(0, Math.min(pos, (getPageCount() - 1) * getWidth())), 0);
                }
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                cancelLongPress();
                if (dragIndex >= 0) {
                    int from = dragIndex;
                    int to = targetIndex;
                    dragIndex = -1;
                    targetIndex = -1;
                    // The drop only happens on ACTION_UP over a different cell; a cancel or a drop
                    // outside any cell restores the scale and relayouts, so the child snaps back.
                    if (to >= 0 && to != from && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        rearrange(from, to);
                    } else {
                        getChildAt(from).setScaleX(1f);
                        getChildAt(from).setScaleY(1f);
                        requestLayout();
                    }
                } else if (paging) {
                    // Starts from the page nearest the scroll position; a swipe longer than a
                    // quarter width then forces at least one page of movement. For example, with
                    // width 1000, page 0, scrollX 200 and a swipe of -300, the rounded page is 0,
                    // which becomes max(0, 1) = 1.
                    int page = Math.round((float) getScrollX() / Math.max(1, getWidth()));
                    if (ev.getX() - downX < -getWidth() / 4f) {
                        page = Math.max(page, currentPage + 1);
                    } else if (ev.getX() - downX > getWidth() / 4f) {
                        page = Math.min(page, currentPage - 1);
                    }
                    setCurrentItem(page);
                } else if (pressedIndex >= 0 && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    getChildAt(pressedIndex).performClick();
                }
                pressedIndex = -1;
                return true;
            default:
                return true;
        }
    }

    @Override
    public void cancelLongPress() {
        // Clears the pending flag as well as the posted runnable, so a late callback does nothing.
        super.cancelLongPress();
        longClickPending = false;
        removeCallbacks(longPressRunnable);
    }

    private void performLongPress() {
        // Runs only if the finger stayed within slop and has not been lifted since ACTION_DOWN.
        if (longClickPending) {
            performHapticFeedback(0);
            dragIndex = pressedIndex;
            if (getParent() != null) {
                // Stops ancestors from intercepting the rest of the gesture while the cell is
                // dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            targetIndex = -1;
            onDragStart();
            pressedIndex = -1;
            longClickPending = false;
        }
    }

    /** The picked-up cell is drawn larger, over the others. */
    public void onDragStart() {
        if (dragIndex >= 0 && dragIndex < getChildCount()) {
            View child = getChildAt(dragIndex);
            child.setScaleX(1.2f);
            child.setScaleY(1.2f);
            invalidate();
        }
    }

    /** Moves the child at from to to, shifting the ones between, and tells the listener. */
    public void rearrange(int from, int to) {
        View child = getChildAt(from);
        child.setScaleX(1f);
        child.setScaleY(1f);
        // addView's index applies after the removal, so the child ends at position to and the
        // cells between shift by one.
        removeViewAt(from);
        addView(child, to);
        if (onRearrangeListener != null) {
            onRearrangeListener.onRearrange(from, to);
        }
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        if (dragIndex < 0 || dragIndex >= childCount) {
            return i;
        }
        // The dragged child is drawn last, on top, and the others keep their order; for example,
        // with 5 children and dragIndex 1 the order is 0, 2, 3, 4, 1.
        if (i == childCount - 1) {
            return dragIndex;
        }
        return i >= dragIndex ? i + 1 : i;
    }

    /** Shows the given page. */
    public void setCurrentItem(int page) {
        // Clamps the page to [0, page count - 1] before scrolling, so a page past either end
        // settles on the nearest page.
        currentPage = Math.max(0, Math.min(page, getPageCount() - 1));
        scrollTo(currentPage * getWidth(), 0);
        m(SCROLL_STATE_IDLE);
    }

    /** Sets the scroll state (SCROLL_STATE_IDLE once the page has settled). */
    public void m(int state) {
        scrollState = state;
    }
}
