package tasks;

import app.dispatch.BackgroundTask;

/**
 * The name under which the firework wallpaper posts its render-thread steps: the same
 * (type, target, data) task as app.dispatch.BackgroundTask, which runs them (14: a rocket towards
 * the point data on the FireworkWallpaper target; 15: the background file data for the
 * MainActivity held by the MultiCallback target).
 */
public final class PayloadTask implements Runnable {
    public final BackgroundTask task;

    public PayloadTask(int type, Object target, Object data) {
        task = new BackgroundTask(type, target, data);
    }

    @Override
    public void run() {
        task.run();
    }
}
