package com.model.s.launcher.folder;

import android.app.Activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

/**
 * Span sizes of the super-folder settings list (four spans a row): grid-size options (type 1) and
 * backgrounds (type 2) take half a row, two side by side; titles and the other rows take a whole row.
 * The row types are read from the adapter of the screen's list (R.id.config_rv).
 */
public class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    static final int TYPE_GRID = 1;
    static final int TYPE_BG = 2;

    public final Activity activity;

    public GridSpanSizeLookup(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        RecyclerView list = activity.findViewById(R.id.config_rv);
        RecyclerView.Adapter<?> adapter = list == null ? null : list.getAdapter();
        if (adapter == null || position < 0 || position >= adapter.getItemCount()) {
            return 4;
        }
        int type = adapter.getItemViewType(position);
        return type == TYPE_GRID || type == TYPE_BG ? 2 : 4;
    }
}
