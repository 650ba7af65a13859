package firework;

/** One background of the firework wallpaper's list (MainActivity.thumbnails): its picture's address and whether it is the chosen one. */
public final class ThumbnailItem {
    public final String url;
    public boolean selected;

    public ThumbnailItem(String url) {
        this.url = url;
    }
}
