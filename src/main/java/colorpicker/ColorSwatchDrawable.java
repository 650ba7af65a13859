/*
 * A drawable whose paint takes the colour at construction; draw fills the whole bounds with that
 * paint, and alpha and colour-filter changes go to the paint and ask for a redraw.
 */
package colorpicker;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/** Fills its bounds with one colour: the colour picker's preview of the chosen colour. */
public class ColorSwatchDrawable extends Drawable {
    public int color;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorSwatchDrawable(int color) {
        this.color = color;
        paint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent for any colour or alpha, so callers never treat the swatch as
        // opaque.
        return PixelFormat.TRANSLUCENT;
    }
}
