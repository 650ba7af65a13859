package com.model.s.launcher.setting;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Background of a search bar in the chosen colour. Style 2 is a rectangle with slightly rounded
 * corners, style 5 draws nothing (the no-background bar), every other style a pill (ends fully
 * rounded). The logo index does not change the background.
 */
public class SearchDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int style;
    private final float density;

    public SearchDrawable(Context context, int style, int color, int logo) {
        this.style = style;
        this.density = context.getResources().getDisplayMetrics().density;
        paint.setColor(color);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (style == 5) {
            return;
        }
        rect.set(getBounds());
        float radius = style == 2 ? 4 * density : rect.height() / 2f;
        canvas.drawRoundRect(rect, radius, radius, paint);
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
        return PixelFormat.TRANSLUCENT;
    }
}
