/*
 * doInBackground runs loadDownloaded on a worker thread. onPostExecute then gathers the distinct
 * non-empty categories of those items in first-seen order and passes both lists to callback.
 * callback must be set before the task finishes, or the result is dropped.
 */
package live;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.liveeffectlib.wallpaper.WallpaperItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.ralrorel.Analytics;
import category.CategoryLoadListener;

/**
 * Loads the live wallpapers of the store's live tab off the main thread: the downloaded ones
 * (newest folder first) and the names of their categories, handed to callback on the main thread.
 */
public class WallpaperCategoryLoadTask extends AsyncTask<Void, Void, ArrayList<Object>> {
    private final Context context;
    public CategoryLoadListener callback;

    public WallpaperCategoryLoadTask(Context context) {
        this.context = context;
    }

    /** The downloaded live wallpapers, newest folder first. */
    public static ArrayList<Object> loadDownloaded(Context context) {
        // Each subfolder of the wallpaper folder is one downloaded wallpaper. listFiles gives null
        // when the folder is missing or unreadable, and then the list comes back empty.
        File root = new File(Analytics.getWallpaperDir(context, "")).getAbsoluteFile();
        File[] dirs = root.listFiles(File::isDirectory);
        ArrayList<Object> items = new ArrayList<>();
        if (dirs != null) {
            // Sorts by last-modified time, largest first: folders modified at 200 and 100 come out
            // 200 first.
            Arrays.sort(dirs, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File dir : dirs) {
                WallpaperItem item = new WallpaperItem();
                item.name = dir.getName();
                item.label = dir.getName();
                item.local = true;
                item.downloaded = true;
                item.resourcePath = dir.getPath();
                item.thumbnailPath = Analytics.getThumbnailPath(context, dir.getName());
                items.add(item);
            }
        }
        return items;
    }

    @Override
    protected ArrayList<Object> doInBackground(Void... voids) {
        return loadDownloaded(context);
    }

    @Override
    protected void onPostExecute(ArrayList<Object> items) {
        ArrayList<Object> categories = new ArrayList<>();
        for (Object item : items) {
            String category = ((WallpaperItem) item).category;
            // The contains check keeps each category once, so items with categories A, B, A give
            // [A, B].
            if (!TextUtils.isEmpty(category) && !categories.contains(category)) {
                categories.add(category);
            }
        }
        if (callback != null) {
            callback.setItems(items, categories);
        }
    }
}
