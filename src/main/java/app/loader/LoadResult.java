package app.loader;

/** How loading a wallpaper picture into its tile ended: state 2 when it loaded, else it failed. */
public class LoadResult {
    public int state;

    public LoadResult(int state) {
        this.state = state;
    }
}
