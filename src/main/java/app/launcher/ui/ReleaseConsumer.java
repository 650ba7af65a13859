/*
 * Consumer selected by $kind; kind 0 calls release on each WallpaperSection it is given.
 */
package app.launcher.ui;

import com.android.wallpaper.widget.BottomActionBar;

import imageloader.config.Checks;


import java.util.function.Consumer;

import wallpaper.picker.WallpaperSection;

public final class ReleaseConsumer implements Consumer {
    public final int $kind;

    public ReleaseConsumer(int kind) {
        this.$kind = kind;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch ($kind) {
            // obj must be a WallpaperSection, or the cast throws ClassCastException; a null obj
            // throws NullPointerException.
            case 0:
                ((WallpaperSection) obj).release();
                return;
            default:
                Checks.checkNotNull(obj);
                int state = BottomActionBar.DEFAULT_STATE;
                throw null;
        }
    }

    @Override // java.util.function.Consumer
    public final Consumer andThen(Consumer consumer) {
        return java.util.function.Consumer.super.andThen(consumer);
    }
}
