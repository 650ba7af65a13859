package com.welrovan.theme.store;

import android.app.WallpaperManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.midelor.ToolbarActivity;
import com.model.s10.launcher.R;
import com.welrovan.theme.store.view.WallpaperCropView;

import app.dispatch.ClickDispatcher;
import app.dispatch.WallpaperOptionListener;
import app.task.AppUtils2;
import store.ui.ActionClickListener;
import store.ui.ThemeTargetCallback;
import theme.data.WallpaperItem3;

/**
 * Crops a picture and sets it as the wallpaper. The picture is the intent's data uri, else the
 * downloaded file (or the full image) of the store wallpaper in the "wallpaper_data" extra. Its
 * shape picks the type (store.ui.ThemeTargetCallback kind 1): a tall picture a fixed wallpaper of
 * the screen's size, a wide one a scrolling wallpaper twice the screen's width
 * (app.dispatch.WallpaperOptionListener sets the crop size). The rotate button turns the picture
 * (app.dispatch.ClickDispatcher kind 25); the set button (store.ui.ActionClickListener kind 4)
 * applies the crop (store.ui.WallpaperApplyTask2), or, with "return_result", hands it back as a
 * file in the cache folder.
 */
public class WallpaperCropperActivity extends ToolbarActivity {
    public static final String EXTRA_WALLPAPER = "wallpaper_data";
    public static final String EXTRA_APPLY_DIRECTLY = "apply_directly";
    public static final String EXTRA_RETURN_RESULT = "return_result";

    public WallpaperCropView cropView;
    /** The view whose crop is cut and turned (the crop view itself). */
    public WallpaperCropView cropper;
    /** How far one tap of the rotate button turns the picture, in quarter turns. */
    public int cropIndex = 1;
    public RadioGroup typeGroup;
    public RadioButton tallOption;
    public RadioButton wideOption;
    public WallpaperManager wallpaperManager;
    public Uri uri;
    public WallpaperItem3 item;
    public boolean applyDirectly;
    public boolean returnResult;

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wallpaperManager = WallpaperManager.getInstance(this);
        uri = getIntent().getData();
        item = (WallpaperItem3) getIntent().getSerializableExtra(EXTRA_WALLPAPER);
        applyDirectly = getIntent().getBooleanExtra(EXTRA_APPLY_DIRECTLY, false);
        returnResult = getIntent().getBooleanExtra(EXTRA_RETURN_RESULT, false);
        AppUtils2.initScreenSize(this);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        cropView = new WallpaperCropView(this);
        cropper = cropView;
        cropView.setCropSize(AppUtils2.screenWidth, AppUtils2.screenHeight);
        root.addView(cropView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        ProgressBar progressBar = new ProgressBar(this);
        progressBar.setId(R.id.progressBar1);
        progressBar.setVisibility(View.INVISIBLE);
        root.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        typeGroup = new RadioGroup(this);
        typeGroup.setOrientation(RadioGroup.HORIZONTAL);
        tallOption = new RadioButton(this);
        tallOption.setId(R.id.static_type);
        tallOption.setText(R.string.wallpaper_crop_static);
        wideOption = new RadioButton(this);
        wideOption.setId(R.id.scroll_type);
        wideOption.setText(R.string.wallpaper_crop_scroll);
        typeGroup.addView(tallOption);
        typeGroup.addView(wideOption);
        typeGroup.setOnCheckedChangeListener(new WallpaperOptionListener(this, 1));
        root.addView(typeGroup);

        LinearLayout buttons = new LinearLayout(this);
        Button rotate = new Button(this);
        rotate.setText(R.string.wallpaper_crop_rotate);
        rotate.setOnClickListener(new ClickDispatcher(this, 25));
        buttons.addView(rotate);
        Button apply = new Button(this);
        apply.setText(R.string.wallpaper_crop_apply);
        apply.setOnClickListener(new ActionClickListener(this, 4));
        buttons.addView(apply);
        root.addView(buttons);
        setContentView(root);

        Object source = uri;
        if (source == null && item != null) {
            source = item.localPath != null ? item.localPath : item.imageUrl;
        }
        if (source == null) {
            finish();
            return;
        }
        Glide.with(this).load(source).into((Target) new ThemeTargetCallback(this, 1));
    }

    /** The cut picture that the apply task sets: the crop as it was read from the view. */
    public android.graphics.Bitmap cropBitmap(android.graphics.Bitmap bitmap) {
        return bitmap != null ? bitmap : cropper.getCroppedBitmap();
    }
}
