package com.parallax.compat;

import android.app.Activity;
import android.os.Bundle;

/**
 * The parallax wallpaper screen. mode and state are its class-wide settings that the parallax
 * widget and the wallpaper list read (0 until the screen sets them); initMarker is set once the
 * class is in use.
 */
public class ParallaxWallpaperActivity extends Activity {
    public static int mode;
    public static int state;
    public static boolean initMarker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initMarker = true;
    }
}
