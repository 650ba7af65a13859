/*
 * Keeps the colour as an alpha value plus hue, saturation and value, and builds the packed int
 * with Color.HSVToColor only on request. onSizeChanged splits the padded area into three
 * rectangles. onDraw paints gradients and markers into them from that state, and onTouchEvent maps
 * a touch point back into the state and redraws. The part hit on ACTION_DOWN keeps receiving the
 * gesture until up or cancel, even after the finger leaves it.
 */
package com.extra.preferencelib.preferences.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A colour picker: a square of saturation (left to right) and value (top to bottom) for the chosen
 * hue, a hue bar on the right and an alpha bar below. Each move reports the colour to
 * onColorChangedListener.
 */
public class ColorPickerView extends View {
    public OnColorChangedListener onColorChangedListener;

    /**
     * Alpha runs from 0 to 255, hue from 0 to 360 degrees, and sat and val from 0 to 1. The
     * starting state of hue 0, sat 0, val 1 and alpha 255 is opaque white.
     */
    private int alpha = 0xff;
    private float hue;
    private float sat;
    private float val = 1f;
    private float barWidth;
    private float gap;
    private final RectF satValRect = new RectF();
    private final RectF hueRect = new RectF();
    private final RectF alphaRect = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tracker = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** 0 none, 1 square, 2 hue bar, 3 alpha bar: the part being touched. */
    private int touched;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    /** Sizes the parts for the screen's density. */
    public void setup() {
        // barWidth is the thickness of both bars and gap is the space between them and the square:
        // 30dp and 10dp, which is 60px and 20px at density 2.
        float density = getResources().getDisplayMetrics().density;
        barWidth = 30 * density;
        gap = 10 * density;
        tracker.setStyle(Paint.Style.STROKE);
        tracker.setStrokeWidth(2 * density);
        tracker.setColor(0xffffffff);
    }

    public int getColor() {
        return Color.HSVToColor(alpha, new float[]{hue, sat, val});
    }

    /** Shows color; with callback, onColorChangedListener is told too. */
    public void setColor(int color, boolean callback) {
        float[] hsv = new float[3];
        // colorToHSV ignores alpha, so the alpha is read separately with Color.alpha.
        Color.colorToHSV(color, hsv);
        alpha = Color.alpha(color);
        hue = hsv[0];
        sat = hsv[1];
        val = hsv[2];
        if (callback && onColorChangedListener != null) {
            onColorChangedListener.onColorChanged(getColor());
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = w - getPaddingRight();
        float bottom = h - getPaddingBottom();
        // Example with no padding: a 400 by 300 px view with barWidth 30 and gap 10 gives a square
        // of 0..360 by 0..260, a hue bar of 370..400 by 0..260 and an alpha bar of 0..360 by
        // 270..300.
        satValRect.set(left, top, right - barWidth - gap, bottom - barWidth - gap);
        hueRect.set(right - barWidth, top, right, bottom - barWidth - gap);
        alphaRect.set(left, bottom - barWidth, right - barWidth - gap, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Skips drawing while the view is too small to leave room for the square, so no gradient
        // spans zero or negative size.
        if (satValRect.width() <= 0 || satValRect.height() <= 0) {
            return;
        }
        int pure = Color.HSVToColor(new float[]{hue, 1f, 1f});
        // Two layers: white to the pure hue from left to right, then transparent to black from top
        // to bottom over it. The top-left corner is white, the top-right is the pure hue and the
        // bottom edge is black.
        paint.setShader(new LinearGradient(satValRect.left, 0, satValRect.right, 0, 0xffffffff, pure, Shader.TileMode.CLAMP));
        canvas.drawRect(satValRect, paint);
        paint.setShader(new LinearGradient(0, satValRect.top, 0, satValRect.bottom, 0x00000000, 0xff000000, Shader.TileMode.CLAMP));
        canvas.drawRect(satValRect, paint);
        int[] hues = new int[7];
        for (int i = 0; i < 7; i++) {
            // Seven stops from 360 down to 0 degrees in 60-degree steps put red at both ends and
            // match the touch mapping, where the top is 360 and the bottom is 0.
            hues[i] = Color.HSVToColor(new float[]{360f - i * 60f, 1f, 1f});
        }
        paint.setShader(new LinearGradient(0, hueRect.top, 0, hueRect.bottom, hues, null, Shader.TileMode.CLAMP));
        canvas.drawRect(hueRect, paint);
        int opaque = Color.HSVToColor(new float[]{hue, sat, val});
        // Clearing the alpha byte gives the same colour fully transparent at the left end, fading
        // to opaque at the right.
        paint.setShader(new LinearGradient(alphaRect.left, 0, alphaRect.right, 0, opaque & 0x00ffffff, opaque, Shader.TileMode.CLAMP));
        canvas.drawRect(alphaRect, paint);
        paint.setShader(null);
        // The circle sits sat of the way across and 1 - val of the way down, the inverse of the
        // touch mapping, and its radius is a quarter of the bar width.
        canvas.drawCircle(satValRect.left + sat * satValRect.width(), satValRect.top + (1f - val) * satValRect.height(),
                barWidth / 4, tracker);
        float hueY = hueRect.top + (1f - hue / 360f) * hueRect.height();
        canvas.drawLine(hueRect.left, hueY, hueRect.right, hueY, tracker);
        float alphaX = alphaRect.left + alpha / 255f * alphaRect.width();
        canvas.drawLine(alphaX, alphaRect.top, alphaX, alphaRect.bottom, tracker);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The part is chosen only on ACTION_DOWN. Later moves keep editing that part, and
            // clamp pins values to its edges when the finger slides past them.
            touched = satValRect.contains(x, y) ? 1 : hueRect.contains(x, y) ? 2 : alphaRect.contains(x, y) ? 3 : 0;
        }
        if (touched == 0) {
            // Returning false for a down outside every part declines the gesture, so its later
            // events are not delivered here.
            return false;
        }
        if (touched == 1) {
            // Example: in a square spanning x 0..360 and y 0..260, a touch at (90, 65) gives sat
            // 0.25 and val 0.75.
            sat = clamp((x - satValRect.left) / satValRect.width());
            val = 1f - clamp((y - satValRect.top) / satValRect.height());
        } else if (touched == 2) {
            hue = 360f * (1f - clamp((y - hueRect.top) / hueRect.height()));
        } else {
            // Alpha is 0 at the left edge and 255 at the right edge; x 180 over a width of 360
            // rounds to 128.
            alpha = Math.round(255 * clamp((x - alphaRect.left) / alphaRect.width()));
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            // The reset comes after the position is applied, so the last point of the gesture
            // still updates the colour.
            touched = 0;
        }
        if (onColorChangedListener != null) {
            onColorChangedListener.onColorChanged(getColor());
        }
        invalidate();
        return true;
    }

    /**
     * Limits a fraction to the range 0 to 1.
     */
    static float clamp(float v) {
        return Math.max(0f, Math.min(1f, v));
    }
}
