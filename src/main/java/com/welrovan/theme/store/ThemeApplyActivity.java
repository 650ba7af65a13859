package com.welrovan.theme.store;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.model.s10.launcher.R;
import com.welrovan.theme.ThemeHelper;

import theme.data.ThemeDataBean;

/**
 * Shows one installed theme ("theme_data", at "position" of its list) with its preview, name and likes,
 * and applies it: Apply sends PACKAGE.ACTION_APPLY_THEME for a theme not applied yet, marks it applied
 * and closes the screen; the heart likes it. The like state is kept by theme name for store themes (with a zip URL) and by
 * package for the others.
 */
public class ThemeApplyActivity extends Activity {
    public ThemeDataBean theme;
    /** The same theme, as the like button reads it. */
    public ThemeDataBean bean;
    public int position;
    public int likeCount;
    public boolean liked;
    /** Set while the theme's wallpaper was just set and the apply waits for its second run. */
    public boolean retryingWallpaper;
    /** Set once the short delay after opening has passed. */
    public boolean delayPassed;
    public ImageView previewImage;
    public TextView nameView;
    public TextView likeCountView;
    public ImageView loveIcon;
    public Button applyButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        theme = (ThemeDataBean) getIntent().getSerializableExtra("theme_data");
        bean = theme;
        position = getIntent().getIntExtra("position", 0);
        if (theme == null) {
            finish();
            return;
        }
        if (theme.imgZipUrl != null) {
            likeCount = ThemeHelper.getLikeCount(this, theme.themeLikeNum, theme.themeName);
            liked = ThemeHelper.isLiked(this, theme.themeName);
        } else {
            likeCount = ThemeHelper.getLikeCount(this, theme.thirdPartyThemeLikeNum, theme.themePackageName);
            liked = ThemeHelper.isLiked(this, theme.themePackageName);
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        previewImage = new ImageView(this);
        previewImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        String source = !TextUtils.isEmpty(theme.imgFilePath) ? theme.imgFilePath : theme.imgUrl;
        if (!TextUtils.isEmpty(source)) {
            Glide.with(this).load(source).into(previewImage);
        }
        root.addView(previewImage, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        nameView = new TextView(this);
        nameView.setText(theme.themeName);
        root.addView(nameView);
        LinearLayout likeRow = new LinearLayout(this);
        loveIcon = new ImageView(this);
        loveIcon.setImageResource(liked ? R.drawable.ic_love_selected : R.drawable.ic_love);
        likeRow.addView(loveIcon);
        // A tap likes the theme, or takes the like back (store.ui.ActionClickListener kind 2).
        loveIcon.setOnClickListener(new store.ui.ActionClickListener(this, 2));
        likeCountView = new TextView(this);
        likeCountView.setText(String.valueOf(likeCount));
        likeRow.addView(likeCountView);
        root.addView(likeRow);
        applyButton = new Button(this);
        applyButton.setText(android.R.string.ok);
        applyButton.setOnClickListener(v -> applyTheme());
        root.addView(applyButton);
        setContentView(root);
    }

    /** ThemeApplyTask (this screen's mode) sets an installed theme's own wallpaper first, then sends the apply broadcast and calls finishApplying. */
    private void applyTheme() {
        new app.callbacks2.ThemeApplyTask(this, position, 3).run();
    }

    /** The theme was handed to the launcher: the screen closes. */
    public void finishApplying() {
        retryingWallpaper = false;
        finish();
    }
}
