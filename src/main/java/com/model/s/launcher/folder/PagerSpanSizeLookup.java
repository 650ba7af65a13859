package com.model.s.launcher.folder;

import android.app.Activity;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;

/**
 * Span sizes of a page of backgrounds (four spans a row): each background takes half a row, so two
 * stand side by side; any other item takes the whole row.
 */
public class PagerSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final Activity activity;
    public final ArrayList<CfgItem> list;

    public PagerSpanSizeLookup(Activity activity, ArrayList<CfgItem> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getSpanSize(int position) {
        if (position < 0 || position >= list.size()) {
            return 4;
        }
        return list.get(position) instanceof BgItem ? 2 : 4;
    }
}
