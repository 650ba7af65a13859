package render;

/** The wallpaper blur manager's engine (see blurengine.BlurEngine, which the blur task reads it as). */
public interface BlurEngine extends blurengine.BlurEngine {
}
