package com.model.s.switchwidget.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import java.util.ArrayList;

/**
 * The grid of quick switches in edit mode: the switches (c, in grid order) laid out in rows of
 * colCount, wiggling (b()) while they can be moved.
 */
public class DraggableGridView extends ViewGroup {
    public int colCount = 4;
    /** The switch views in grid order. */
    public final ArrayList<View> c = new ArrayList<>();

    public DraggableGridView(Context context) {
        this(context, null);
    }

    public DraggableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, LayoutParams params) {
        super.addView(child, index, params);
        c.add(index < 0 || index > c.size() ? c.size() : index, child);
    }

    @Override
    public void removeViewAt(int index) {
        c.remove(getChildAt(index));
        super.removeViewAt(index);
    }

    /** The wiggle of a switch in edit mode: a small rotation back and forth, repeated. */
    public static RotateAnimation b() {
        RotateAnimation animation = new RotateAnimation(-2f, 2f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(120);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        return animation;
    }

    /** Lays the switches out again in the order of c. */
    public void a() {
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = width / colCount;
        for (View child : c) {
            child.measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        int rows = (c.size() + colCount - 1) / colCount;
        setMeasuredDimension(width, resolveSize(rows * cell, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = (r - l) / colCount;
        for (int i = 0; i < c.size(); i++) {
            int left = (i % colCount) * cell;
            int top = (i / colCount) * cell;
            c.get(i).layout(left, top, left + cell, top + cell);
        }
    }
}
