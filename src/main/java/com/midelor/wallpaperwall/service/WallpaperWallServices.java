package com.midelor.wallpaperwall.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import app.widget2.ErrorLogger;

import com.model.s10.launcher.R;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * The wallpaper wall: a live wallpaper that shows the photos picked in WallpaperWallPreviewActivity
 * (ErrorLogger.getSavedImages) in turn, each for the interval kept in the preferences
 * "wallpaper_wall_prefs" under "interval_times" (milliseconds, 10 min by default; -1 keeps the
 * photo, as in WallpaperRenderer). With no photo picked it shows the message that asks for one.
 */
public class WallpaperWallServices extends WallpaperService {
    public static final String PREFS_NAME = "wallpaper_wall_prefs";
    public static final String KEY_INTERVAL = "interval_times";
    public static final long DEFAULT_INTERVAL = 600000L;

    @Override
    public Engine onCreateEngine() {
        return new WallEngine();
    }

    public final class WallEngine extends Engine {
        public final Handler handler = new Handler(Looper.getMainLooper());
        public final Runnable drawRunner = this::drawFrame;
        public final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /** Index in the photo list of the photo on screen; -1 before the first one is shown. */
        public int index = -1;
        public String currentPath;
        public Bitmap current;
        /** SystemClock.elapsedRealtime() when the current photo was put up. */
        public long shownAt;
        public boolean visible;

        WallEngine() {
            textPaint.setColor(Color.WHITE);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            if (visible) {
                drawFrame();
            } else {
                handler.removeCallbacks(drawRunner);
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            drawFrame();
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            visible = false;
            handler.removeCallbacks(drawRunner);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            handler.removeCallbacks(drawRunner);
            if (current != null) {
                current.recycle();
                current = null;
            }
        }

        public long getInterval() {
            SharedPreferences prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            return prefs.getLong(KEY_INTERVAL, DEFAULT_INTERVAL);
        }

        public void drawFrame() {
            SurfaceHolder holder = getSurfaceHolder();
            Canvas canvas = null;
            try {
                canvas = holder.lockCanvas();
                if (canvas != null) {
                    draw(canvas);
                }
            } finally {
                if (canvas != null) {
                    holder.unlockCanvasAndPost(canvas);
                }
            }
            handler.removeCallbacks(drawRunner);
            // The next frame is due when the current photo's time is up.
            long interval = getInterval();
            if (visible && currentPath != null && interval != -1L) {
                long wait = Math.max(0L, shownAt + interval - SystemClock.elapsedRealtime());
                handler.postDelayed(drawRunner, wait);
            }
        }

        /** Draws the photo that is due, or the message when no photo is picked. */
        public void draw(Canvas canvas) {
            List<String> photos = ErrorLogger.getSavedImages(WallpaperWallServices.this);
            canvas.drawColor(Color.BLACK);
            if (photos.isEmpty()) {
                setCurrent(-1, null);
                textPaint.setTextSize(canvas.getWidth() / 20f);
                canvas.drawText(getString(R.string.toast_select_at_least_1_photo),
                        canvas.getWidth() / 2f, canvas.getHeight() / 2f, textPaint);
                return;
            }
            long now = SystemClock.elapsedRealtime();
            int at = currentPath == null ? -1 : photos.indexOf(currentPath);
            if (at < 0) {
                // First frame, or the photo on screen was removed: show the photo now at its
                // place in the list.
                setCurrent(Math.max(0, index) % photos.size(), photos);
            } else if (getInterval() != -1L && now - shownAt >= getInterval()) {
                setCurrent((at + 1) % photos.size(), photos);
            }
            if (current == null) {
                return;
            }
            // Centre crop: the photo fills the screen and the overflow on one side is cut.
            int bw = current.getWidth();
            int bh = current.getHeight();
            int cw = canvas.getWidth();
            int ch = canvas.getHeight();
            Rect src;
            if ((long) bw * ch > (long) bh * cw) {
                int w = (int) ((long) bh * cw / ch);
                src = new Rect((bw - w) / 2, 0, (bw - w) / 2 + w, bh);
            } else {
                int h = (int) ((long) bw * ch / cw);
                src = new Rect(0, (bh - h) / 2, bw, (bh - h) / 2 + h);
            }
            canvas.drawBitmap(current, src, new Rect(0, 0, cw, ch), bitmapPaint);
        }

        void setCurrent(int newIndex, List<String> photos) {
            if (current != null) {
                current.recycle();
                current = null;
            }
            index = newIndex;
            currentPath = photos == null ? null : photos.get(newIndex);
            shownAt = SystemClock.elapsedRealtime();
            if (currentPath != null) {
                try (InputStream in = new BufferedInputStream(new FileInputStream(currentPath))) {
                    current = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    // An unreadable photo shows nothing until its time is up.
                    current = null;
                }
            }
        }
    }
}
