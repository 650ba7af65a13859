package com.midelor.wallpaperwall.views;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * The wallpaper wall's live preview surface in layout/wallpaper_wall_preview_layout: an OpenGL ES 2
 * surface that keeps its context while paused.
 */
public class WallGLSurfaceView extends GLSurfaceView {
    public WallGLSurfaceView(Context context) {
        this(context, null);
    }

    public WallGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEGLContextClientVersion(2);
        setPreserveEGLContextOnPause(true);
    }
}
