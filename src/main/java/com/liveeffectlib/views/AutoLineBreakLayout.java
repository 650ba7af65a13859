/*
 * Flow layout in two passes that must agree: onMeasure walks the visible children with a running x
 * and the tallest child of the current line to find the total height, and onLayout walks them
 * again with the same wrap rule to place each child at its measured size. Children marked GONE are
 * skipped by both passes.
 */
package com.liveeffectlib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import preview.SearchHost;

/**
 * Lays its children out left to right and starts a new line when the next child does not fit, as the
 * search screen's keyword tags are shown. Children are spaced by spacing pixels in both directions.
 * searchHost is the screen that a tapped keyword opens the search from.
 */
public class AutoLineBreakLayout extends ViewGroup {
    public SearchHost searchHost;
    private final int spacing;

    public AutoLineBreakLayout(Context context) {
        this(context, null);
    }

    public AutoLineBreakLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = Math.round(8 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int available = maxWidth - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int lineHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Wraps only when something already sits on the line, so a child wider than the line
            // gets a line to itself. With 300 px available and 8 px spacing, children of 120 px
            // end at x 128 and 256; the third would reach 376, so it starts a new line. An
            // unspecified width never wraps.
            if (!unbounded && x > 0 && x + w > available) {
                height += lineHeight + spacing;
                x = 0;
                lineHeight = 0;
            }
            x += w + spacing;
            // x includes the trailing gap, so it is taken back off to get the line's true width.
            widest = Math.max(widest, x - spacing);
            lineHeight = Math.max(lineHeight, h);
        }
        // The last line is added here, with no gap after it; a bounded width always takes the full
        // size offered.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        int width = unbounded ? widest + getPaddingLeft() + getPaddingRight() : maxWidth;
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Same wrap test as onMeasure, made against the width actually given.
            if (x > 0 && x + w > available) {
                y += lineHeight + spacing;
                x = 0;
                lineHeight = 0;
            }
            child.layout(getPaddingLeft() + x, y, getPaddingLeft() + x + w, y + h);
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
