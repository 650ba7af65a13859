package a1;

/**
 * Sets a chosen network wallpaper: prefs holds the picker's preferences (where the pending
 * set-status is kept), progressDialog the dialog shown while it works, selection the Optional of
 * the chosen wallpaper.
 */
public class WallpaperApplier {
    public Object prefs;
    public Object progressDialog;
    public Object selection;
}
