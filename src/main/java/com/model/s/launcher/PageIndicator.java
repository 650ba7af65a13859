package com.model.s.launcher;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * A row of dots, one per page of a PagedView, the current page's dot opaque. Type 0 (edit mode's
 * picker) draws small dots, type 1 larger ones. A tap on a dot moves the pages there (Hotseat$3
 * mode 8).
 */
public class PageIndicator extends LinearLayout {
    private final ArrayList<View> mMarkers = new ArrayList<>();
    private PagedView mPagedView;
    private int mIndicatorType;
    private int mActiveMarker = -1;

    public PageIndicator(Context context) {
        this(context, null);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public static PagedView getPagedView(PageIndicator indicator) {
        return indicator.mPagedView;
    }

    public static ArrayList<View> getMarkers(PageIndicator indicator) {
        return indicator.mMarkers;
    }

    public void setmIndicatorType(int type) {
        mIndicatorType = type;
        for (View marker : mMarkers) marker.setLayoutParams(markerParams());
    }

    /** Shows one dot per page of pagedView, the dot of currentPage active. */
    void setMarkers(PagedView pagedView, int count, int currentPage) {
        mPagedView = pagedView;
        while (mMarkers.size() > count) {
            removeView(mMarkers.remove(mMarkers.size() - 1));
        }
        while (mMarkers.size() < count) {
            View marker = new View(getContext());
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(0xFFFFFFFF);
            marker.setBackground(dot);
            marker.setOnClickListener(new Hotseat$3(this, 8));
            mMarkers.add(marker);
            addView(marker, markerParams());
        }
        mActiveMarker = -1;
        setActiveMarker(currentPage, -1);
    }

    /** Makes the dot at index the active one; previous is the page the pages came from. */
    public void setActiveMarker(int index, int previous) {
        if (index == mActiveMarker || index < 0 || index >= mMarkers.size()) return;
        mActiveMarker = index;
        for (int i = 0; i < mMarkers.size(); i++) {
            mMarkers.get(i).setAlpha(i == index ? 1f : 0.4f);
        }
    }

    public int getActiveMarker() {
        return mActiveMarker;
    }

    private LayoutParams markerParams() {
        float density = getResources().getDisplayMetrics().density;
        int size = (int) ((mIndicatorType == 0 ? 6 : 8) * density);
        LayoutParams lp = new LayoutParams(size, size);
        lp.leftMargin = lp.rightMargin = (int) (3 * density);
        return lp;
    }
}
