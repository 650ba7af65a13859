package tiles;

/** Loads a wallpaper tile's image; state becomes 2 once it is loaded. */
public class ImageLoader {
    public int state;
}
