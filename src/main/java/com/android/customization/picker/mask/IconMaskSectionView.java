package com.android.customization.picker.mask;

import android.content.Context;
import android.util.AttributeSet;

import com.android.wallpaper.picker.SectionView;

/** The picker's section for icon masks: a title, a pager of options and its page indicator. */
public class IconMaskSectionView extends SectionView {
    public IconMaskSectionView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
