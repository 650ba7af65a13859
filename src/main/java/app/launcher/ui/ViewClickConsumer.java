/*
 * Consumer selected by $kind. Kind 0 calls onShow on each WallpaperSection. Any other kind removes
 * the click listener from each View, as BottomActionBarFragment does with kind 1 over its action
 * views.
 */
package app.launcher.ui;

import android.view.View;

import com.android.wallpaper.widget.BottomActionBar;


import java.util.function.Consumer;

import wallpaper.picker.WallpaperSection;

public final class ViewClickConsumer implements Consumer {
    public final int $kind;

    public ViewClickConsumer(int kind) {
        this.$kind = kind;
    }

    @Override // java.util.function.Consumer
    public final Consumer andThen(Consumer consumer) {
        return $kind != 0 ? java.util.function.Consumer.super.andThen(consumer) : java.util.function.Consumer.super.andThen(consumer);
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch ($kind) {
            case 0:
                ((WallpaperSection) obj).onShow();
                return;
            default:
                // A null obj or one that is not a View throws before the listener is touched.
                View view = (View) obj;
                int state = BottomActionBar.DEFAULT_STATE;
                view.setOnClickListener(null);
                return;
        }
    }
}
