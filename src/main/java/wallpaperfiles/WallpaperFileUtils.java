package wallpaperfiles;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.iconpack.AppInitializer;
import wallpaperlist.WallpaperEntry;

/**
 * The wallpapers saved on the device by the store: image files in the store's wallpaper folder
 * (AppInitializer.wallpaperDir), with their small copies in its "cache" subfolder.
 */
public final class WallpaperFileUtils {
    private WallpaperFileUtils() {
    }

    /** Deletes the saved wallpaper file of this file name; false when there is none. */
    public static boolean deleteFile(String fileName) {
        File dir = wallpaperDir();
        return dir != null && new File(dir, fileName).delete();
    }

    /** Deletes the cached copy of this file name; false when there is none. */
    public static boolean deleteCachedFile(String fileName) {
        File dir = wallpaperDir();
        return dir != null && new File(new File(dir, "cache"), fileName).delete();
    }

    /**
     * The saved wallpapers, newest first, each named by its file name without extension; only
     * .jpg, .jpeg and .png files count, and a name saved in several forms is listed once.
     */
    public static ArrayList<WallpaperEntry> getSavedWallpapers() {
        ArrayList<WallpaperEntry> entries = new ArrayList<>();
        File dir = wallpaperDir();
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return entries;
        }
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        ArrayList<String> names = new ArrayList<>();
        for (File file : files) {
            String fileName = file.getName();
            int dot = fileName.lastIndexOf('.');
            if (!file.isFile() || dot <= 0) {
                continue;
            }
            String ext = fileName.substring(dot + 1).toLowerCase();
            String name = fileName.substring(0, dot);
            if ((ext.equals("jpg") || ext.equals("jpeg") || ext.equals("png")) && !names.contains(name)) {
                names.add(name);
                WallpaperEntry entry = new WallpaperEntry(name);
                entry.id = name;
                entry.localPath = file.getPath();
                entry.thumbUrl = file.getPath();
                entries.add(entry);
            }
        }
        return entries;
    }

    private static File wallpaperDir() {
        AppInitializer.init();
        return AppInitializer.wallpaperDir == null ? null : new File(AppInitializer.wallpaperDir);
    }
}
