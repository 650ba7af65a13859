package render;

/** One drawn layer of a live wallpaper. */
public class BaseAnimView {
}
