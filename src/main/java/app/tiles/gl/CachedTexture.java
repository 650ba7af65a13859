package app.tiles.gl;

import java.util.WeakHashMap;

/**
 * A texture that lives on a GL context. Every texture made is listed in allTextures (weakly, so it
 * drops out once unused), so that a new context can mark them all unloaded: state back to 0 and no
 * canvas.
 */
public class CachedTexture {
    public static final int STATE_UNLOADED = 0;

    public static final WeakHashMap<CachedTexture, Object> allTextures = new WeakHashMap<>();

    public int state = STATE_UNLOADED;
    public GlRenderState canvas;

    public CachedTexture() {
        synchronized (allTextures) {
            allTextures.put(this, null);
        }
    }
}
