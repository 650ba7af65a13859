package com.android.wallpaper.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Base of the picker's section views: a vertical block that one WallpaperSection inflates and
 * shows in the picker's list.
 */
public class SectionView extends LinearLayout {
    public SectionView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(VERTICAL);
    }
}
