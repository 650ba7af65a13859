/*
 * Scrolls this view group sideways under the finger between two bounds, working with
 * customViewAbove, which decides whether a touch or slide is allowed and which page to settle on.
 * The single child content is laid out contentOffset pixels narrower than this view. When
 * CustomViewAbove.behindDraggable is set, onInterceptTouchEvent records the down and, through
 * handlePointerMove, either turns the gesture into a drag or marks it refused. A claimed gesture
 * then goes to onTouchEvent, which scrolls along an eased curve between getLeftBound and
 * getRightBound and, on release, hands offset, velocity and travel to customViewAbove. Both
 * handlers share the touch flags, the pointer id and the velocity tracker, and resetTouchState
 * clears them.
 */
package com.model.s.slidingmenu.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.VelocityTrackerCompat;
import androidx.core.view.ViewConfigurationCompat;

import anim.CubicBezierInterpolator;

public class CustomViewBehind extends ViewGroup {
    /**
     * Paging variant of the system touch slop for this display, in pixels; handlePointerMove
     * halves it while the menu is open.
     */
    public final int touchSlop;
    public final int maxFlingVelocity;
    public CustomViewAbove customViewAbove;
    public View content;
    /**
     * Pixels of this view's width that content leaves free on the right; content is measured and
     * laid out exactly width - contentOffset wide.
     */
    public int contentOffset;
    // 0: menu on the left, 1: menu on the right, 2: menus on both sides
    public int mode;
    public float scrollProgress;
    public Drawable shadowDrawable;
    public int shadowWidth;
    /**
     * Only consulted when behindDraggable is off: both touch handlers then return !mEnabled, so a
     * disabled view intercepts and consumes every touch and an enabled one lets them through.
     */
    public boolean mEnabled;
    /**
     * Set once a move passes the slop mostly horizontally and customViewAbove allows the slide;
     * from then on each event is claimed and scrolls the view.
     */
    public boolean isDragging;
    /**
     * Set when a move passes the full slop without qualifying, or when customViewAbove refuses the
     * down; the next non-down event then resets the touch state and drops the followed pointer, so
     * no drag can start before a new down.
     */
    public boolean isUnableToDrag;
    public float initialX;
    public float lastMotionX;
    public float lastMotionY;
    /**
     * Raw x of the first move of a drag; drag offsets are measured from it rather than from the
     * down point.
     */
    public float scrollStartX;
    /**
     * Armed when a down lands on the menu side of content while the menu is open, so the gesture
     * is claimed even before it becomes a drag.
     */
    public boolean isScrolling = false;
    /**
     * Easing curve that maps finger travel, as a fraction of the view width, to a position between
     * the scroll bounds.
     */
    public final CubicBezierInterpolator interpolator;
    public VelocityTracker velocityTracker;
    public boolean isFirstMove = true;

    public int touchMode = 0;

    public CustomViewBehind(Context context, AttributeSet attrs) {
        super(context, attrs);
        interpolator = new CubicBezierInterpolator(new PointF(0.31f, 0.81f), new PointF(0.59f, 0.94f));

        final ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(configuration);
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    @Override
    public final void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        // content sits at the top-left corner; e.g. a 1080 px wide view with contentOffset 200
        // lays out content 880 wide at full height. content must be set before the first measure
        // and layout.
        final int width = r - l;
        final int height = b - t;
        content.layout(0, 0, width - contentOffset, height);
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // With a default of 0, getDefaultSize takes the spec size for AT_MOST and EXACTLY and 0
        // for UNSPECIFIED.
        final int width = getDefaultSize(0, widthMeasureSpec);
        final int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);

        // A non-negative fixed child size makes getChildMeasureSpec return an EXACTLY spec, so
        // content's width is forced to width - contentOffset whatever the parent offers.
        final int contentWidth = getChildMeasureSpec(widthMeasureSpec, 0, width - contentOffset);
        final int contentHeight = getChildMeasureSpec(heightMeasureSpec, 0, height);
        content.measure(contentWidth, contentHeight);
    }

    /**
     * Pointer id being followed, or INVALID_POINTER (-1) when none; ids are kept instead of
     * indices because indices change as fingers go down and up.
     */
    public int activePointerId = INVALID_POINTER;
    private static final int INVALID_POINTER = -1;

    /**
     * Decides from one move whether the gesture becomes a drag, comparing the followed pointer
     * with lastMotionX/Y, with the slop halved while the menu is open. Example: touchSlop 16, menu
     * open, slop 8; dx -12 and dy 3 start a drag if customViewAbove.isSlideAllowed(-12), while dx
     * 20 and dy 30 fail the direction test but pass the full slop and mark the gesture unable to
     * drag.
     */
    public final void handlePointerMove(MotionEvent ev) {
        int pointerIndex;
        int activePointerId = this.activePointerId;
        pointerIndex = MotionEventCompat.findPointerIndex(ev, activePointerId);
        if (pointerIndex == -1) {
            this.activePointerId = INVALID_POINTER;
        }

        if (activePointerId == INVALID_POINTER || pointerIndex == -1) return;

        float x = MotionEventCompat.getX(ev, pointerIndex);
        final float dx = x - lastMotionX;
        final float xDiff = Math.abs(dx);
        final float y = MotionEventCompat.getY(ev, pointerIndex);
        final float yDiff = Math.abs(y - lastMotionY);
        final int slop = customViewAbove.isMenuOpen() ? touchSlop / 2 : touchSlop;
        if (xDiff > slop && xDiff > yDiff && customViewAbove.isSlideAllowed(dx)) {
            isDragging = true;
            isScrolling = false;
            lastMotionX = x;
            lastMotionY = y;
        } else if (xDiff > touchSlop) {
            isUnableToDrag = true;
        }
    }

    /**
     * Ends a gesture: flags and pointer are cleared and the tracker is recycled, so the next event
     * obtains a fresh one; isFirstMove is set back separately by the touch handlers.
     */
    public final void resetTouchState() {
        isScrolling = false;
        isDragging = false;
        isUnableToDrag = false;
        activePointerId = INVALID_POINTER;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Lowest scroll x allowed during a drag, taken from content's left edge; e.g. mode 0 with
     * content at 0 gives 0 while behindDraggable is set and minus the content width otherwise. An
     * unknown mode gives 0.
     */
    public final int getLeftBound(View content) {
        if (mode == 2 || mode == 0) {
            if (CustomViewAbove.behindDraggable)
                return content.getLeft();
            else
                return content.getLeft() - getBehindWidth();
        } else if (mode == 1)
            return content.getLeft();
        return 0;
    }

    /**
     * Highest scroll x: content's left plus its width in modes 1 and 2, and in mode 0 only while
     * behindDraggable is set; unknown modes give 0. Since touches scroll only while
     * behindDraggable is set, a mode 0 drag spans content.getLeft() to that plus the width.
     */
    public final int getRightBound(View content) {
        if (mode == 0) {
            if (CustomViewAbove.behindDraggable)
                return content.getLeft() + getBehindWidth();
            else
                return content.getLeft();
        } else if (mode == 2 || mode == 1)
            return content.getLeft() + getBehindWidth();
        return 0;
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        try {
            super.dispatchDraw(canvas);
        } catch (Exception e) {
        }
    }

    public final int getBehindWidth() {
        return content != null ? content.getWidth() : 0;
    }

    /**
     * xOffset is a touch x already shifted by a scroll position. A left menu needs it at or right
     * of content's left edge, a right menu at or left of its right edge. whichSide is
     * customViewAbove.curItem; in mode 2 only 0 and 2 match, and any other side or mode returns
     * false.
     */
    public final boolean isWithinBounds(View content, int whichSide, float xOffset) {
        if (mode == 0 || (mode == 2 && whichSide == 0)) {
            return xOffset >= content.getLeft();
        } else if (mode == 1 || (mode == 2 && whichSide == 2)) {
            return xOffset <= content.getRight();
        }
        return false;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        ev.getAction();
        if (CustomViewAbove.behindDraggable) {
            int action;
            action = ev.getAction() & MotionEvent.ACTION_MASK;

            // Up and cancel end the gesture, and after a refusal the next event other than a down
            // resets the state and is let through.
            if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP || (action != MotionEvent.ACTION_DOWN && isUnableToDrag)) {
                resetTouchState();
                return false;
            }

            if (action != MotionEvent.ACTION_DOWN) {

                switch (action) {
                    case MotionEvent.ACTION_MOVE:
                        handlePointerMove(ev);
                        break;
                }
            } else {
                int pointerIndex = MotionEventCompat.getActionIndex(ev);
                activePointerId = MotionEventCompat.getPointerId(ev, pointerIndex);
                if (activePointerId != INVALID_POINTER) {
                    lastMotionX = initialX = MotionEventCompat.getX(ev, pointerIndex);
                    lastMotionY = MotionEventCompat.getY(ev, pointerIndex);
                    if (customViewAbove.isTouchAllowed(ev)) {
                        isDragging = false;
                        isUnableToDrag = false;
                        // Arms a tap when the menu is open and the down, shifted by
                        // customViewAbove.scrollX, lies on the menu side of content.
                        if (customViewAbove.isMenuOpen() && isWithinBounds(content, customViewAbove.curItem, ev.getX() + customViewAbove.scrollX))
                            isScrolling = true;
                    } else {
                        isUnableToDrag = true;
                    }
                }
            }
            if (!isDragging) {
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                }
                velocityTracker.addMovement(ev);
            }
            // Claims the gesture once a drag has started, or while a tap is armed and the menu is
            // still open; otherwise the children keep it.
            if (!isDragging && (!isScrolling || !customViewAbove.isMenuOpen()))
                return false;

            return true;
        } else
            return !mEnabled;
    }

    /**
     * Consumes events only while a drag or an armed tap is in progress, scrolling this view during
     * a drag and settling customViewAbove on release.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        int pointerIndex;
        if (CustomViewAbove.behindDraggable) {
            if (!isDragging && !customViewAbove.isTouchAllowed(ev))
                return false;
            if (!isDragging && !isScrolling)
                return false;
            final int action = ev.getAction();
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            }
            velocityTracker.addMovement(ev);
            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN: {
                    activePointerId = MotionEventCompat.getPointerId(ev, MotionEventCompat.getActionIndex(ev));
                    initialX = ev.getX();
                    lastMotionX = initialX;
                    isFirstMove = true;
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    if (!isDragging) {
                        handlePointerMove(ev);
                        if (isUnableToDrag)
                            return false;
                    }
                    if (isDragging) {
                        pointerIndex = MotionEventCompat.findPointerIndex(ev, activePointerId);
                        if (pointerIndex == -1) {
                            activePointerId = INVALID_POINTER;
                        }
                        if (activePointerId != INVALID_POINTER) {
                            float x = MotionEventCompat.getX(ev, pointerIndex);
                            int width = getWidth();

                            if (isFirstMove) {
                                isFirstMove = false;
                                scrollStartX = ev.getX();
                            }

                            final float currentMoveX = ev.getX();
                            float offset = (currentMoveX - scrollStartX) / width;
                            final float scrollX;
                            // An open menu counts only leftward travel and eases from the left
                            // bound toward the right one; a closed menu counts only rightward
                            // travel and eases from the right bound toward the left. Example,
                            // closed, bounds 0 and 880, curve value 0.5: scrollX = 0.5 * 880 + 0.5
                            // * 0 = 440.
                            if (customViewAbove.isMenuOpen()) {
                                float interpolation = interpolator.getInterpolation(-Math.min(0f, offset));
                                scrollX = (1f - interpolation) * getLeftBound(content) + interpolation * getRightBound(content);
                            } else {
                                float interpolation = interpolator.getInterpolation(Math.max(0f, offset));
                                scrollX = (1f - interpolation) * getRightBound(content) + interpolation * getLeftBound(content);
                            }
                            final float leftBound = getLeftBound(content);
                            final float rightBound = getRightBound(content);
                            final float clampedX;
                            if (scrollX < leftBound) {
                                clampedX = leftBound;
                            } else if (scrollX > rightBound) {
                                clampedX = rightBound;
                            } else {
                                clampedX = scrollX;
                            }
                            // lastMotionX gains the fraction that the int cast below drops.
                            lastMotionX += clampedX - (int) clampedX;
                            super.scrollTo((int) clampedX, getScrollY());

                            if (customViewAbove.behindScrollListener != null) {
                                float behindWidth = getBehindWidth();
                                // The listener gets the content width minus the scroll; e.g. width
                                // 880 and scroll 220 report 660.
                                float behindScroll = behindWidth - clampedX;
                                customViewAbove.behindScrollListener.onBehindScroll(behindScroll);
                            }
                        }
                    }
                    break;
                }
                case MotionEvent.ACTION_CANCEL: {
                    isFirstMove = true;
                    if (isDragging) {
                        customViewAbove.setCurrentItemInternal(customViewAbove.curItem, true, true, 0);
                        activePointerId = INVALID_POINTER;
                        resetTouchState();
                    }
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    isFirstMove = true;
                    if (isDragging) {

                        final VelocityTracker velocityTracker = this.velocityTracker;
                        velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                        int initialVelocity = (int) VelocityTrackerCompat.getXVelocity(velocityTracker, activePointerId);
                        // Scroll past content's left as a fraction of its width; e.g. scroll 440,
                        // left 0 and width 880 give 0.5.
                        final float pageOffset = (float) (getScrollX() - content.getLeft()) / getBehindWidth();

                        pointerIndex = MotionEventCompat.findPointerIndex(ev, activePointerId);
                        if (pointerIndex == -1) {
                            activePointerId = INVALID_POINTER;
                        }
                        if (activePointerId != INVALID_POINTER) {
                            final int totalDelta = (int) (MotionEventCompat.getX(ev, pointerIndex) - initialX);
                            final int nextPage = customViewAbove.determineTargetPage(pageOffset, initialVelocity, totalDelta);
                            customViewAbove.setCurrentItemInternal(nextPage, true, true, initialVelocity);
                        } else {
                            customViewAbove.setCurrentItemInternal(customViewAbove.curItem, true, true, initialVelocity);
                        }
                        activePointerId = INVALID_POINTER;
                        resetTouchState();
                    } else if (isScrolling) {
                        // An armed tap that lifts inside the menu bounds selects item 1 with no
                        // velocity. Either way, the touch state is reset.
                        if (isWithinBounds(content, customViewAbove.curItem, ev.getX() + getScrollX())) {
                            customViewAbove.setCurrentItemInternal(1, true, false, 0);
                        }
                        resetTouchState();
                    }
                    // The listener is told on every up that gets this far, which means after a
                    // drag or an armed tap.
                    if (customViewAbove.behindScrollListener != null) {
                        // Clamp the scroll position to the bounds before notifying the listener
                        float offset = getScrollX();
                        float leftBound = getLeftBound(content);
                        float rightBound = getRightBound(content);
                        if (offset < leftBound) {
                            offset = leftBound;
                        } else if (offset > rightBound) {
                            offset = rightBound;
                        }
                        float behindWidth = getBehindWidth();
                        float behindProgress = behindWidth - offset;
                        customViewAbove.behindScrollListener.onBehindScroll(behindProgress);
                    }
                    break;
                }
                case MotionEventCompat.ACTION_POINTER_DOWN: {
                    pointerIndex = MotionEventCompat.getActionIndex(ev);
                    lastMotionX = MotionEventCompat.getX(ev, pointerIndex);
                    activePointerId = MotionEventCompat.getPointerId(ev, pointerIndex);
                    break;
                }
                // When the followed finger lifts, index 1 takes over if index 0 lifted and index 0
                // otherwise, and the tracker's earlier samples are dropped so a fling reflects
                // only the new finger.
                case MotionEventCompat.ACTION_POINTER_UP: {
                    pointerIndex = MotionEventCompat.getActionIndex(ev);
                    int pointerId = MotionEventCompat.getPointerId(ev, pointerIndex);
                    if (pointerId == activePointerId) {
                        int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                        lastMotionX = MotionEventCompat.getX(ev, newPointerIndex);
                        activePointerId = MotionEventCompat.getPointerId(ev, newPointerIndex);
                        if (velocityTracker != null) {
                            velocityTracker.clear();
                        }
                    }
                    pointerIndex = MotionEventCompat.findPointerIndex(ev, activePointerId);
                    if (pointerIndex == -1) {
                        activePointerId = INVALID_POINTER;
                    }
                    if (activePointerId != INVALID_POINTER)
                        lastMotionX = MotionEventCompat.getX(ev, pointerIndex);
                    break;
                }
            }
            // Any event that got past the checks above is consumed, including actions no case
            // handles.
            return true;
        } else
            return !mEnabled;
    }
}
