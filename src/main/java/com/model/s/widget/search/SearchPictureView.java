package com.model.s.widget.search;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The search bar of the picture styles: style 6 is a filled pill in the bar color, style 7 a pill
 * outlined in it over a translucent fill.
 */
public class SearchPictureView extends ImageView {
    public int style;
    public int color;

    public SearchPictureView(Context context) {
        this(context, null);
    }

    public SearchPictureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void applyStyle(int style, int color) {
        this.style = style;
        this.color = color;
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable bar = new GradientDrawable();
        bar.setCornerRadius(100 * density);
        if (style == 7) {
            bar.setColor((color & 0x00ffffff) | 0x33000000);
            bar.setStroke((int) (2 * density), color);
        } else {
            bar.setColor(color);
        }
        setBackground(bar);
    }
}
