/*
 * Object with two forms chosen by constructor. Kind 1 holds a canvas, an int pair and two paints,
 * the first blurred, for drawing shadows. Kind 0 holds text fields that toString prints as a
 * weather summary.
 */
package app.forecast;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.Serializable;

public final class ShadowPaintHolder {
    public Serializable values;
    public Object canvas;
    public Object blurPaint;
    public Object secondaryPaint;
    public int blurRadius;
    public final int kind;

    public ShadowPaintHolder(int radius) {
        this.kind = 1;
        new Rect();
        this.values = new int[2];
        this.blurRadius = radius;
        this.canvas = new Canvas();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        this.blurPaint = paint;
        // The blur radius is radius/96, so a radius of 48 gives 0.5; NORMAL blurs both inside and
        // outside the edges.
        paint.setMaskFilter(new BlurMaskFilter(radius * (1f / 96f), BlurMaskFilter.Blur.NORMAL));
        this.secondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    public ShadowPaintHolder() {
        this.kind = 0;
        this.values = "48";
    }

    public String toString() {
        switch (this.kind) {
            case 0:
                // Kind 0 casts each Object field to String, so these fields must hold strings or
                // null; a null prints as "null".
                return "|date:null|" + "temp:" + ((String)this.canvas) + "|code:" + ((String)this.values) + "|main:" + ((String)this.blurPaint) + "|des:" + ((String)this.secondaryPaint);
            default:
                return super.toString();
        }
    }
}
