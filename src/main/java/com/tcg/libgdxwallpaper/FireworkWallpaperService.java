package com.tcg.libgdxwallpaper;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;

import firework.FireworkWallpaper;

/** The firework live wallpaper itself: the backend's wallpaper engine plays FireworkWallpaper. */
public class FireworkWallpaperService extends AndroidLiveWallpaperService {
    @Override
    public void onCreateApplication() {
        super.onCreateApplication();
        initialize(new FireworkWallpaper(this, ""), new AndroidApplicationConfiguration());
    }
}
