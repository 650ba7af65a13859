package shapepreview;

import app.ticker.DelayedUpdateTask;

import collator.AppInfo2;

/**
 * Hands one icon that DelayedUpdateTask kind 16 has just shaped (info.iconBitmap, the preview's
 * entry at index) to the shape screen on the main thread.
 */
public final class IconUpdateTask implements Runnable {
    public final DelayedUpdateTask task;
    public final AppInfo2 info;
    public final int index;

    public IconUpdateTask(DelayedUpdateTask task, AppInfo2 info, int index) {
        this.task = task;
        this.info = info;
        this.index = index;
    }

    @Override
    public void run() {
        // Plainest form: the shape screen shows no icon previews yet; the icon already sits in info.
    }
}
