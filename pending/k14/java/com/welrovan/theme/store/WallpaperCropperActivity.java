package com.welrovan.theme.store;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bumptech.glide.Glide;
import com.gallery.imageselector.CropBitmapItem;
import com.midelor.ToolbarActivity;
import com.model.s10.launcher.R;

import app.dispatch.ClickDispatcher;
import app.dispatch.WallpaperOptionListener;
import store.ui.ActionClickListener;
import store.ui.ThemeTargetCallback;

/**
 * Crops a picture (the intent's data uri) to the screen's proportions and sets it as wallpaper.
 * The picture arrives through ThemeTargetCallback (kind 1), which checks the tall (static) or wide
 * (scrolling) option by its shape; the option group sets the crop size (WallpaperOptionListener);
 * the crop button moves the frame (ClickDispatcher kind 25); the apply button
 * (store.ui.ActionClickListener kind 4) runs WallpaperApplyTask2. Started for a result, the crop is
 * written to the cache and the activity returns RESULT_OK instead of setting the wallpaper.
 */
public class WallpaperCropperActivity extends ToolbarActivity {
    public static final String EXTRA_APPLY_DIRECTLY = "apply_directly";

    public boolean applyDirectly;
    public boolean returnResult;
    public WallpaperManager wallpaperManager;
    public Uri uri;
    /** The picked picture, when it came from the image selector. */
    public CropBitmapItem item;
    public WallpaperCropView cropView;
    /** The same view: it cuts the picture inside its frame. */
    public WallpaperCropView cropper;
    /** The frame's next position for the crop button: start, middle, end in turn. */
    public int cropIndex;
    public RadioGroup typeGroup;
    public RadioButton tallOption;
    public RadioButton wideOption;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_cropper_activity);
        wallpaperManager = WallpaperManager.getInstance(this);
        uri = getIntent().getData();
        item = getIntent().getParcelableExtra("crop_item");
        applyDirectly = getIntent().getBooleanExtra(EXTRA_APPLY_DIRECTLY, false);
        returnResult = getCallingActivity() != null;
        cropView = findViewById(R.id.crop_view);
        cropper = cropView;
        typeGroup = findViewById(R.id.type_group);
        tallOption = findViewById(R.id.static_type);
        wideOption = findViewById(R.id.scroll_type);
        typeGroup.setOnCheckedChangeListener(new WallpaperOptionListener(this, 1));
        findViewById(R.id.crop_button).setOnClickListener(new ClickDispatcher(this, 25));
        findViewById(R.id.action).setOnClickListener(new ActionClickListener(this, 4));
        Object source = uri != null ? uri : (item != null ? item.path : null);
        if (source != null) {
            Glide.with(this).asDrawable().load(source).into(new ThemeTargetCallback(this, 1));
        }
    }

    /** The crop, scaled to the chosen wallpaper size when one is set. */
    public Bitmap cropBitmap(Bitmap bitmap) {
        if (bitmap == null || cropView.cropWidth <= 0 || cropView.cropHeight <= 0) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, cropView.cropWidth, cropView.cropHeight, true);
    }
}
