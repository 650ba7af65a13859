package motion;

/** How far a picture-motion scene has played: progress from 0 to 1 over its frameCount frames. */
public class MotionParams {
    public int frameCount;
    public float progress;
}
