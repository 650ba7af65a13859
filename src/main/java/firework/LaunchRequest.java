package firework;

/** One queued firework: the particle image, its particle count, the delay in seconds and the x/y point. */
public class LaunchRequest {
    public String path;
    public int duration;
    public float delay;
    public int[] position;
}
