package store.ui;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.progress.DispatchTask;
import app.widget2.ImageHolder;

import com.model.s.launcher.guide.ThemeSelectFragment;
import com.welrovan.theme.store.MineThemeView;

/**
 * Work for three callers, by kind:
 * 0 (on a pool thread): the applied theme's wallpaper file (data, a path) becomes the system
 *   wallpaper, then the "mine" theme list (target, MineThemeView) is told on its own thread that
 *   the theme is applied (DispatchTask kind 2);
 * 1 (on the view's thread): the shortcut-bar widget (target, ImageHolder) shows the built search
 *   icon (data, a Bitmap);
 * 4 (on a pool thread): the first-run theme picker (target, ThemeSelectFragment) copies its
 *   bundled themes (data, the Context).
 */
public final class WallpaperTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object data;

    public WallpaperTask(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                MineThemeView view = (MineThemeView) target;
                try {
                    Bitmap bitmap = BitmapFactory.decodeFile((String) data);
                    if (bitmap != null) {
                        WallpaperManager.getInstance(view.getContext()).setBitmap(bitmap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                view.post(new DispatchTask(view, 2));
                break;
            }
            case 1:
                ((ImageHolder) target).searchIcon.setImageBitmap((Bitmap) data);
                break;
            case 4:
                ThemeSelectFragment.copyThemes((ThemeSelectFragment) target, (Context) data);
                break;
            default:
                break;
        }
    }
}
