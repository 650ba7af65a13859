package com.model.s.launcher.widget;

import android.content.Context;

import com.model.s.launcher.CellLayout;

/** One page of the dock: a CellLayout of one row. */
public class HotseatCellLayout extends CellLayout {
    public HotseatCellLayout(Context context) {
        super(context);
        setIsHotseat();
    }
}
