/*
 * Keeps liked wallpaper ids as a string set in the default shared preferences. addLiked and
 * removeLiked both go through update, which reads a copy of the set, changes it and writes the
 * whole set back. setLiked does not touch this set; it passes the id and flag to
 * AppInitializer.setWallpaperLiked.
 */
package favorite;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashSet;
import java.util.Set;

import app.iconpack.AppInitializer;
import theme.data.WallpaperItem3;

/**
 * The wallpapers the user liked: the set of their ids, and the liked flag of each (the preference
 * that the store's wallpaper screens read).
 */
public final class WallpaperLikeStore {
    static final String KEY_LIKED_WALLPAPERS = "pref_liked_wallpapers";

    private WallpaperLikeStore() {
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static Set<String> getLikedWallpapers(Context context) {
        // Returns a copy, because the set from getStringSet must not be changed in place; callers
        // and update may change the copy freely.
        return new HashSet<>(prefs(context).getStringSet(KEY_LIKED_WALLPAPERS, new HashSet<>()));
    }

    /**
     * Adding an id already in the set, or removing one that is absent, leaves the contents as they
     * were, but the set is still written back.
     */
    private static void update(Context context, WallpaperItem3 wallpaper, boolean add) {
        Set<String> liked = getLikedWallpapers(context);
        if (add) {
            liked.add(wallpaper.id);
        } else {
            liked.remove(wallpaper.id);
        }
        // A new set object is stored; apply writes to disk in the background, while later reads
        // see the new set at once.
        prefs(context).edit().putStringSet(KEY_LIKED_WALLPAPERS, liked).apply();
    }

    public static void addLiked(Context context, WallpaperItem3 wallpaper) {
        update(context, wallpaper, true);
    }

    public static void removeLiked(Context context, WallpaperItem3 wallpaper) {
        update(context, wallpaper, false);
    }

    public static void setLiked(Context context, String id, boolean liked) {
        AppInitializer.setWallpaperLiked(context, id, liked);
    }
}
