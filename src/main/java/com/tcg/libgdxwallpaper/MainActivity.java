package com.tcg.libgdxwallpaper;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.model.s10.launcher.R;

import java.io.File;
import java.util.ArrayList;

import app.dispatch.DispatchClickListener;
import firework.FireworkListAdapter;
import firework.FireworkWallpaper;
import firework.ThumbnailItem;

/**
 * The firework live wallpaper's screen: the wallpaper plays in the libGDX view (the backend's GL
 * surface), below it a row of backgrounds (pic1..3 of the firework folder; a tap loads one, see
 * FireworkViewHolder), and the apply button (DispatchClickListener kind 14) sets
 * FireworkWallpaperService as the live wallpaper.
 */
public class MainActivity extends AndroidApplication {
    public static final String BACKGROUND_URL = "https://cdn.example/res/livewp_firework/pic";
    public static final int BACKGROUND_COUNT = 3;

    /** The running libGDX application, whose render thread takes the background changes. */
    public Application gdxApp;
    public Resources resources;
    public View loadingView;
    public RecyclerView recyclerView;
    public FireworkListAdapter adapter;
    public final ArrayList thumbnails = new ArrayList();
    public final WallpaperHolder wallpaperListener = new WallpaperHolder();
    /** Set while the system's live-wallpaper chooser is open for this wallpaper. */
    public boolean isSettingWallpaper;

    /** The renderer that plays in this screen. */
    public static final class WallpaperHolder {
        public FireworkWallpaper wallpaper;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepareWallpaper(this);
        resources = getResources();
        gdxApp = this;
        setContentView(R.layout.firework_main_activity);
        wallpaperListener.wallpaper = new FireworkWallpaper(this, "");
        View surface = initializeForView(wallpaperListener.wallpaper, new AndroidApplicationConfiguration());
        ((FrameLayout) findViewById(R.id.firework_fragment)).addView(surface);
        loadingView = findViewById(R.id.loading_view);
        for (int i = 1; i <= BACKGROUND_COUNT; i++) {
            thumbnails.add(new ThumbnailItem(BACKGROUND_URL + i + ".jpg"));
        }
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        adapter = new FireworkListAdapter(this);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.action).setOnClickListener(new DispatchClickListener(this, 14));
    }

    @Override
    protected void onResume() {
        super.onResume();
        isSettingWallpaper = false;
    }

    /** Whether the system's live wallpaper is this app's firework wallpaper. */
    public boolean isWallpaperApplied() {
        WallpaperInfo info = WallpaperManager.getInstance(this).getWallpaperInfo();
        return info != null && new ComponentName(this, FireworkWallpaperService.class).equals(info.getComponent());
    }

    /** Makes the folder that the downloaded backgrounds are kept in (FireworkViewHolder). */
    public static void prepareWallpaper(Context context) {
        File dir = new File(context.getExternalFilesDir(null) + "/liveWallpaper/background/");
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /** Opens the system's live-wallpaper chooser on FireworkWallpaperService. */
    public static void applyLiveWallpaper(MainActivity activity) {
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(activity, FireworkWallpaperService.class));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            activity.isSettingWallpaper = false;
        }
    }
}
