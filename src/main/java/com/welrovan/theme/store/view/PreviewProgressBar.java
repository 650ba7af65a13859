package com.welrovan.theme.store.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

/**
 * The loading bar of a wallpaper preview (layout_wp_preview_item): a horizontal bar of 0-100 that
 * belongs to one picture view, its linkedView (WallpaperPreviewItemView links its preview image).
 */
public class PreviewProgressBar extends ProgressBar {
    public View linkedView;

    public PreviewProgressBar(Context context) {
        this(context, null);
    }

    public PreviewProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
