package firework;

/**
 * A burst that FireworkWallpaper.render() starts on its next visible frame: the particle image,
 * the effect's duration (ms), the delay before it starts (s) and where it goes off (x, y).
 */
public final class LaunchRequest {
    public String path;
    public int duration;
    public float delay;
    public int[] position;
}
