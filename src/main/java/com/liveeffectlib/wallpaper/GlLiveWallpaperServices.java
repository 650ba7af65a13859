package com.liveeffectlib.wallpaper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.util.ArrayList;

import app.ralrorel.Analytics;
import app.prefs.PrefUtil;

/**
 * The live wallpaper that the user set from the live-wallpaper store (the one named by
 * pref_live_wallpaper_name). Its effect renderer is not rebuilt here: the engine draws the wallpaper's
 * still picture (its saved thumbnail), scaled to fill the screen, and draws it again whenever the
 * renderer state (wallpaperListener: parallax sensitivities, layers, effect items) is updated.
 */
public class GlLiveWallpaperServices extends WallpaperService {

    /** What the settings broadcasts change: parallax sensitivities, the layers and the effect items. */
    public static class WallpaperRenderer {
        public float sensitivityX = 0.5f;
        public float sensitivityY = 0.5f;
        public ArrayList layers;
        public ArrayList items = new ArrayList();
        Runnable redraw;

        /** The items changed: the wallpaper is drawn again. */
        public void updateItems() {
            if (redraw != null) {
                redraw.run();
            }
        }
    }

    public WallpaperRenderer wallpaperListener;

    @Override
    public void onCreate() {
        super.onCreate();
        wallpaperListener = new WallpaperRenderer();
    }

    @Override
    public Engine onCreateEngine() {
        return new PictureEngine();
    }

    /** Draws the current live wallpaper's picture, or black when there is none. */
    class PictureEngine extends Engine {
        private final Runnable redrawHook = this::draw;

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            wallpaperListener.redraw = redrawHook;
            draw();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible) {
                wallpaperListener.redraw = redrawHook;
                draw();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            if (wallpaperListener.redraw == redrawHook) {
                wallpaperListener.redraw = null;
            }
            super.onSurfaceDestroyed(holder);
        }

        void draw() {
            SurfaceHolder holder = getSurfaceHolder();
            Canvas canvas = null;
            try {
                canvas = holder.lockCanvas();
                if (canvas == null) {
                    return;
                }
                canvas.drawColor(Color.BLACK);
                String name = PrefUtil.getPreferences(GlLiveWallpaperServices.this).getString("pref_live_wallpaper_name", "");
                Bitmap picture = name.isEmpty() ? null
                        : BitmapFactory.decodeFile(Analytics.getThumbnailPath(GlLiveWallpaperServices.this, name));
                if (picture != null) {
                    float scale = Math.max(canvas.getWidth() / (float) picture.getWidth(),
                            canvas.getHeight() / (float) picture.getHeight());
                    Matrix matrix = new Matrix();
                    matrix.setScale(scale, scale);
                    matrix.postTranslate((canvas.getWidth() - picture.getWidth() * scale) / 2f,
                            (canvas.getHeight() - picture.getHeight() * scale) / 2f);
                    canvas.drawBitmap(picture, matrix, null);
                }
            } finally {
                if (canvas != null) {
                    holder.unlockCanvasAndPost(canvas);
                }
            }
        }
    }

    /** The 3D-mesh picture loaders of the wallpaper's items (app.receiver.ActionReceiver type 3). */
    public final cache.WallpaperCache wallpaperCache = new cache.WallpaperCache();
}
