package com.liveeffectlib.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import colorpicker.ColorPickerPanel;

/**
 * The row of preset colour swatches under a colour setting; the selected colour's swatch has a ring.
 * Each swatch carries its colour as its tag. panel is the colour panel the palette belongs to; its
 * "more" button opens that panel's advanced picker.
 */
public class ColorPickerPalette extends LinearLayout {
    public ColorPickerPanel panel;
    public ColorPickerPalette(Context context) {
        this(context, null);
    }

    public ColorPickerPalette(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Shows one swatch per colour, marking selected. */
    public void updateColors(int selected, int[] colors) {
        removeAllViews();
        if (colors == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        int size = Math.round(36 * density);
        int margin = Math.round(4 * density);
        for (int color : colors) {
            GradientDrawable swatch = new GradientDrawable();
            swatch.setShape(GradientDrawable.OVAL);
            swatch.setColor(color);
            if (color == selected) {
                swatch.setStroke(Math.round(3 * density), 0xFF000000 | (~color & 0xFFFFFF));
            }
            View view = new View(getContext());
            view.setBackground(swatch);
            view.setTag(color);
            view.setSelected(color == selected);
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(margin, margin, margin, margin);
            addView(view, lp);
        }
    }
}
