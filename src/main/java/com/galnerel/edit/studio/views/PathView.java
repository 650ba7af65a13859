package com.galnerel.edit.studio.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * One icon shape of the studio's shape list: the shape's outline (path, in a 100 x 100 box) filled
 * and scaled to the view. The drawing is kept in cache until the path or the size changes (a
 * recycled cell clears it).
 */
public class PathView extends View {
    public Path path;
    public Bitmap cache;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PathView(Context context) {
        this(context, null);
    }

    public PathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xff9e9e9e);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        cache = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (path == null || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        if (cache == null) {
            cache = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            int pad = Math.min(getWidth(), getHeight()) / 8;
            float size = Math.min(getWidth(), getHeight()) - 2f * pad;
            Matrix matrix = new Matrix();
            matrix.setScale(size / 100f, size / 100f);
            matrix.postTranslate((getWidth() - size) / 2f, (getHeight() - size) / 2f);
            Path scaled = new Path();
            path.transform(matrix, scaled);
            new Canvas(cache).drawPath(scaled, paint);
        }
        canvas.drawBitmap(cache, 0, 0, null);
    }
}
