package app.tiles.render;

/**
 * What a TiledImageView shows, as TiledImageRenderer reads it under the view's lock: the image
 * source and its rotation, the image point at the view's center, the scale, and the layout state
 * the renderer draws with.
 */
public final class ImageRenderData {
    public Object source;
    public int rotation;
    public int centerX;
    public int centerY;
    public float scale;
    public final TileLayoutState layoutState = new TileLayoutState();
}
