package mesh;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Reads the picture of a 3D-mesh effect (the file at path) off the main thread, for the live
 * wallpaper or its preview (owner); the picture is kept until release.
 */
public final class Image3dMeshLoader implements Runnable {
    public final Object owner;
    public final String path;
    public volatile Bitmap bitmap;
    private volatile boolean released;

    public Image3dMeshLoader(Object owner, String path) {
        this.owner = owner;
        this.path = path;
    }

    @Override
    public void run() {
        if (released) {
            return;
        }
        Bitmap decoded = BitmapFactory.decodeFile(path);
        if (released) {
            if (decoded != null) decoded.recycle();
            return;
        }
        bitmap = decoded;
    }

    /** Frees the picture; a load still running keeps nothing. */
    public void release() {
        released = true;
        Bitmap b = bitmap;
        bitmap = null;
        if (b != null) b.recycle();
    }
}
