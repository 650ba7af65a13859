/*
 * Takes a loaded bitmap and records it as the preview activity's wallpaper thumbnail. It derives
 * the thumbnail path from the item's name, passes the bitmap and that path to
 * Analytics.saveBitmap, then saves the updated wallpaper item.
 */
package preview;

import android.graphics.Bitmap;

import com.liveeffectlib.preview.PreviewActivity;

import app.ralrorel.Analytics;
import u2.h;

public final class PreviewBitmapTarget extends h {
    public final PreviewActivity activity;

    public PreviewBitmapTarget(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Object object, v2.b_2 transition) {
        Bitmap bitmap = (Bitmap) object;
        activity.wallpaperItem.thumbnailPath = Analytics.getThumbnailPath(activity, activity.wallpaperItem.name);
        Analytics.saveBitmap(bitmap, activity.wallpaperItem.thumbnailPath);
        Analytics.saveWallpaperItem(activity, activity.wallpaperItem);
    }
}
