package com.model.s.launcher.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Spacing of the compose-widget styles list: each style tile gets an even gap around it; a section
 * title (a String item) stays flush with the list.
 */
public class ComposeWidgetDecoration extends RecyclerView.ItemDecoration {
    public final ArrayList<Object> items;

    public ComposeWidgetDecoration(ArrayList<Object> items) {
        this.items = items;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (items != null && position < items.size() && items.get(position) instanceof String) {
            return;
        }
        int gap = (int) (4 * view.getResources().getDisplayMetrics().density);
        outRect.set(gap, gap, gap, gap);
    }
}
