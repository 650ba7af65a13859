/*
 * Keeps the picked colour as four separate parts (alpha 0-255, hue 0-360, saturation and value
 * 0-1) and builds the ARGB colour from them in a() on each request. onMeasure sizes the view,
 * onSizeChanged lays out the square and bars, and onDraw paints them with a marker at each part's
 * current value. A touch picks one panel on ACTION_DOWN, and every later event of that gesture
 * moves only that panel's part and tells the listener.
 */
package com.android.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * An HSV colour picker: a saturation/value square, a hue bar at its right and, when x is set, an
 * alpha bar below. a() gives the colour picked; c(color, notify) sets it. The bars' shaders
 * (o value, p saturation, q alpha) are built on first draw; setting them to null rebuilds them.
 */
public class ColorPickerView extends View {
    /** Told each time the user moves the picked colour. */
    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    /** Whether the alpha bar is shown. */
    public boolean x;
    public Shader o;
    public Shader p;
    public Shader q;
    public OnColorChangedListener listener;

    /**
     * Until c is called, sat and val stay 0, so a() gives opaque black.
     */
    private int alpha = 0xFF;
    private float hue = 360f;
    private float sat;
    private float val;
    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tracker = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF satValRect = new RectF();
    private final RectF hueRect = new RectF();
    private final RectF alphaRect = new RectF();
    /**
     * 0 for none, 1 for the square, 2 for the hue bar, 3 for the alpha bar; it holds for the whole
     * gesture.
     */
    private int touchedPanel;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        tracker.setStyle(Paint.Style.STROKE);
        tracker.setStrokeWidth(2 * density);
        tracker.setColor(Color.WHITE);
        setFocusable(true);
    }

    /** The picked colour (ARGB). */
    public int a() {
        return Color.HSVToColor(alpha, new float[]{hue, sat, val});
    }

    /** Sets the picked colour; notify tells the listener too. */
    public void c(int color, boolean notify) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Alpha is taken from the colour directly, because HSV carries no alpha.
        alpha = Color.alpha(color);
        hue = hsv[0];
        sat = hsv[1];
        val = hsv[2];
        if (notify && listener != null) {
            listener.onColorChanged(a());
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = (int) (280 * density);
        }
        float bar = 30 * density;
        float gap = 10 * density;
        // The height keeps the square square, e.g. density 2 and width 560: the bar is 60 and the
        // gap 20, so the height is 480, or 560 with the alpha bar.
        int height = (int) (width - bar - gap + (x ? bar + gap : 0));
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float bar = 30 * density;
        float gap = 10 * density;
        float bottom = x ? h - bar - gap : h;
        // The square and hue bar are kept at least 1 pixel, so the fractions worked out in
        // onTouchEvent never divide by zero.
        satValRect.set(0, 0, Math.max(1, w - bar - gap), Math.max(1, bottom));
        hueRect.set(w - bar, 0, w, Math.max(1, bottom));
        alphaRect.set(0, h - bar, w, h);
        o = null;
        p = null;
        q = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A width of 1 or less means the rects were never laid out, so they are worked out from
        // the current size.
        if (satValRect.width() <= 1) {
            onSizeChanged(getWidth(), getHeight(), 0, 0);
        }
        int pure = Color.HSVToColor(new float[]{hue, 1f, 1f});
        // The vertical white-to-black gradient depends only on the square's bounds, so it is kept
        // until a size change clears it; p depends on the hue and is rebuilt on each draw.
        if (o == null) {
            o = new LinearGradient(0, satValRect.top, 0, satValRect.bottom, Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
        }
        p = new LinearGradient(satValRect.left, 0, satValRect.right, 0, Color.WHITE, pure, Shader.TileMode.CLAMP);
        // Multiplying the two gradients makes the top-right corner the pure hue, the top-left
        // white and the bottom row black.
        paint.setShader(new ComposeShader(o, p, PorterDuff.Mode.MULTIPLY));
        canvas.drawRect(satValRect, paint);
        float px = satValRect.left + sat * satValRect.width();
        float py = satValRect.top + (1f - val) * satValRect.height();
        canvas.drawCircle(px, py, 6 * density, tracker);

        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) {
            hues[i] = Color.HSVToColor(new float[]{360f - i * 60f, 1f, 1f});
        }
        paint.setShader(new LinearGradient(0, hueRect.top, 0, hueRect.bottom, hues, null, Shader.TileMode.CLAMP));
        canvas.drawRect(hueRect, paint);
        // Hue runs from 360 at the top to 0 at the bottom, so hue 180 puts the marker halfway
        // down.
        float hy = hueRect.top + (360f - hue) / 360f * hueRect.height();
        canvas.drawRect(hueRect.left, hy - 2 * density, hueRect.right, hy + 2 * density, tracker);

        if (x) {
            int opaque = Color.HSVToColor(new float[]{hue, sat, val});
            q = new LinearGradient(alphaRect.left, 0, alphaRect.right, 0, opaque, opaque & 0x00FFFFFF, Shader.TileMode.CLAMP);
            paint.setShader(q);
            canvas.drawRect(alphaRect, paint);
            // Opaque sits at the left and transparent at the right; alpha 0xFF puts the marker at
            // the left edge.
            float ax = alphaRect.left + (0xFF - alpha) / 255f * alphaRect.width();
            canvas.drawRect(ax - 2 * density, alphaRect.top, ax + 2 * density, alphaRect.bottom, tracker);
        }
        paint.setShader(null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float ex = event.getX();
        float ey = event.getY();
        // The panel is chosen only on ACTION_DOWN, so a drag that leaves the panel keeps changing
        // the same part, clamped to the panel's range.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchedPanel = satValRect.contains(ex, ey) ? 1 : hueRect.contains(ex, ey) ? 2
                    : (x && alphaRect.contains(ex, ey)) ? 3 : 0;
        }
        // A gesture that began outside every panel is passed to the default View handling.
        if (touchedPanel == 0) {
            return super.onTouchEvent(event);
        }
        if (touchedPanel == 1) {
            sat = clamp((ex - satValRect.left) / satValRect.width());
            val = 1f - clamp((ey - satValRect.top) / satValRect.height());
        } else if (touchedPanel == 2) {
            hue = 360f - clamp((ey - hueRect.top) / hueRect.height()) * 360f;
        } else {
            // A touch halfway along gives 255 - round(127.5) = 127.
            alpha = 0xFF - Math.round(clamp((ex - alphaRect.left) / alphaRect.width()) * 255f);
        }
        if (listener != null) {
            listener.onColorChanged(a());
        }
        invalidate();
        // Resetting after UP or CANCEL makes the next gesture choose its panel afresh.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            touchedPanel = 0;
        }
        return true;
    }

    private static float clamp(float value) {
        return Math.max(0f, Math.min(1f, value));
    }
}
