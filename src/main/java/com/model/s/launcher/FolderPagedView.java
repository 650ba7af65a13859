package com.model.s.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.model.s10.launcher.R;

import java.util.List;

/** The grid of a folder's apps, in rank order, mGridCountX to a row. */
public class FolderPagedView extends ViewGroup {
    public int mGridCountX = 3;
    private Folder mFolder;

    public FolderPagedView(Context context) {
        super(context);
    }

    public FolderPagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFolder(Folder folder) {
        mFolder = folder;
    }

    /** Shows one icon per item, in the order given (the folder's rank order). */
    public void bindItems(List<ShortcutInfo> items) {
        removeAllViews();
        Launcher launcher = mFolder.mLauncher;
        for (ShortcutInfo item : items) {
            BubbleTextView icon = (BubbleTextView) LayoutInflater.from(getContext()).inflate(R.layout.application, this, false);
            icon.applyFromShortcutInfo(item, launcher.getIconCache());
            icon.setOnClickListener(launcher);
            icon.setOnLongClickListener(v -> mFolder.startItemDrag(v));
            addView(icon);
        }
    }

    /** Moves the icon at rank from to rank to, the ones between shifting by one; ranks are stored. */
    public void realTimeReorder(int from, int to) {
        if (from == to || from < 0 || to < 0 || from >= getChildCount() || to >= getChildCount()) {
            return;
        }
        View moved = getChildAt(from);
        removeViewAt(from);
        addView(moved, to);
        FolderInfo info = mFolder.mInfo;
        info.contents.clear();
        for (int i = 0; i < getChildCount(); i++) {
            ShortcutInfo item = (ShortcutInfo) getChildAt(i).getTag();
            item.rank = i;
            info.contents.add(item);
            LauncherModel.moveItemInDatabase(getContext(), item, info.id, 0, i % mGridCountX, i / mGridCountX);
        }
    }

    private int cellSize() {
        return mFolder != null && mFolder.mLauncher != null
                ? mFolder.mLauncher.getDeviceProfile().cellWidthPx : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int cell = cellSize();
        if (cell <= 0) {
            cell = MeasureSpec.getSize(widthMeasureSpec) / mGridCountX;
        }
        int rows = (getChildCount() + mGridCountX - 1) / mGridCountX;
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        setMeasuredDimension(cell * mGridCountX + getPaddingLeft() + getPaddingRight(),
                cell * Math.max(1, rows) + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int x = getPaddingLeft() + (i % mGridCountX) * w;
            int y = getPaddingTop() + (i / mGridCountX) * h;
            child.layout(x, y, x + w, y + h);
        }
    }

    /** The rank of the cell under a point of this view, or -1. */
    public int rankAt(int x, int y) {
        if (getChildCount() == 0) return -1;
        View first = getChildAt(0);
        int w = Math.max(1, first.getWidth());
        int h = Math.max(1, first.getHeight());
        int col = (x - getPaddingLeft()) / w;
        int row = (y - getPaddingTop()) / h;
        if (x < getPaddingLeft() || y < getPaddingTop() || col >= mGridCountX) return -1;
        int rank = row * mGridCountX + col;
        return rank < getChildCount() ? rank : -1;
    }

    /** The page that shows: the folder's apps all stand on this one page, so it is always 0. */
    public int mCurrentPage = 0;

    /** The page that shows as a cell layout: this grid lays its icons out itself, so there is none. */
    public CellLayout getCurrentCellLayout() {
        return null;
    }
}
