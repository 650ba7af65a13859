package store.ui;

import android.content.Context;

import com.model.s.launcher.guide.ThemeSelectFragment;

/**
 * Work chosen by kind, run off the main thread. Kind 4 (ThemeSelectFragment) copies the built-in
 * themes of the flavour (ThemeSelectFragment.copyThemes) with the fragment's context. Kinds 0
 * (MultiActionReceiver, a MineThemeView and its image) and 1 (DispatchTask, an image holder) belong
 * to the store and dispatcher areas and are not written here.
 */
public final class WallpaperTask implements Runnable {
    private final int kind;
    private final Object target;
    private final Object extra;

    public WallpaperTask(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                ThemeSelectFragment.copyThemes((ThemeSelectFragment) target, (Context) extra);
                break;
            default:
                break;
        }
    }
}
