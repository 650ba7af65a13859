package com.android.wallpaper.picker;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The one-line entry that stands for the recommended wallpapers when they open in a bottom sheet
 * (bool wallpaper_recommend_section_bottom_show); a click on it shows the sheet.
 */
public class WallpaperRecommendSimpleSectionView extends SectionView {
    public WallpaperRecommendSimpleSectionView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
