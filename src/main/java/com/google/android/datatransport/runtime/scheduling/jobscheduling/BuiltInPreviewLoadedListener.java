package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.widget.ImageView;

import androidx.core.widget.ContentLoadingProgressBar;

import com.android.wallpaper.model.NetworkWallpaperInfo;
import com.model.s10.launcher.R;

import app.asset.WallpaperAsset;
import wallpaper.picker.InternalWallpaperSection;

/**
 * Told when a built-in wallpaper is shown in the home preview (the name is the one the section
 * constructs): the preview's spinner is hidden and the wallpaper becomes the section's choice.
 */
public final class BuiltInPreviewLoadedListener implements WallpaperAsset.DrawableLoadedListener {
    public final InternalWallpaperSection section;
    public final NetworkWallpaperInfo info;
    public final ImageView imageView;

    public BuiltInPreviewLoadedListener(InternalWallpaperSection section, NetworkWallpaperInfo info, ImageView imageView) {
        this.section = section;
        this.info = info;
        this.imageView = imageView;
    }

    @Override
    public void onDrawableLoaded() {
        section.selectedWallpaper = info;
        if (section.previewSection.previewCard != null) {
            ContentLoadingProgressBar spinner = section.previewSection.previewCard.findViewById(R.id.wallpaper_preview_spinner);
            if (spinner != null) {
                spinner.hide();
            }
        }
    }
}
