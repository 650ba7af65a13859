package com.gallery.imageselector.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * The dimmed layer over a photo being cropped into a frame: overlayBitmap (viewWidth x viewHeight,
 * the screen's size) is dark except where the frame (maskBitmap) lets the photo show.
 */
public class MaskView extends View {
    public Bitmap maskBitmap;
    public Bitmap overlayBitmap;
    public int viewWidth;
    public int viewHeight;

    public MaskView(Context context) {
        this(context, null);
    }

    public MaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewWidth = getResources().getDisplayMetrics().widthPixels;
        viewHeight = getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (overlayBitmap != null && !overlayBitmap.isRecycled()) {
            canvas.drawBitmap(overlayBitmap, 0, 0, null);
        }
    }
}
