/*
 * Section view whose height is derived from its width: one row of wallpaper cards at the screen's
 * aspect ratio, plus fixed paddings and margins.
 */
package com.android.wallpaper.picker;

import app.search.DisplayInfo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.model.s10.launcher.R;

public class WallpaperRecommendSectionView extends SectionView {
    public WallpaperRecommendSectionView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        findViewById(R.id.internal_wallpaper_rv);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming height spec is ignored. Example: a width of 1080 with horizontal padding 48
        // and entry padding 16 gives 1080 − 48 − 48 = 984. Integer division by 4 gives 246, and
        // times a ratio of 2.0 that is 492.
        float ratio = DisplayInfo.getInstance().getAspectRatio(getContext());
        // Four cards per row; the card height follows the screen ratio
        float cardHeight = (int) ((int) (View.MeasureSpec.getSize(widthMeasureSpec)
                - getResources().getDimension(R.dimen.wallpaper_section_horizontal_padding)
                - getResources().getDimension(R.dimen.wallpaper_picker_entry_drawable_padding) * 3.0f) / 4 * ratio);
        float withBottomPadding = getResources().getDimension(R.dimen.section_bottom_padding) + cardHeight;
        float withTopPadding = getResources().getDimension(R.dimen.section_top_padding) + withBottomPadding + 12.0f;
        // Bottom padding, top padding, 12 and the vertical entry margin are added to the card
        // height, and the total is passed on as an EXACTLY height.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec((int) (getResources().getDimension(R.dimen.wallpaper_picker_entry_margin_vertical) + withTopPadding), View.MeasureSpec.EXACTLY));
    }
}
