package cache;

import java.util.ArrayList;

import mesh.Image3dMeshLoader;

/**
 * The live wallpaper's 3D-mesh picture loaders (app.receiver.ActionReceiver type 3 queues one for each
 * mesh item when the items change): the current loader, the one before it, whether a load waits, and
 * the loaders to run, front first. The queue is also the lock that guards these fields.
 */
public final class WallpaperCache {
    public final ArrayList<Image3dMeshLoader> queue = new ArrayList<>();
    public Image3dMeshLoader current;
    public Image3dMeshLoader previous;
    public boolean pending;

    /** A loader that is no longer current: it leaves the queue and frees its picture. */
    public void release(Image3dMeshLoader loader) {
        queue.remove(loader);
        loader.release();
    }
}
