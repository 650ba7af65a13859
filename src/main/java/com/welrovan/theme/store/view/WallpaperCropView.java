/*
 * Lets the user place a picture under a fixed crop frame and cut out the framed part. The crop
 * size sets the frame's shape: frame() fits that shape into the view, source() finds the matching
 * region of the bitmap, and onDraw maps the region onto the frame. Drags change offsetX and
 * offsetY, and clampOffset keeps them in range so the region stays inside the bitmap.
 * getCroppedBitmap renders the same region at the crop size.
 */
package com.welrovan.theme.store.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * The cropper's picture: the bitmap scaled to cover a frame of the crop size's shape, centred in the
 * view; dragging moves the picture under the frame. getCroppedBitmap cuts out what the frame shows,
 * at the crop size; crop(n) turns the picture by n quarter turns.
 */
public class WallpaperCropView extends View {
    /**
     * The frame's outline, a white stroke 2 dp wide; the constructor sets the width from the
     * display density.
     */
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Translucent black drawn over the view outside the frame.
     */
    private final Paint shadePaint = new Paint();
    private Bitmap bitmap;
    private int cropWidth = 1;
    private int cropHeight = 1;
    /** The picture's offset from the frame's centre, in bitmap pixels. */
    private float offsetX;
    /**
     * Uses the same unit as offsetX; a positive value moves the picture down, since source()
     * subtracts it from the region's top.
     */
    private float offsetY;
    /**
     * The last touch position in view pixels, so each move adds only the distance since the
     * previous event.
     */
    private float lastX;
    private float lastY;

    public WallpaperCropView(Context context) {
        super(context);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(0xFFFFFFFF);
        framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        shadePaint.setColor(0x88000000);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Zero offsets centre the new picture, and zero always lies inside clampOffset's range, so
        // no clamp is needed here.
        offsetX = 0f;
        offsetY = 0f;
        invalidate();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** The size the cut picture has; the frame takes its shape. */
    public void setCropSize(int width, int height) {
        // Sizes below 1 become 1, which keeps the divisions in frame() and source() away from
        // zero.
        cropWidth = Math.max(1, width);
        cropHeight = Math.max(1, height);
        // A new shape changes how far the picture can move, so the old offset is brought back into
        // range.
        clampOffset();
        invalidate();
    }

    public int getCropWidth() {
        return cropWidth;
    }

    public int getCropHeight() {
        return cropHeight;
    }

    /** Turns the picture by quarterTurns quarter turns clockwise. */
    public void crop(int quarterTurns) {
        // Multiples of four change nothing and are skipped.
        if (bitmap == null || quarterTurns % 4 == 0) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(90f * quarterTurns);
        // A quarter turn swaps the bitmap's width and height. Passing the result through setBitmap
        // re-centres it.
        setBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    /** The frame inside the view. */
    private RectF frame() {
        // This is the largest crop-shaped rectangle that fits the view. Example: a 1080×1920 view
        // and a 1080×2400 crop give scale min(1.0, 0.8) = 0.8, so the frame is 864×1920 with 108
        // px free on each side.
        float scale = Math.min(getWidth() / (float) cropWidth, getHeight() / (float) cropHeight);
        float w = cropWidth * scale;
        float h = cropHeight * scale;
        return new RectF((getWidth() - w) / 2f, (getHeight() - h) / 2f, (getWidth() + w) / 2f, (getHeight() + h) / 2f);
    }

    /** The part of the bitmap that the frame covers, in bitmap pixels. */
    private RectF source() {
        // At this scale the bitmap just covers the crop size, so dividing the crop size by it
        // gives the largest crop-shaped region of the bitmap. Example: a 2000×2000 bitmap and a
        // 1080×2400 crop give scale max(0.54, 1.2) = 1.2 and a 900×2000 region, whose left edge
        // sits at 550 before the offset.
        float scale = Math.max(cropWidth / (float) bitmap.getWidth(), cropHeight / (float) bitmap.getHeight());
        float w = cropWidth / scale;
        float h = cropHeight / scale;
        // Every caller checks bitmap for null first. Subtracting the offset shifts the region
        // against the picture's movement.
        float left = (bitmap.getWidth() - w) / 2f - offsetX;
        float top = (bitmap.getHeight() - h) / 2f - offsetY;
        return new RectF(left, top, left + w, top + h);
    }

    private void clampOffset() {
        if (bitmap == null) {
            return;
        }
        float scale = Math.max(cropWidth / (float) bitmap.getWidth(), cropHeight / (float) bitmap.getHeight());
        // The range is half the slack between bitmap and region on each axis. In the example
        // above, maxX = (2000 − 900) / 2 = 550 and maxY = 0, so the picture moves only sideways.
        float maxX = (bitmap.getWidth() - cropWidth / scale) / 2f;
        float maxY = (bitmap.getHeight() - cropHeight / scale) / 2f;
        offsetX = Math.max(-maxX, Math.min(maxX, offsetX));
        offsetY = Math.max(-maxY, Math.min(maxY, offsetY));
    }

    /** What the frame shows, at the crop size, or null without a picture. */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null) {
            return null;
        }
        RectF src = source();
        Bitmap out = Bitmap.createBitmap(cropWidth, cropHeight, Bitmap.Config.ARGB_8888);
        Matrix matrix = new Matrix();
        // The region already has the crop shape, so FILL scales both axes equally and the output
        // is not stretched.
        matrix.setRectToRect(src, new RectF(0, 0, cropWidth, cropHeight), Matrix.ScaleToFit.FILL);
        new Canvas(out).drawBitmap(bitmap, matrix, null);
        return out;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                // Claiming ACTION_DOWN makes the view receive the MOVE events that follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                // This converts the finger's movement from view pixels to bitmap pixels. With the
                // 900-wide region in an 864-wide frame, a 10 px drag moves the offset by about
                // 10.4.
                float viewToBitmap = source().width() / frame().width();
                offsetX += (event.getX() - lastX) * viewToBitmap;
                offsetY += (event.getY() - lastY) * viewToBitmap;
                lastX = event.getX();
                lastY = event.getY();
                clampOffset();
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before layout the view has no size, so drawing waits until it does.
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        RectF frame = frame();
        RectF src = source();
        // Scale gives view pixels per bitmap pixel. The matrix moves the region's corner to the
        // origin, scales it, then places it at the frame's corner.
        float scale = frame.width() / src.width();
        Matrix matrix = new Matrix();
        matrix.setTranslate(-src.left, -src.top);
        matrix.postScale(scale, scale);
        matrix.postTranslate(frame.left, frame.top);
        canvas.drawBitmap(bitmap, matrix, null);
        // The four rectangles cover the areas above, below, left and right of the frame without
        // overlapping, so the shade is even.
        canvas.drawRect(0, 0, getWidth(), frame.top, shadePaint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, shadePaint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, shadePaint);
        canvas.drawRect(frame, framePaint);
    }
}
