package com.liveeffectlib.wallpaper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ralrorel.Analytics;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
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
        Context context = getContext();
        File root = new File(Analytics.getWallpaperDir(context, "")).getAbsoluteFile();
        File[] dirs = root.listFiles(File::isDirectory);
        ArrayList<Object> items = new ArrayList<>();
        if (dirs != null) {
            Arrays.sort(dirs, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File dir : dirs) {
                WallpaperItem item = new WallpaperItem();
                item.name = dir.getName();
                item.label = dir.getName();
                item.local = true;
                item.downloaded = true;
                item.resourcePath = dir.getPath();
                item.thumbnailPath = Analytics.getThumbnailPath(context, dir.getName());
                items.add(item);
            }
        }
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
