package app.tiles.render;

import android.graphics.Rect;
import android.util.LongSparseArray;

import androidx.core.util.Pools;

import app.tiles.gl.GlRenderState;
import imageloader.config.DispatchAdapter;

/**
 * The tile layout of one TiledImageView, as its renderer and app.background.BackgroundTask kind 25
 * (which frees every tile) use it: the image model and view position, the decoder thread, the tile
 * lists (each a DispatchAdapter whose target is the list's first TileNode, guarded by lock), the
 * active tiles and their range, and the pool of spare tiles shared by all layouts.
 */
public final class TileLayoutState {
    /** Spare tiles, shared by every layout. */
    public static final Pools.SynchronizedPool<TileNode> tilePool = new Pools.SynchronizedPool<>(64);

    public final Object lock = new Object();
    /** Set to tell the tile threads to exit. */
    public volatile boolean stopped;
    /** Nothing in the project makes a TiledImageView, so no tile is decoded and this thread is never started. */
    public final Thread decoderThread = new Thread("TileDecoder");
    /** Only the targets of these adapters are used: the first tile of each list. */
    public final DispatchAdapter recycleQueue = new DispatchAdapter(0);
    public final DispatchAdapter uploadQueue = new DispatchAdapter(0);
    public final DispatchAdapter pendingTiles = new DispatchAdapter(0);
    public final LongSparseArray<TileNode> activeTiles = new LongSparseArray<>();
    public final Rect tileRange = new Rect();

    public Object source;
    public int rotation;
    public int centerX;
    public int centerY;
    public float scale;
    public int viewWidth;
    public int viewHeight;
    /** Set when the model, position or scale changed, so the tiles are laid out again. */
    public boolean layoutDirty;

    /** Takes the image source and rotation; a change marks the layout dirty. */
    public void setModel(Object source, int rotation) {
        if (this.source != source || this.rotation != rotation) {
            this.source = source;
            this.rotation = rotation;
            layoutDirty = true;
        }
    }

    /** No tile is ever decoded (see decoderThread), so there is nothing to draw. */
    public void draw(GlRenderState state) {
    }
}
