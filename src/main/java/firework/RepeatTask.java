/*
 * Runs one firework batch and re-posts itself on the owner's handler every delayMs milliseconds,
 * until pause removes it.
 */
package firework;

public final class RepeatTask implements Runnable {
    public final FireworkWallpaper owner;
    public final long delayMs;

    public RepeatTask(FireworkWallpaper owner, long delayMs) {
        this.owner = owner;
        this.delayMs = delayMs;
    }

    @Override
    public final void run() {
        owner.scheduleFireworks();
        owner.handler.postDelayed(this, delayMs);
    }
}
