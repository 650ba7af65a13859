/*
 * Keeps the colour as hue, saturation, value and alpha fields; setColor and touches write them,
 * and getColor rebuilds an int from them. onDraw recomputes the areas from the current size each
 * time and paints the square, the hue bar and the optional alpha bar with a marker on each. Cached
 * gradients are cleared whenever the colour or size changes so that the next draw matches. Each
 * touch, and each setColor asked to notify, reports to listener.
 */
package com.liveeffectlib.colorpicker;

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
 * An HSV colour picker: a saturation/value square, a hue bar on its right and, when alphaSliderVisible,
 * an alpha bar below. The shaders are built on first draw for the current size and hue; setting them to
 * null makes the next draw build them again.
 */
public class ColorPickerView extends View {
    /**
     * Sizes in dp, multiplied by density wherever they are used.
     */
    private static final float BAR_WIDTH_DP = 24f;
    private static final float GAP_DP = 8f;

    public boolean alphaSliderVisible;
    public Shader valShader;
    public Shader satShader;
    public Shader alphaShader;
    /** Told each colour the user picks, and each setColor call whose notify flag is true. */
    public ColorPickerListener listener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF satValRect = new RectF();
    private final RectF hueRect = new RectF();
    private final RectF alphaRect = new RectF();
    private final float density;
    private float hue = 0f;
    private float sat = 0f;
    private float val = 1f;
    private int alpha = 0xFF;
    /**
     * Area the current gesture began in: 0 none, 1 square, 2 hue bar, 3 alpha bar; it is fixed at
     * ACTION_DOWN, so a drag that leaves the area keeps editing it.
     */
    private int touched;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(2f * density);
        markerPaint.setColor(Color.WHITE);
    }

    /** The picked colour with its alpha. */
    public int getColor() {
        // E.g. hue 0, saturation 1, value 1 and alpha 255 give opaque red, 0xFFFF0000.
        return Color.HSVToColor(alpha, new float[]{hue, sat, val});
    }

    /** Shows color; with notify the listener is told it. */
    public void setColor(int color, boolean notify) {
        float[] hsv = new float[3];
        // colorToHSV ignores alpha, so alpha is read separately from the colour's top byte.
        Color.colorToHSV(color, hsv);
        alpha = Color.alpha(color);
        hue = hsv[0];
        sat = hsv[1];
        val = hsv[2];
        valShader = null;
        satShader = null;
        alphaShader = null;
        invalidate();
        // The listener gets the colour exactly as passed in, not one rebuilt by getColor.
        if (notify && listener != null) {
            listener.onColorChanged(color);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit the view asks for 240dp.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = (int) (240 * density);
        }
        float bar = (BAR_WIDTH_DP + GAP_DP) * density;
        // Keeps the square square: its width is the view width minus the hue bar and gap, and the
        // alpha row adds one bar and gap of height; at density 2 and width 480 that is 480 - 64 =
        // 416 high, or 480 with alpha.
        int height = (int) (width - bar + (alphaSliderVisible ? bar : 0));
        setMeasuredDimension(width, Math.max(height, 0));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutRects(w, h);
        // The gradients are built in pixel coordinates of the areas, so a new size needs new ones.
        valShader = null;
        satShader = null;
        alphaShader = null;
    }

    private void layoutRects(int w, int h) {
        float bar = BAR_WIDTH_DP * density;
        float gap = GAP_DP * density;
        // With alpha, the square and hue bar stop one bar plus gap above the bottom; at density 2
        // and height 480 they end at 416 and the alpha bar spans 432 to 480 across the full width.
        float bottom = alphaSliderVisible ? h - bar - gap : h;
        satValRect.set(0, 0, Math.max(0, w - bar - gap), bottom);
        hueRect.set(w - bar, 0, w, bottom);
        alphaRect.set(0, h - bar, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Recomputed on each draw because alphaSliderVisible can change without a size change.
        layoutRects(getWidth(), getHeight());
        if (valShader == null || satShader == null) {
            // A white-to-black gradient downwards multiplied by a white-to-pure-hue gradient
            // rightwards gives the HSV square: white top left, pure hue top right, black along the
            // bottom.
            valShader = new LinearGradient(satValRect.left, satValRect.top, satValRect.left, satValRect.bottom,
                    Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
            satShader = new LinearGradient(satValRect.left, satValRect.top, satValRect.right, satValRect.top,
                    Color.WHITE, Color.HSVToColor(new float[]{hue, 1f, 1f}), Shader.TileMode.CLAMP);
        }
        paint.setShader(new ComposeShader(valShader, satShader, PorterDuff.Mode.MULTIPLY));
        canvas.drawRect(satValRect, paint);
        paint.setShader(null);
        // The marker sits at saturation along x and inverted value along y, e.g. saturation 0.5
        // and value 0.25 in a 200 by 200 square lands at (100, 150).
        canvas.drawCircle(satValRect.left + sat * satValRect.width(), satValRect.top + (1f - val) * satValRect.height(),
                6f * density, markerPaint);

        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) {
            // Stops run from hue 360 down to 0 in steps of 60, so the bar is red at both ends and
            // matches hueY, where hue 360 is at the top.
            hues[i] = Color.HSVToColor(new float[]{360f - i * 60f, 1f, 1f});
        }
        paint.setShader(new LinearGradient(hueRect.left, hueRect.top, hueRect.left, hueRect.bottom, hues, null,
                Shader.TileMode.CLAMP));
        canvas.drawRect(hueRect, paint);
        paint.setShader(null);
        float hueY = hueRect.top + (1f - hue / 360f) * hueRect.height();
        canvas.drawLine(hueRect.left, hueY, hueRect.right, hueY, markerPaint);

        if (alphaSliderVisible) {
            if (alphaShader == null) {
                int opaque = Color.HSVToColor(new float[]{hue, sat, val});
                // Runs from the opaque current colour on the left to its fully transparent form on
                // the right, so a marker at the left means alpha 255.
                alphaShader = new LinearGradient(alphaRect.left, alphaRect.top, alphaRect.right, alphaRect.top,
                        opaque, opaque & 0x00FFFFFF, Shader.TileMode.CLAMP);
            }
            paint.setShader(alphaShader);
            canvas.drawRect(alphaRect, paint);
            paint.setShader(null);
            float alphaX = alphaRect.left + (1f - alpha / 255f) * alphaRect.width();
            canvas.drawLine(alphaX, alphaRect.top, alphaX, alphaRect.bottom, markerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The hue bar is tested first, the alpha bar only when shown, then the square; a down
            // outside all three gives 0, and the event goes to the superclass.
            touched = hueRect.contains(x, y) ? 2 : (alphaSliderVisible && alphaRect.contains(x, y)) ? 3
                    : satValRect.contains(x, y) ? 1 : 0;
        }
        switch (touched) {
            case 1:
                // Clamping to 0..1 pins the value at the edge when a drag runs past the area; the
                // alpha gradient is cleared because it is drawn in the current colour.
                sat = clamp((x - satValRect.left) / satValRect.width());
                val = 1f - clamp((y - satValRect.top) / satValRect.height());
                alphaShader = null;
                break;
            case 2:
                // The top of the bar gives 360 and the bottom 0; a new hue also needs a new
                // saturation gradient, which ends in the pure hue.
                hue = 360f * (1f - clamp((y - hueRect.top) / hueRect.height()));
                satShader = null;
                alphaShader = null;
                break;
            case 3:
                // Reversed along x, e.g. a touch a quarter of the way across gives round(255 ×
                // 0.75) = 191.
                alpha = Math.round(255f * (1f - clamp((x - alphaRect.left) / alphaRect.width())));
                break;
            default:
                return super.onTouchEvent(event);
        }
        invalidate();
        if (listener != null) {
            listener.onColorChanged(getColor());
        }
        // Returning true keeps the move events of the gesture coming to this view.
        return true;
    }

    private static float clamp(float value) {
        return Math.max(0f, Math.min(1f, value));
    }
}
