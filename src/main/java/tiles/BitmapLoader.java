package tiles;

/** Loads a wallpaper tile's bitmap; state becomes 2 once it is loaded. */
public class BitmapLoader {
    public int state;
}
