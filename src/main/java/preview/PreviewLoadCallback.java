/*
 * Reacts to the apply flow of the preview activity. mode chooses what onRequestEdit does, while
 * onProgress and onError update applyProgressView. onLoaded hands the freshly loaded effects to
 * the screen and saves the item as downloaded. onAdReward sets adRewarded, and onRequestEdit acts
 * only once that flag is true, so the reward must come before the request for anything to happen.
 */
package preview;

import android.content.Intent;
import android.widget.Toast;

import com.liveeffectlib.edit.EditActivity;
import com.liveeffectlib.preview.PreviewActivity;
import com.liveeffectlib.wallpaper.WallpaperItem;

import effect.WallpaperListener;

import download.ActionCallback;
import download.LoadCallback;

import app.ralrorel.Analytics;
import app.ralrorel.IconHelper;

import java.util.ArrayList;

public final class PreviewLoadCallback implements ActionCallback, LoadCallback {
    public final int mode;
    public final PreviewActivity activity;

    public PreviewLoadCallback(PreviewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private void doNothing() {
    }

    @Override
    public void onRequestEdit() {
        // Mode 0 applies the wallpaper, mode 2 does nothing, and any other mode opens EditActivity
        // with the current item as the extra_wallpaper_item extra.
        switch (mode) {
            case 0:
                if (activity.adRewarded) {
                    activity.applyWallpaper();
                }
                return;
            case 2:
                break;
            default:
                if (activity.adRewarded) {
                    WallpaperItem wallpaperItem = activity.wallpaperItem;
                    Intent intent = new Intent(activity, EditActivity.class);
                    intent.putExtra("extra_wallpaper_item", wallpaperItem);
                    activity.startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onProgress(int progress) {
        activity.applyProgressView.setProgress("", progress);
    }

    @Override
    public void onError() {
        activity.applyProgressView.setClickable(true);
        // State 0 and clickable again put the button back so it can be tapped once more after the
        // error toast.
        activity.applyProgressView.setState(0);
        Toast.makeText(activity, "error", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onLoaded(ArrayList jsonData) {
        activity.applyProgressView.setClickable(true);
        activity.applyProgressView.setState(3);
        WallpaperItem wallpaperItem = activity.wallpaperItem;
        ArrayList<Object> effectItems = Analytics.loadEffectItems(activity, wallpaperItem.type, wallpaperItem.name);
        // After these steps the items sit with exactly one receiver. With GL effects, the
        // wallpaperListener keeps them and effectView gets null; otherwise effectView gets them
        // and the listener is set to null.
        boolean hasGlEffects = Analytics.hasGlEffects(effectItems);
        WallpaperListener wallpaperListener = activity.wallpaperListener;
        if (wallpaperListener != null) {
            wallpaperListener.setItems(effectItems);
        }
        activity.effectView.setEffectItems(hasGlEffects ? null : effectItems);
        WallpaperListener wallpaperListener2 = activity.wallpaperListener;
        if (wallpaperListener2 != null) {
            wallpaperListener2.setItems(hasGlEffects ? effectItems : null);
        }
        activity.setLoading(false);
        // The item is marked downloaded and given its thumbnail path before it is saved, so the
        // stored copy holds both; a liked wallpaper is also saved to the liked list.
        activity.wallpaperItem.downloaded = true;
        activity.wallpaperItem.thumbnailPath = Analytics.getThumbnailPath(activity, activity.wallpaperItem.name);
        Analytics.saveWallpaperItem(activity, activity.wallpaperItem);
        if (IconHelper.isLikeWallpaper(activity, activity.wallpaperItem.name)) {
            Analytics.saveLikedWallpaper(activity, activity.wallpaperItem);
        }
    }

    @Override
    public void onAdReward() {
        activity.adRewarded = true;
    }
}
