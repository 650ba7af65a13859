/*
 * Lays its children out one per view width, side by side, and moves between them by scrolling
 * itself horizontally, with scrollX equal to page times width. onInterceptTouchEvent decides
 * whether a touch becomes a horizontal scroll, a subclass gesture, or goes on to the children.
 * onTouchEvent drags the scroll and, on release, picks a page by fling or by nearness, then
 * animates there with a Scroller that computeScroll drives. mCurrentPage changes as soon as a snap
 * starts; mNextPage and the moving state last until the animation ends, between onPageBeginMoving
 * and onPageEndMoving.
 */
package com.model.s.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/** A row of full-size pages that the user swipes between; it settles on one page. */
public abstract class PagedView extends ViewGroup implements ViewGroup.OnHierarchyChangeListener {
    /**
     * mTouchState is REST between gestures. It becomes SCROLLING once a horizontal drag passes the
     * slop, or when a finger lands on a running snap; GESTURE is set by determineGestureStart.
     */
    protected static final int TOUCH_STATE_REST = 0;
    protected static final int TOUCH_STATE_SCROLLING = 1;
    /** A mostly vertical swipe that a page (the dock) takes as a gesture instead of paging. */
    protected static final int TOUCH_STATE_GESTURE = 5;
    public static final int INVALID_PAGE = -1;
    /**
     * Milliseconds a snap takes when no duration is given.
     */
    private static final int PAGE_SNAP_DURATION = 250;
    /**
     * Fling threshold in dp per second, multiplied by mDensity before it is compared with pixel
     * velocities. At density 2, a release faster than 1000 px/s counts as a fling.
     */
    private static final int MIN_FLING_VELOCITY = 500;

    public int mCurrentPage = 0;
    protected int mTouchState = TOUCH_STATE_REST;
    /**
     * Cleared when a scroll or gesture starts, and set again when onTouchEvent sees the finger
     * lift or the touch cancel.
     */
    protected boolean mAllowLongPress = true;

    private final Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    protected final int mTouchSlop;
    private final float mDensity;
    /** The dots under the pages, when the view has them (setPageIndicator). */
    public PageIndicator mPageIndicator;
    /** The page a snap is moving to, else INVALID_PAGE. */
    protected int mNextPage = INVALID_PAGE;
    /**
     * Where the touch went down; every slop test measures from here.
     */
    private float mDownX;
    private float mDownY;
    /**
     * The last x seen while scrolling; each move scrolls by the difference from it.
     */
    private float mLastX;
    /**
     * True from onPageBeginMoving until computeScroll finds the Scroller done with no finger
     * scrolling. This keeps begin and end calls in pairs.
     */
    private boolean mMoving;

    public PagedView(Context context) {
        this(context, null);
    }

    public PagedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mDensity = context.getResources().getDisplayMetrics().density;
        // Listens to its own children, so adding or removing a page redraws the view. Subclasses
        // override the one-argument onChildViewAdded as their hook.
        setOnHierarchyChangeListener(this);
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        onChildViewAdded(child);
    }

    /** A page was added: it is drawn at its place with the next frame. */
    protected void onChildViewAdded(View child) {
        invalidate();
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        invalidate();
    }

    /** Full-size page parameters. */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    /** The page a snap is moving to, else the current page. */
    public int getNextPage() {
        return mNextPage != INVALID_PAGE ? mNextPage : mCurrentPage;
    }

    /** The page whose middle is nearest to the middle of this view as it is scrolled. */
    public int getPageNearestToCenterOfScreen() {
        // With no pages the answer is INVALID_PAGE. Before layout, when the width is still 0, it
        // falls back to the current page.
        if (getChildCount() == 0 || getWidth() == 0) return getChildCount() == 0 ? INVALID_PAGE : mCurrentPage;
        // The middle of the visible area in content coordinates. With width 1080 scrolled to 1500,
        // the center is 2040, so page 1 (middle 1620) is nearest.
        int center = getScrollX() + getWidth() / 2;
        int nearest = INVALID_PAGE;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View page = getPageAt(i);
            int distance = Math.abs((page.getLeft() + page.getRight()) / 2 - center);
            if (distance < best) {
                best = distance;
                nearest = i;
            }
        }
        return nearest;
    }

    /**
     * Called for each move while no touch state is set; a view that takes vertical swipes as
     * gestures (the dock) decides here, through determineGestureStart(ev, scale).
     */
    public void determineGestureStart(MotionEvent ev) {
    }

    /**
     * Starts the gesture touch state once the finger has gone further up or down than the touch
     * slop times touchSlopScale; a pending long press is then cancelled.
     */
    protected void determineGestureStart(MotionEvent ev, float touchSlopScale) {
        float yDiff = Math.abs(ev.getY() - mDownY);
        // The slop is scaled and then rounded: a slop of 24 with scale 1.5 needs more than 36 px
        // of vertical travel.
        if (yDiff > Math.round(touchSlopScale * mTouchSlop)) {
            mTouchState = TOUCH_STATE_GESTURE;
            mAllowLongPress = false;
            cancelLongPress();
            View page = getChildAt(mCurrentPage);
            // A long press may also be pending on the page under the finger, so it is cancelled
            // there too.
            if (page != null) page.cancelLongPress();
        }
    }

    /** Pages lie side by side: there is more to scroll to toward a page before or after the current one. */
    @Override
    public boolean canScrollHorizontally(int direction) {
        // Uses the snap target, so during a snap to the last page, scrolling further right already
        // reports false.
        return direction < 0 ? getNextPage() > 0 : getNextPage() < getChildCount() - 1;
    }

    public int getPageCount() {
        return getChildCount();
    }

    public View getPageAt(int index) {
        return getChildAt(index);
    }

    /** Fills or empties one page; pages that build their views lazily override it. */
    public void syncPageItems(int page, boolean immediate) {
    }

    public void onPageBeginMoving() {
    }

    public void onPageEndMoving() {
    }

    protected void notifyPageSwitchListener() {
    }

    /** Gives the page indicator, if any, one dot per page and marks the current one. */
    public void setPageIndicator() {
        if (mPageIndicator != null) mPageIndicator.setMarkers(this, getChildCount(), mCurrentPage);
    }

    private void updatePageIndicator(int previousPage) {
        if (mPageIndicator != null) mPageIndicator.setActiveMarker(mCurrentPage, previousPage);
    }

    /** Scrolls to a page, as a tap on its dot asks. */
    public void moveToScreen(int page) {
        snapToPage(page);
    }

    public void setCurrentPage(int page) {
        if (getChildCount() == 0) return;
        if (!mScroller.isFinished()) mScroller.abortAnimation();
        int previous = mCurrentPage;
        // Clamped into range: with 3 pages, 5 becomes 2 and -1 becomes 0.
        mCurrentPage = Math.max(0, Math.min(page, getChildCount() - 1));
        updatePageIndicator(previous);
        // Jumps there with no animation. The snap aborted above can no longer move the view
        // through computeScroll.
        scrollTo(mCurrentPage * getWidth(), 0);
        notifyPageSwitchListener();
        invalidate();
    }

    public void snapToPage(int page) {
        snapToPage(page, PAGE_SNAP_DURATION);
    }

    public void snapToPage(int page, int duration) {
        if (getChildCount() == 0) return;
        page = Math.max(0, Math.min(page, getChildCount() - 1));
        // Distance from where the view is now, even mid-drag or mid-snap, to the target page's
        // left edge. With width 1080 at scrollX 1300, a snap to page 2 gives 2160 - 1300 = 860.
        int delta = page * getWidth() - getScrollX();
        if (!mScroller.isFinished()) mScroller.abortAnimation();
        boolean changed = page != mCurrentPage;
        int previous = mCurrentPage;
        // The current page changes at once, before the animation finishes, so getCurrentPage
        // already reports the target.
        mCurrentPage = page;
        mNextPage = page;
        updatePageIndicator(previous);
        // Begin is reported once per run of movement, even when a snap interrupts a drag or
        // another snap.
        if (!mMoving) {
            mMoving = true;
            onPageBeginMoving();
        }
        mScroller.startScroll(getScrollX(), 0, delta, 0, duration);
        // The switch listener is told only when the page actually differs.
        if (changed) notifyPageSwitchListener();
        invalidate();
    }

    @Override
    public void computeScroll() {
        // On each frame while the Scroller runs, moves the view and asks for another frame.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        } else if (mMoving && mTouchState == TOUCH_STATE_REST) {
            mMoving = false;
            mNextPage = INVALID_PAGE;
            onPageEndMoving();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int childWidth = width - getPaddingLeft() - getPaddingRight();
        int childHeight = height - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            // Every page is given exactly this view's size minus its padding, never less than
            // zero.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(Math.max(0, childWidth), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, childHeight), MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Page i starts i widths to the right: with width 1080, page 2 sits at 2160 plus the
            // left padding.
            int left = i * width + getPaddingLeft();
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
        // After a resize, re-aligns the scroll to the current page unless a snap is running. The
        // page is clamped in case pages were removed.
        if (mScroller.isFinished() && getChildCount() > 0) {
            mCurrentPage = Math.max(0, Math.min(mCurrentPage, getChildCount() - 1));
            scrollTo(mCurrentPage * width, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                // A finger that lands during a running snap is taken at once as scrolling, so it
                // stops the pages instead of reaching a child.
                mTouchState = mScroller.isFinished() ? TOUCH_STATE_REST : TOUCH_STATE_SCROLLING;
                break;
            case MotionEvent.ACTION_MOVE:
                // The subclass may claim a vertical gesture first; only if it does not can
                // horizontal slop start a scroll.
                if (mTouchState == TOUCH_STATE_REST) determineGestureStart(ev);
                if (mTouchState == TOUCH_STATE_REST && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    startScrolling(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouchState = TOUCH_STATE_REST;
                break;
        }
        // Returning true takes the rest of the touch from the children and sends it to
        // onTouchEvent.
        return mTouchState == TOUCH_STATE_SCROLLING || mTouchState == TOUCH_STATE_GESTURE;
    }

    private void startScrolling(MotionEvent ev) {
        mTouchState = TOUCH_STATE_SCROLLING;
        mLastX = ev.getX();
        mAllowLongPress = false;
        cancelLongPress();
        if (!mMoving) {
            mMoving = true;
            onPageBeginMoving();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The tracker lives from the first event until up or cancel, where it is recycled.
        if (mVelocityTracker == null) mVelocityTracker = VelocityTracker.obtain();
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A finger landing on a running snap stops the pages where they are.
                if (!mScroller.isFinished()) mScroller.abortAnimation();
                mDownX = mLastX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mTouchState == TOUCH_STATE_REST && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    startScrolling(ev);
                }
                if (mTouchState == TOUCH_STATE_SCROLLING) {
                    // Moving the finger left gives a positive dx and scrolls right. The scroll is
                    // clamped between the first and last pages' left edges.
                    float dx = mLastX - ev.getX();
                    mLastX = ev.getX();
                    int max = Math.max(0, (getChildCount() - 1) * getWidth());
                    scrollTo((int) Math.max(0, Math.min(max, getScrollX() + dx)), 0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mTouchState == TOUCH_STATE_SCROLLING) {
                    // Velocity in pixels per second.
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float velocity = mVelocityTracker.getXVelocity();
                    int page = mCurrentPage;
                    // A fling counts only if its direction matches where the finger ended, so a
                    // quick reversal does not page the wrong way. Otherwise the page under the
                    // middle wins: width 1080 at scrollX 1700 gives (1700 + 540) / 1080 = 2.
                    if (velocity > MIN_FLING_VELOCITY * mDensity && ev.getX() > mDownX) {
                        page = mCurrentPage - 1;
                    } else if (velocity < -MIN_FLING_VELOCITY * mDensity && ev.getX() < mDownX) {
                        page = mCurrentPage + 1;
                    } else if (getWidth() > 0) {
                        page = (getScrollX() + getWidth() / 2) / getWidth();
                    }
                    mTouchState = TOUCH_STATE_REST;
                    // snapToPage clamps the result, so a fling past the first page to -1 settles
                    // on page 0.
                    snapToPage(page);
                }
                mTouchState = TOUCH_STATE_REST;
                mAllowLongPress = true;
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                break;
        }
        // Always consumes the event, so the rest of the gesture keeps arriving here.
        return true;
    }
}
