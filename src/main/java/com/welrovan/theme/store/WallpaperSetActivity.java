package com.welrovan.theme.store;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.model.s10.launcher.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Crop and set: shows the picked image (the intent data) cropped to the screen's shape, and on
 * "apply" sets that crop as the wallpaper through WallpaperManager, then returns RESULT_OK.
 * Callers start it for result (request code 1) with the image Uri as data; an online wallpaper's
 * address (http or https) is first fetched to its cache file (EXTRA_FILE) through Request.
 */
public class WallpaperSetActivity extends AppCompatActivity {
    /** Where an online wallpaper is kept once fetched: its name + ".jpg" in the store's wallpaper folder. */
    public static final String EXTRA_FILE = "wallpaper_file";

    /** Decoding and setting run here, off the main thread. */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public Uri uri;
    public Bitmap bitmap;
    public ImageView previewView;
    public View loadingView;
    /** Set once the wallpaper has been set. */
    public boolean applied;
    /** Set when the reward that some wallpapers ask for has been earned. */
    public boolean rewarded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_wallpaper_activity);
        previewView = findViewById(R.id.wallpaper_preview_image);
        loadingView = findViewById(R.id.watting);
        findViewById(R.id.set_wallpaper_apply).setOnClickListener(v -> applyWallpaper());
        uri = getIntent().getData();
        if (uri == null) {
            loadFailed();
            return;
        }
        loadingView.setVisibility(View.VISIBLE);
        if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            final java.io.File file = new java.io.File(getIntent().getStringExtra(EXTRA_FILE));
            file.getParentFile().mkdirs();
            com.lib.request.Request.Companion.downloadResource(this, uri.toString(), file, new com.lib.request.Request.DownloadCallback() {
                @Override
                public void onProgress(long read, long total) {
                }

                @Override
                public void onError() {
                    runOnUiThread(() -> loadFailed());
                }

                @Override
                public void onSuc() {
                    show(Uri.fromFile(file));
                }
            });
            return;
        }
        show(uri);
    }

    /** Decodes source off the main thread and shows it cropped to the screen's shape. */
    void show(final Uri source) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        final int width = dm.widthPixels;
        final int height = dm.heightPixels;
        EXECUTOR.execute(() -> {
            Bitmap decoded = decode(source, width, height);
            runOnUiThread(() -> {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (decoded == null) {
                    loadFailed();
                    return;
                }
                bitmap = cropToShape(decoded, width, height);
                previewView.setImageBitmap(bitmap);
                loadingView.setVisibility(View.GONE);
            });
        });
    }

    void loadFailed() {
        Toast.makeText(getApplicationContext(), R.string.wallpaper_load_fail, Toast.LENGTH_SHORT).show();
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /** Sets the shown crop as the wallpaper; does nothing while the image is still loading. */
    public void applyWallpaper() {
        final Bitmap crop = bitmap;
        if (crop == null || applied) {
            return;
        }
        loadingView.setVisibility(View.VISIBLE);
        final WallpaperManager manager = WallpaperManager.getInstance(getApplicationContext());
        EXECUTOR.execute(() -> {
            boolean ok;
            try {
                manager.setBitmap(crop);
                ok = true;
            } catch (IOException | RuntimeException e) {
                ok = false;
            }
            final boolean done = ok;
            runOnUiThread(() -> {
                loadingView.setVisibility(View.INVISIBLE);
                if (done) {
                    applied = true;
                    Toast.makeText(getApplicationContext(), R.string.set_wallpaper_success, Toast.LENGTH_LONG).show();
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), R.string.error_set_wallpaper_fail, Toast.LENGTH_SHORT).show();
                }
            });
        });
    }

    /** Decodes the image at a sample size that keeps it at least as large as the screen. */
    Bitmap decode(Uri source, int width, int height) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(source)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                return null;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (bounds.outWidth / (options.inSampleSize * 2) >= width
                    && bounds.outHeight / (options.inSampleSize * 2) >= height) {
                options.inSampleSize *= 2;
            }
            try (InputStream in = getContentResolver().openInputStream(source)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /** The centre part of the image that has the screen's width-to-height ratio. */
    public static Bitmap cropToShape(Bitmap source, int width, int height) {
        int bw = source.getWidth();
        int bh = source.getHeight();
        if (width <= 0 || height <= 0) {
            return source;
        }
        if ((long) bw * height > (long) bh * width) {
            int w = (int) ((long) bh * width / height);
            return w == bw ? source : Bitmap.createBitmap(source, (bw - w) / 2, 0, w, bh);
        }
        int h = (int) ((long) bw * height / width);
        return h == bh ? source : Bitmap.createBitmap(source, 0, (bh - h) / 2, bw, h);
    }

    /** Opens the crop-and-set screen for a store wallpaper: its downloaded file, else its image URL. */
    public static void start(Activity activity, theme.data.WallpaperItem3 item) {
        Uri data = item.localPath != null && new java.io.File(item.localPath).exists()
                ? Uri.fromFile(new java.io.File(item.localPath)) : Uri.parse(item.imageUrl == null ? "" : item.imageUrl);
        app.iconpack.AppInitializer.init();
        String file = new java.io.File(app.iconpack.AppInitializer.wallpaperDir, item.name + ".jpg").getPath();
        activity.startActivityForResult(new android.content.Intent(activity, WallpaperSetActivity.class).setData(data)
                .putExtra(EXTRA_FILE, file), 1);
    }

    /**
     * Sets a store wallpaper as the home-screen wallpaper off the main thread: the given picture,
     * or, when that is null, the wallpaper's downloaded file at path. A failure is printed.
     */
    public static void applyWallpaper(final Bitmap bitmap, final String path) {
        final Context context = com.model.s.launcher.LauncherApplication.getContext();
        EXECUTOR.execute(() -> {
            try {
                Bitmap picture = bitmap != null ? bitmap : path == null ? null : BitmapFactory.decodeFile(path);
                if (picture != null) {
                    WallpaperManager.getInstance(context).setBitmap(picture);
                }
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Called by WallpaperApplyTask2 after the cropper has set or saved a crop of a picked picture.
     * No file tells what follows that step, so this is the plainest form: it does nothing.
     */
    public static void applyFromUri(Activity activity, Uri uri) {
    }

    /**
     * Called by WallpaperApplyTask2 after the cropper has set or saved a crop of a store wallpaper
     * (path its file). No file tells what follows that step, so this is the plainest form: it does nothing.
     */
    public static void applyFromBitmap(Bitmap bitmap, String path) {
    }
}
