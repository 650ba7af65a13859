package com.android.photos.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.tiles.render.ImageRenderData;

/**
 * A view that shows a large image in tiles: app.tiles.render.TiledImageRenderer draws from
 * renderData, read under lock, and app.background.BackgroundTask kind 25 frees the tiles of its
 * layout state. Nothing in the project makes one, so only what those two read is written here.
 */
public class TiledImageView extends FrameLayout {
    /** Guards renderData between the threads that write it and the GL thread that draws it. */
    public final Object lock = new Object();
    public final ImageRenderData renderData = new ImageRenderData();

    public TiledImageView(Context context) {
        this(context, null);
    }

    public TiledImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
