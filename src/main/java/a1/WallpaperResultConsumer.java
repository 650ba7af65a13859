package a1;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import java.util.function.Consumer;

/** Ends the wallpaper screen once the chosen wallpaper is set (kind 0): the result is OK. */
public final class WallpaperResultConsumer implements Consumer<Object> {
    public final WallpaperApplier applier;
    public final FragmentActivity activity;
    public final int kind;

    public WallpaperResultConsumer(WallpaperApplier applier, FragmentActivity activity, int kind) {
        this.applier = applier;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(Object wallpaper) {
        if (activity != null && !activity.isFinishing()) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
