package com.android.colorpicker.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;

import app.color.ColorPreference;

/**
 * The colour dialog's swatches: rows of round colour swatches, the selected one outlined. Tapping
 * a swatch tells the listener. h is the colour setting whose dialog shows the palette.
 */
public class ColorPickerPalette extends TableLayout {
    /** Told which swatch colour was tapped. */
    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    public ColorPreference h;
    public int columns = 4;
    public OnColorSelectedListener listener;

    public ColorPickerPalette(Context context) {
        this(context, null);
    }

    public ColorPickerPalette(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the colours as swatches, columns per row, with the selected colour marked. */
    public void a(int selectedColor, int[] colors) {
        removeAllViews();
        if (colors == null) return;
        float density = getResources().getDisplayMetrics().density;
        int size = Math.round(48 * density);
        int margin = Math.round(4 * density);
        TableRow row = null;
        for (int i = 0; i < colors.length; i++) {
            if (i % Math.max(1, columns) == 0) {
                row = new TableRow(getContext());
                addView(row);
            }
            final int color = colors[i];
            GradientDrawable swatch = new GradientDrawable();
            swatch.setShape(GradientDrawable.OVAL);
            swatch.setColor(color);
            if (color == selectedColor) {
                swatch.setStroke(Math.round(3 * density), 0xFFFFFFFF);
            }
            View view = new View(getContext());
            view.setBackground(swatch);
            view.setSelected(color == selectedColor);
            view.setOnClickListener(v -> {
                if (listener != null) listener.onColorSelected(color);
            });
            TableRow.LayoutParams params = new TableRow.LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            row.addView(view, params);
        }
    }
}
