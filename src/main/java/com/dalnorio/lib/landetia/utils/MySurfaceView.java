package com.dalnorio.lib.landetia.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * The photo under a frame while it is cropped: the photo (photoBitmap) is drawn centred and can be
 * moved with a finger and scaled with two; the frame is frameWidth x frameHeight. The crop screen
 * takes a snapshot of this view when the user is done.
 */
public class MySurfaceView extends View {
    public Bitmap photoBitmap;
    public int frameWidth;
    public int frameHeight;
    /** Run (when it is a Runnable) after a photo is loaded. */
    public Object renderTask;

    public final Matrix photoMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float lastX;
    private float lastY;

    public MySurfaceView(Context context) {
        this(context, null);
    }

    public MySurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                photoMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                invalidate();
                return true;
            }
        });
    }

    /** Centres the new photo and draws it. */
    public void onPhotoLoaded() {
        photoMatrix.reset();
        if (photoBitmap != null) {
            photoMatrix.setTranslate((getWidth() - photoBitmap.getWidth()) / 2f,
                    (getHeight() - photoBitmap.getHeight()) / 2f);
        }
        if (renderTask instanceof Runnable) {
            post((Runnable) renderTask);
        }
        invalidate();
    }

    /** A photo loaded before the view had its size (the crop screen loads it in onCreate) is centred once it has one. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (oldw == 0 && oldh == 0 && photoBitmap != null) {
            photoMatrix.setTranslate((w - photoBitmap.getWidth()) / 2f, (h - photoBitmap.getHeight()) / 2f);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    photoMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    invalidate();
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (photoBitmap != null && !photoBitmap.isRecycled()) {
            canvas.drawBitmap(photoBitmap, photoMatrix, null);
        }
    }
}
