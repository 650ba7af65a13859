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
        FireworkWallpaper o = this.owner;
        o.scheduleFireworks();
        // Reposts itself with the same delay, so the loop stops only when pause() removes this
        // callback.
        o.handler.postDelayed(this, delayMs);
    }
}
