package app.anim;

import android.graphics.drawable.Drawable;

import app.background.BackgroundTask;

/**
 * A drawable animated over a fixed duration: each frame (app.background.BackgroundTask kind 21, its
 * updateRunnable) sets progress to the part of duration elapsed since startTime, and the run ends
 * at 1. What is drawn for a progress is up to the subclass; nothing in the project makes one yet.
 */
public abstract class TimedDrawable extends Drawable {
    /** 0 to 1. */
    public float progress;
    /** SystemClock.uptimeMillis() when the run started. */
    public long startTime;
    /** In milliseconds. */
    public long duration;
    public boolean running;
    public final Runnable updateRunnable = new BackgroundTask(this, 21);
}
