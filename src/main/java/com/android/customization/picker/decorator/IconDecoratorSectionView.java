package com.android.customization.picker.decorator;

import android.content.Context;
import android.util.AttributeSet;

import com.android.wallpaper.picker.SectionView;

/** The picker's section for icon decorations: a title, a pager of options and its page indicator. */
public class IconDecoratorSectionView extends SectionView {
    public IconDecoratorSectionView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
