package com.welrovan.theme.store;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.GridView;

import com.bumptech.glide.request.RequestOptions;
import com.model.s10.launcher.R;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import app.iconpack.AppInitializer;
import store.ui.WallpaperLocalAdapter;
import theme.data.WallpaperItem3;

/**
 * The store page of the wallpapers saved on the device (AppInitializer.getLocalWallpapers, newest
 * first) in a grid (WallpaperLocalAdapter) whose first tile is the "choose" tile. filePaths is the
 * saved files' paths, read through wallpapers, so a reload of wallpapers (ActionReceiver kind 15)
 * shows in the grid.
 */
public class WallpaperLocalView extends TabView {
    public final Context context;
    public ArrayList wallpapers = new ArrayList();
    public final List<String> filePaths = new AbstractList<String>() {
        @Override
        public String get(int index) {
            return ((WallpaperItem3) wallpapers.get(index)).localPath;
        }

        @Override
        public int size() {
            return wallpapers.size();
        }
    };
    public final RequestOptions requestOptions = new RequestOptions().centerCrop();
    public WallpaperLocalAdapter adapter;
    /** The one-shot reload receiver (ActionReceiver kind 15); no file names the action it is registered for, so it stays null here. */
    public BroadcastReceiver receiver;
    public GridView gridView;

    public WallpaperLocalView(Context context) {
        this(context, null);
    }

    public WallpaperLocalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (gridView != null) {
            return;
        }
        wallpapers = AppInitializer.getLocalWallpapers();
        gridView = new GridView(context);
        gridView.setNumColumns(getResources().getInteger(R.integer.theme_gire_wallpaper_column));
        adapter = new WallpaperLocalAdapter(this);
        gridView.setAdapter(adapter);
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
