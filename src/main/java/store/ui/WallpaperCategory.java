/*
 * Holds one wallpaper category's title, its wallpaper list, and its loading and selected flags.
 */
package store.ui;

import java.util.ArrayList;

public final class WallpaperCategory {
    public boolean loading;
    public String title;
    public ArrayList wallpapers;
    public boolean selected = false;
}
