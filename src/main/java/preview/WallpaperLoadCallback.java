/*
 * Follows the download of a wallpaper's preview files for PreviewActivity. onProgress and onError
 * update previewProgressView, and isDownloading is cleared on both error and success. onLoaded
 * stores the received file names and the item's version in preferences keyed by wallpaperKey, then
 * loads the effect items and routes them. It shows either the effect view or a new firework
 * fragment, saves the item and refreshes the UI. For a live wallpaper, it then posts a delayed
 * task that starts it.
 */
package preview;

import android.view.View;
import android.widget.Toast;

import com.liveeffectlib.preview.PreviewActivity;
import com.model.s10.launcher.R;

import effect.WallpaperListener;

import download.LoadCallback;

import app.ralrorel.Analytics;
import app.ralrorel.IconHelper;
import app.ticker.DelayedUpdateTask;

import firework.FireworkFragment;

import java.util.ArrayList;

public final class WallpaperLoadCallback implements LoadCallback {
    public final PreviewActivity activity;

    public final String wallpaperKey;

    public final boolean isLiveWallpaper;

    public WallpaperLoadCallback(PreviewActivity activity, String wallpaperKey, boolean isLiveWallpaper) {
        this.activity = activity;
        this.wallpaperKey = wallpaperKey;
        this.isLiveWallpaper = isLiveWallpaper;
    }

    @Override
    public void onProgress(int progress) {
        activity.previewProgressView.setProgress("Loading Preview ", progress);
    }

    @Override
    public void onError() {
        activity.previewProgressView.setClickable(true);
        activity.previewProgressView.setState(0);
        activity.isDownloading = false;
        Toast.makeText(activity, "error", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onLoaded(ArrayList jsonData) {
        activity.isDownloading = false;
        activity.previewProgressView.setClickable(true);
        activity.previewProgressView.setState(0);
        activity.previewImage.setVisibility(View.GONE);
        StringBuilder sb = new StringBuilder();
        // Each name gets a trailing semicolon, so the names a and b are stored as "a;b;", and an
        // empty list stores an empty string.
        for (String s : (ArrayList<String>) jsonData) {
            sb.append(s);
            sb.append(";");
        }
        String fileList = sb.toString();
        IconHelper.putStringPref(IconHelper.getPreferences(activity), "pref_wallpaper_file_list_" + wallpaperKey, fileList);
        IconHelper.putIntPref(IconHelper.getPreferences(activity), "pref_wallpaper_version_" + wallpaperKey,
                activity.wallpaperItem.version);
        ArrayList<Object> effectItems = Analytics.loadEffectItems(activity, activity.wallpaperItem.type,
                activity.wallpaperItem.name);
        // As in the apply flow, the items end up with the GL listener when hasGlEffects is true
        // and with effectView otherwise; the other receiver gets null.
        boolean hasGlEffects = Analytics.hasGlEffects(effectItems);
        WallpaperListener wallpaperListener = activity.wallpaperListener;
        if (wallpaperListener != null) {
            wallpaperListener.setItems(effectItems);
        }
        activity.setLoading(false);
        activity.effectView.setEffectItems(hasGlEffects ? null : effectItems);
        WallpaperListener wallpaperListener2 = activity.wallpaperListener;
        if (wallpaperListener2 != null) {
            wallpaperListener2.setItems(hasGlEffects ? effectItems : null);
        }
        // isLiveEffect is checked first, so a wallpaper flagged both ways gets the effect view and
        // no firework fragment.
        if (activity.isLiveEffect) {
            activity.effectView.setVisibility(View.GONE);
            activity.effectView.setVisibility(View.VISIBLE);
            activity.fireworkContainer.setVisibility(View.GONE);
        } else if (activity.isFirework) {
            activity.effectView.setVisibility(View.GONE);
            activity.effectView.setVisibility(View.GONE);
            activity.fireworkContainer.setVisibility(View.VISIBLE);
            activity.fireworkFragment = new FireworkFragment();
            activity.getSupportFragmentManager().beginTransaction()
                    .add(R.id.firework_fragment, activity.fireworkFragment).commit();
        }
        // Here the thumbnail path is derived from wallpaperKey, not from the item's name.
        activity.wallpaperItem.thumbnailPath = Analytics.getThumbnailPath(activity, wallpaperKey);
        Analytics.saveWallpaperItem(activity, activity.wallpaperItem);
        activity.refreshUi();
        // Both delayed tasks wait 500 ms on the activity's handler. The non-firework path first
        // records the live wallpaper type and name in preferences, then starts the wallpaper with
        // hasGlEffects as the refresh flag.
        if (isLiveWallpaper) {
            if (activity.isFirework) {
                activity.handler.postDelayed(new DelayedUpdateTask(this, 11), 500L);
            } else {
                IconHelper.putIntPref(IconHelper.getPreferences(activity), "pref_live_wallpaper_type",
                        activity.wallpaperItem.type);
                IconHelper.saveLiveWallpaperName(activity, wallpaperKey);
                activity.handler.postDelayed(new DelayedRefresh(this, hasGlEffects), 500L);
            }
        }
    }
}
