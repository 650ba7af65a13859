/*
 * Root of the home screen: it keeps the window insets, passes them to Insettable children and
 * routes touches to the DragController set by setup. While a drag is in progress,
 * dispatchTouchEvent skips the children and sends each event to the controller; otherwise normal
 * dispatch runs, and onInterceptTouchEvent and onTouchEvent offer events to the controller too.
 * The remove target is built on the first showRemoveTarget call, placed at the top below the top
 * inset with the DeviceProfile's drop-target bar height, and after that only switched between
 * VISIBLE and GONE.
 */
package com.model.s.launcher;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.model.s10.launcher.R;

/** The root of the home screen: it holds the workspace and the dock and routes drags. */
public class DragLayer extends FrameLayout implements Insettable {
    private DragController mDragController;
    private final Rect mInsets = new Rect();
    /** Shown at the top while an item is carried: dropping on it removes the item. */
    private TextView mRemoveTarget;

    public DragLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // Super is not called, so the layer takes no system-window padding itself; the insets
        // reach Insettable children through setInsets instead.
        setInsets(new Rect(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom()));
        return insets;
    }

    void showRemoveTarget(boolean show) {
        if (mRemoveTarget == null) {
            mRemoveTarget = new TextView(getContext());
            mRemoveTarget.setText(R.string.remove_drop_target_label);
            mRemoveTarget.setGravity(Gravity.CENTER);
            mRemoveTarget.setTextColor(0xffffffff);
            mRemoveTarget.setBackgroundColor(0x66000000);
            int height = LauncherAppState.getInstance(getContext()).getDynamicGrid().getDeviceProfile().dropTargetBarHeightPx;
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.TOP);
            // The margin uses the top inset known when the target is first built.
            lp.topMargin = mInsets.top;
            addView(mRemoveTarget, lp);
        }
        mRemoveTarget.setVisibility(show ? VISIBLE : GONE);
    }

    /** True when the point is on the remove target while it is shown. */
    boolean isOverRemoveTarget(int x, int y) {
        // Only y is tested because the target spans the full width. For example, with a top inset
        // of 72 and a bar of 144, any y below 216 counts as over it.
        return mRemoveTarget != null && mRemoveTarget.getVisibility() == VISIBLE
                && y < mInsets.top + mRemoveTarget.getLayoutParams().height;
    }

    public void setup(Launcher launcher, DragController controller) {
        mDragController = controller;
    }

    @Override
    public void setInsets(Rect insets) {
        mInsets.set(insets);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only direct children are visited; children that are not Insettable are skipped.
            if (child instanceof Insettable) ((Insettable) child).setInsets(insets);
        }
    }

    public Rect getInsets() {
        return mInsets;
    }

    /** Writes the top-left corner of a descendant, in this layer's coordinates. */
    public void getLocationInDragLayer(View descendant, int[] loc) {
        int[] mine = new int[2];
        int[] theirs = new int[2];
        getLocationInWindow(mine);
        descendant.getLocationInWindow(theirs);
        // Worked example: with the layer at window (0, 72) and an icon at (40, 300), loc becomes
        // (40, 228).
        loc[0] = theirs[0] - mine[0];
        loc[1] = theirs[1] - mine[1];
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mDragController != null && mDragController.onInterceptTouchEvent(ev)) return true;
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Reached when no child took the event; the controller handles it only during a drag,
        // otherwise the FrameLayout default applies.
        if (mDragController != null && mDragController.onTouchEvent(ev)) return true;
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While an item is carried every event goes to the drag controller.
        if (mDragController != null && mDragController.isDragging()) {
            return mDragController.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
