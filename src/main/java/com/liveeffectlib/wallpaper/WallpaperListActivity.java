package com.liveeffectlib.wallpaper;

import android.app.Activity;
import android.os.Bundle;

/**
 * Lists the user's downloaded live wallpapers in a three-column grid; its toolbar's back arrow goes
 * back (ClickDispatcher kind 11).
 */
public class WallpaperListActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MineWallpaperRecyclerView list = new MineWallpaperRecyclerView(this);
        list.mineMode = true;
        list.liveWallpaperMode = true;
        list.gridRow = true;
        list.init();
        setContentView(list);
    }
}
