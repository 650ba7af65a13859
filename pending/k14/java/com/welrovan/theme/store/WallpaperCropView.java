package com.welrovan.theme.store;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The wallpaper cropper's picture: the whole picture scaled to fit, with a frame of the crop's
 * proportions (setCropSize: the screen, or twice its width for a scrolling wallpaper) laid over it.
 * crop(index) puts the frame at the start (0), the middle (1) or the end (2) of the picture;
 * getCroppedBitmap() is the part of the picture inside the frame.
 */
public class WallpaperCropView extends View {
    public Bitmap bitmap;
    public int cropWidth;
    public int cropHeight;
    /** Where the frame sits along the picture's free axis: 0 start, 1 middle, 2 end. */
    public int position = 1;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();

    public WallpaperCropView(Context context) {
        this(context, null);
    }

    public WallpaperCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(4f);
        shadePaint.setColor(0x88000000);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setCropSize(int width, int height) {
        cropWidth = width;
        cropHeight = height;
        invalidate();
    }

    public void crop(int index) {
        position = Math.max(0, Math.min(2, index));
        invalidate();
    }

    /** The frame in the picture's own pixels: the largest rectangle of the crop's proportions. */
    public Rect getCropRect() {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (cropWidth <= 0 || cropHeight <= 0) {
            return new Rect(0, 0, w, h);
        }
        float aspect = (float) cropWidth / cropHeight;
        int frameW = w;
        int frameH = Math.round(w / aspect);
        if (frameH > h) {
            frameH = h;
            frameW = Math.min(w, Math.round(h * aspect));
        }
        int left = (w - frameW) * position / 2;
        int top = (h - frameH) * position / 2;
        return new Rect(left, top, left + frameW, top + frameH);
    }

    /** The picture inside the frame, or null while no picture is shown. */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null) {
            return null;
        }
        Rect rect = getCropRect();
        return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float dx = (getWidth() - bitmap.getWidth() * scale) / 2f;
        float dy = (getHeight() - bitmap.getHeight() * scale) / 2f;
        RectF shown = new RectF(dx, dy, dx + bitmap.getWidth() * scale, dy + bitmap.getHeight() * scale);
        canvas.drawBitmap(bitmap, null, shown, null);
        Rect rect = getCropRect();
        RectF frame = new RectF(dx + rect.left * scale, dy + rect.top * scale, dx + rect.right * scale, dy + rect.bottom * scale);
        canvas.drawRect(shown.left, shown.top, shown.right, frame.top, shadePaint);
        canvas.drawRect(shown.left, frame.bottom, shown.right, shown.bottom, shadePaint);
        canvas.drawRect(shown.left, frame.top, frame.left, frame.bottom, shadePaint);
        canvas.drawRect(frame.right, frame.top, shown.right, frame.bottom, shadePaint);
        canvas.drawRect(frame, framePaint);
    }
}
