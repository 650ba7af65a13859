package com.android.customization.picker.iconback;

import android.content.Context;
import android.util.AttributeSet;

import com.android.wallpaper.picker.SectionView;

/** The picker's section for icon backgrounds: a title, a pager of options and its page indicator. */
public class IconBackSectionView extends SectionView {
    public IconBackSectionView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
