package com.android.wallpaperpicker;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.model.s10.launcher.R;

import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows the picture named by the intent's data and sets it as the wallpaper when the user taps
 * the apply button. The picture loads off the main thread; while it loads, the progress view (c)
 * shows and apply stays disabled. h is the load request now running; an answer to an older one is
 * dropped. A picture that can't be read is reported and the screen closes.
 */
public class WallpaperCropActivity extends AppCompatActivity {
    private static final ExecutorService LOADER = Executors.newSingleThreadExecutor();

    public View c;
    public Object h;
    public Button applyButton;
    public ImageView cropView;
    public Bitmap loadedBitmap;
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        cropView = new ImageView(this);
        cropView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        root.addView(cropView, new FrameLayout.LayoutParams(-1, -1));
        c = new ProgressBar(this);
        root.addView(c, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        applyButton = new Button(this);
        applyButton.setText(R.string.done);
        applyButton.setEnabled(false);
        applyButton.setOnClickListener(v -> applyWallpaper());
        root.addView(applyButton, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
        Uri uri = getIntent() == null ? null : getIntent().getData();
        if (uri != null) {
            loadPicture(uri);
        } else {
            c.setVisibility(View.GONE);
        }
    }

    /** Starts loading the picture; the answer is taken only while this is still the latest request. */
    public void loadPicture(final Uri uri) {
        final Object request = new Object();
        h = request;
        c.setVisibility(View.VISIBLE);
        applyButton.setEnabled(false);
        LOADER.execute(() -> {
            Bitmap bitmap = null;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                bitmap = in == null ? null : BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
            }
            final Bitmap result = bitmap;
            handler.post(() -> onPictureLoaded(request, result));
        });
    }

    public void onPictureLoaded(Object request, Bitmap bitmap) {
        if (request != h || isFinishing()) {
            return;
        }
        c.setVisibility(View.GONE);
        if (bitmap == null) {
            Toast.makeText(this, R.string.wallpaper_load_fail, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        loadedBitmap = bitmap;
        cropView.setImageBitmap(bitmap);
        applyButton.setEnabled(true);
    }

    /** Sets the loaded picture as the wallpaper and closes the screen. */
    public void applyWallpaper() {
        if (loadedBitmap == null) {
            return;
        }
        try {
            WallpaperManager.getInstance(this).setBitmap(loadedBitmap);
            Toast.makeText(this, R.string.set_wallpaper_success, Toast.LENGTH_SHORT).show();
            setResult(RESULT_OK);
        } catch (Exception e) {
            Toast.makeText(this, R.string.error_set_wallpaper_fail, Toast.LENGTH_SHORT).show();
        }
        finish();
    }
}
