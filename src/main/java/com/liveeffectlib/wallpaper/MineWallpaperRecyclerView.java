package com.liveeffectlib.wallpaper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;


import java.util.ArrayList;
import java.util.Collections;

/**
 * The user's own live wallpapers: those downloaded into the app's live-wallpaper folder, one per
 * sub-folder. init() sets the grid (three columns when gridRow, else one row) and loads them;
 * randomSort shuffles them; editable lets them be removed.
 */
public class MineWallpaperRecyclerView extends WallpaperRecyclerView {
    public boolean mineMode;
    public boolean liveWallpaperMode;
    public boolean editable;
    public boolean changeItemBgColor;
    public boolean gridRow;
    public boolean randomSort;

    public MineWallpaperRecyclerView(Context context) {
        this(context, null);
    }

    public MineWallpaperRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init() {
        setLayoutManager(gridRow ? new GridLayoutManager(getContext(), 3)
                : new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        loadWallpapers();
    }

    /** Lists the downloaded live wallpapers, newest folder first (shuffled when randomSort). */
    public void loadWallpapers() {
        ArrayList<Object> items = live.WallpaperCategoryLoadTask.loadDownloaded(getContext());
        if (randomSort) {
            Collections.shuffle(items);
        }
        setWallpapers(items);
    }

    /** Lists the wallpapers again (after one was downloaded or removed). */
    public void reload() {
        loadWallpapers();
    }

    public void refresh() {
        loadWallpapers();
    }
}
