package app.snapshot;

import android.graphics.Bitmap;

/** The picture taken of a view, null when the view had no size. */
public class SnapshotResult {
    public Bitmap bitmap;
}
