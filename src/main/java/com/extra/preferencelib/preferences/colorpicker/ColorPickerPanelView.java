/*
 * Draws the current colour as a filled rectangle with a grey outline over it; setColor invalidates
 * the view so the new colour is painted on the next draw. The default colour is opaque black.
 */
package com.extra.preferencelib.preferences.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A swatch of one colour with a thin border (the picker's old and new colour). */
public class ColorPickerPanelView extends View {
    private int color = 0xff000000;
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerPanelView(Context context) {
        this(context, null);
    }

    public ColorPickerPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        border.setStyle(Paint.Style.STROKE);
        border.setColor(0xff6e6e6e);
        // The stroke width equals the display density, so the border is about one dp wide: 1px at
        // density 1, 3px at density 3.
        border.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public int getColor() {
        return color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        fill.setColor(color);
        // The fill is drawn before the border so the outline stays visible on top of the colour.
        canvas.drawRect(0, 0, getWidth(), getHeight(), fill);
        canvas.drawRect(0, 0, getWidth(), getHeight(), border);
    }
}
