package androidx.core.content.res;

import android.widget.TextView;

import com.welrovan.theme.store.view.WallpaperPreviewItemView;

/**
 * A value handed to a view on the main thread; kind says which:
 *  - 1: a text colour for a TextView (the weather widget's week text, WeatherColorUpdater);
 *  - 2: a download's progress (0-100) for a wallpaper preview's loading bar (WallpaperPreviewUpdater).
 */
public final class a_2 implements Runnable {
    public final int value;
    public final int kind;
    public final Object target;

    public a_2(int value, int kind, Object target) {
        this.value = value;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                ((TextView) target).setTextColor(value);
                return;
            default:
                ((WallpaperPreviewItemView) target).getBinding().progressBar.setProgress(value);
        }
    }
}
