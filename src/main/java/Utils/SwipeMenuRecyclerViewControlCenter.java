/*
 * A RecyclerView with swipe menus that decides on each touch whether the list takes the event
 * before its children do. Gestures with more than one pointer are always claimed by the list. On a
 * down event, if the touched row differs from the inherited mOldTouchedPosition, the inherited
 * mOldSwipedLayout gets its c() call when its a() check passes. When the touched row holds a
 * ControlsSelectViewHolder, the list declines the event unless the touch falls inside that row's
 * control view.
 */
package Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.controls.ControlsSelectViewHolder;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class SwipeMenuRecyclerViewControlCenter extends SwipeMenuRecyclerView {
    /**
     * Inflation constructor. It forwards to the three-argument constructor with a default style
     * attribute of 0.
     */
    public SwipeMenuRecyclerViewControlCenter(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Two or more pointers make the list take the whole gesture, so children never receive
        // multi-touch events.
        if (motionEvent.getPointerCount() > 1) {
            return true;
        }
        int action = motionEvent.getAction();
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        if (action == MotionEvent.ACTION_DOWN) {
            View touchedChild = findChildViewUnder(x, y);
            int touchedPosition = getChildAdapterPosition(touchedChild);
            // The earlier swiped layout is only touched when the down event lands on a different
            // adapter position from the one recorded before.
            if (touchedPosition != mOldTouchedPosition) {
                SwipeMenuLayout oldSwipedLayout = mOldSwipedLayout;
                if (oldSwipedLayout != null && oldSwipedLayout.a()) {
                    mOldSwipedLayout.c();
                }
            }
            RecyclerView.ViewHolder viewHolder = findViewHolderForAdapterPosition(touchedPosition);
            if (viewHolder instanceof ControlsSelectViewHolder) {
                ControlsSelectViewHolder controlsHolder = (ControlsSelectViewHolder) viewHolder;
                // The control's bounds are relative to its row, so they are shifted by the row's
                // current top within the list, which already accounts for scrolling.
                int rowTop = controlsHolder.itemView.getTop();
                View controlItem = controlsHolder.controlView;

                // The edges count as inside. Example: for a row with top 300 and a control
                // spanning y 10 to 90, y from 310 to 390 is kept, while y 400 returns false and
                // leaves the event to the children.
                if (x < controlItem.getLeft() || x > controlItem.getRight() || y < controlItem.getTop() + rowTop || y > controlItem.getBottom() + rowTop) {
                    return false;
                }
            }
        }

        // Touches inside the control, rows with other holder types and every non-down event fall
        // through to the swipe-menu handling.
        return super.onInterceptTouchEvent(motionEvent);
    }

    public SwipeMenuRecyclerViewControlCenter(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
