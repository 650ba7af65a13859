package androidx.core.content.res;

import android.widget.TextView;

import com.welrovan.theme.store.view.WallpaperPreviewItemView;

/**
 * A value put on a view on the UI thread, by kind (the program's class under this name). Kind 1:
 * the weather card's text colour (WeatherColorUpdater). Kind 2: a wallpaper download's progress
 * (0-100) on its preview's bar (store.ui.WallpaperPreviewUpdater).
 */
public final class a_2 implements Runnable {
    public final int value;
    public final int kind;
    public final Object view;

    public a_2(int value, int kind, Object view) {
        this.value = value;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((WallpaperPreviewItemView) view).binding.progressBar.setProgress(value);
        } else if (view != null) {
            ((TextView) view).setTextColor(value);
        }
    }
}
