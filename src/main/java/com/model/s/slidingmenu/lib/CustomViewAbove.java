package com.model.s.slidingmenu.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * The sliding view above the menu. It holds the content and moves it between two places: item 1
 * shows the content in place, item 0 slides it aside by behindWidth to open the menu (to the right
 * for a left menu, mode 0; to the left for a right menu, mode 1). The view behind asks it whether
 * a touch or a slide may start and hands it the page to settle on; behindScrollListener hears how
 * far the menu is open when the view behind is dragged by itself (behindDraggable).
 * A horizontal drag toward the menu is taken from the content only when no item is being dragged
 * and no view under the finger can scroll that way itself (the home screen's pages, away from their first page); with the menu
 * open, a drag back or a tap on the slid content closes it. The view behind is shown only while
 * the content is slid aside, and takes touches only while the menu is open.
 */
public class CustomViewAbove extends ViewGroup {
    /** Whether the view behind is dragged by its own touches instead of through this view. */
    public static boolean behindDraggable;

    /** Hears the distance between the dragged menu and the far edge. */
    public interface OnBehindScrollListener {
        void onBehindScroll(float offset);
    }

    public OnBehindScrollListener behindScrollListener;
    public View content;
    /** 0: menu open, 1: content in place. */
    public int curItem = 1;
    /** The content's horizontal scroll, as last set. */
    public float scrollX;
    /** How far the content moves aside when the menu opens. */
    public int behindWidth;
    /** 0: menu on the left, 1: menu on the right. */
    public int mode;
    public boolean slidingEnabled = true;
    /** Set while another view (the dock's swipe gesture) owns the touch; cleared when that touch ends. */
    public boolean touchBlocked;

    /** The menu panel under this view (set by SlidingMenu). */
    public CustomViewBehind viewBehind;

    private final Scroller scroller;
    private final int flingDistance;
    private final int minimumVelocity;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float dragStartScrollX;
    private boolean dragging;
    private boolean unableToDrag;
    private VelocityTracker velocityTracker;

    public CustomViewAbove(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        minimumVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        touchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
        flingDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25,
                getResources().getDisplayMetrics());
    }

    public void setContent(View view) {
        if (content != null) {
            removeView(content);
        }
        content = view;
        addView(content);
    }

    public boolean isMenuOpen() {
        return curItem != 1;
    }

    /** A slide toward the closed side is allowed while the menu is open, toward the menu while it is closed. */
    public boolean isSlideAllowed(float dx) {
        boolean towardMenu = mode == 0 ? dx > 0 : dx < 0;
        return isMenuOpen() != towardMenu;
    }

    /** Touches are taken while sliding is enabled; with the menu open, only on the slid content. */
    public boolean isTouchAllowed(MotionEvent ev) {
        if (touchBlocked) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                touchBlocked = false;
            }
            return false;
        }
        if (!slidingEnabled) {
            return false;
        }
        if (!isMenuOpen() || content == null) {
            return true;
        }
        float x = ev.getX() + scrollX;
        return x >= content.getLeft() && x <= content.getRight();
    }

    private int destScrollX(int item) {
        if (item == 1) {
            return 0;
        }
        return mode == 0 ? -behindWidth : behindWidth;
    }

    /**
     * Moves to item (0 or 1), smoothly or at once. Unless always is set, nothing happens when the
     * item is already shown; a faster fling makes a shorter slide.
     */
    public void setCurrentItemInternal(int item, boolean smoothScroll, boolean always, int velocity) {
        item = Math.max(0, Math.min(1, item));
        if (!always && curItem == item) {
            return;
        }
        curItem = item;
        if (viewBehind != null) {
            viewBehind.mEnabled = isMenuOpen();
        }
        int dest = destScrollX(item);
        if (!smoothScroll) {
            scroller.abortAnimation();
            scrollTo(dest, 0);
            return;
        }
        int dx = dest - getScrollX();
        if (dx == 0) {
            return;
        }
        int duration = 250;
        velocity = Math.abs(velocity);
        if (velocity > 0) {
            duration = Math.min(250, Math.max(100, Math.round(1000f * Math.abs(dx) / velocity) * 4));
        }
        scroller.startScroll(getScrollX(), 0, dx, 0, duration);
        invalidate();
    }

    /**
     * The page a gesture settles on: a fling long and fast enough moves one page in its
     * direction, otherwise the nearer page wins.
     */
    public int determineTargetPage(float pageOffset, int velocity, int deltaX) {
        int targetPage = curItem;
        if (Math.abs(deltaX) > flingDistance && Math.abs(velocity) > minimumVelocity) {
            if (velocity > 0 && deltaX > 0) {
                targetPage += mode == 0 ? -1 : 1;
            } else if (velocity < 0 && deltaX < 0) {
                targetPage += mode == 0 ? 1 : -1;
            }
        } else {
            targetPage = Math.round(curItem + pageOffset);
        }
        return targetPage;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
        scrollX = x;
        if (viewBehind != null) {
            viewBehind.setVisibility(x == 0 ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /** Whether v, or a view inside it under (x, y), can scroll horizontally against dx itself. */
    private boolean canScroll(View v, boolean checkV, float dx, int x, int y) {
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                int cx = x + v.getScrollX();
                int cy = y + v.getScrollY();
                if (child.getVisibility() == View.VISIBLE
                        && cx >= child.getLeft() && cx < child.getRight()
                        && cy >= child.getTop() && cy < child.getBottom()
                        && canScroll(child, true, dx, cx - child.getLeft(), cy - child.getTop())) {
                    return true;
                }
            }
        }
        return checkV && v.canScrollHorizontally(dx > 0 ? -1 : 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isTouchAllowed(ev) || isItemDragged()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                unableToDrag = false;
                // a touch on the slid content of an open menu is this view's (to close it)
                return isMenuOpen();
            case MotionEvent.ACTION_MOVE:
                if (!dragging && !unableToDrag) {
                    float dx = ev.getX() - downX;
                    float dy = ev.getY() - downY;
                    if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                        if (isSlideAllowed(dx) && (isMenuOpen() || content == null
                                || !canScroll(content, false, dx, (int) ev.getX(), (int) ev.getY()))) {
                            startDrag(ev);
                        } else {
                            unableToDrag = true;
                        }
                    } else if (Math.abs(dy) > touchSlop) {
                        unableToDrag = true;
                    }
                }
                return dragging;
            default:
                dragging = false;
                return false;
        }
    }

    /** Whether an item of the home screen is being dragged: its moves are the drag's, not a slide. */
    private boolean isItemDragged() {
        if (getContext() instanceof com.model.s.launcher.ActivityContext) {
            com.model.s.launcher.DragController drag = ((com.model.s.launcher.ActivityContext) getContext()).getDragController();
            return drag != null && drag.isDragging();
        }
        return false;
    }

    private void startDrag(MotionEvent ev) {
        dragging = true;
        downX = ev.getX();
        dragStartScrollX = getScrollX();
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging && !isTouchAllowed(ev)) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    float dx = ev.getX() - downX;
                    if (Math.abs(dx) > touchSlop && isSlideAllowed(dx)) {
                        startDrag(ev);
                    }
                }
                if (dragging) {
                    float x = dragStartScrollX - (ev.getX() - downX);
                    float left = mode == 0 ? -behindWidth : 0;
                    float right = mode == 0 ? 0 : behindWidth;
                    scrollTo((int) Math.max(left, Math.min(right, x)), 0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000);
                    int velocity = (int) velocityTracker.getXVelocity();
                    // where the content stands, in items: 1 in place, 0 slid fully aside
                    float position = behindWidth == 0 ? curItem
                            : 1f - Math.abs(getScrollX()) / (float) behindWidth;
                    int target = determineTargetPage(position - curItem, velocity, (int) (ev.getX() - downX));
                    setCurrentItemInternal(target, true, true, velocity);
                } else if (isMenuOpen() && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    setCurrentItemInternal(1, true, false, 0);
                }
                dragging = false;
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        if (content != null) {
            content.measure(getChildMeasureSpec(widthMeasureSpec, 0, width),
                    getChildMeasureSpec(heightMeasureSpec, 0, height));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (content != null) {
            content.layout(0, 0, r - l, b - t);
        }
    }
}
