package com.liveeffectlib.rgbLight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import effect.LightEffect;

/**
 * Preview of the edge light on the light-setting screens: a rounded frame along the view's edge in the
 * effect's colours, its brightness breathing in and out. The setting screens reach its one Effect under
 * the names their controls use (the breath effect, the RGB effect, the renderer). Its LightEffect
 * switches the light on and off (the RGB screen's switch).
 */
public class BreathLightView extends View {

    /** What the preview draws: colours, line width (progress, in dp) and breathing speed (0.1 to 1). */
    public static class Effect {
        public int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.RED};
        public int progress = 20;
        public float speed = 0.5f;
        public boolean enabled = true;

        public void setBreathColors(int[] newColors) {
            setColors(newColors);
        }

        public void setRgbColors(int[] newColors) {
            setColors(newColors);
        }

        public void setColors(int[] newColors) {
            if (newColors != null && newColors.length > 0) {
                colors = newColors.clone();
            }
        }
    }

    private final Effect effect = new Effect();
    private final LightEffect lightEffect = new LightEffect(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF frame = new RectF();

    public BreathLightView(Context context) {
        this(context, null);
    }

    public BreathLightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public LightEffect getLightEffect() {
        return lightEffect;
    }

    public Effect getBreathEffect() {
        return effect;
    }

    public Effect getRgbEffect() {
        return effect;
    }

    public Effect getEffect() {
        return effect;
    }

    public Effect currentEffect() {
        return effect;
    }

    public Effect getRenderer() {
        return effect;
    }

    public Effect renderer() {
        return effect;
    }

    /** Shows item's colours when it is a breath light. */
    public void setEffectItem(com.liveeffectlib.LiveEffectItem newItem) {
        if (newItem instanceof BreathLightItem) {
            effect.setColors(((BreathLightItem) newItem).colors);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!effect.enabled || !lightEffect.enabled || effect.colors.length == 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float width = Math.max(1f, effect.progress * density / 4f);
        paint.setStrokeWidth(width);
        frame.set(width / 2f, width / 2f, getWidth() - width / 2f, getHeight() - width / 2f);
        int[] colors = effect.colors.length > 1 ? effect.colors : new int[]{effect.colors[0], effect.colors[0]};
        paint.setShader(new SweepGradient(getWidth() / 2f, getHeight() / 2f, colors, null));
        double period = 4000.0 / Math.max(0.1f, Math.min(1f, effect.speed));
        double phase = (SystemClock.uptimeMillis() % (long) period) / period;
        paint.setAlpha((int) (255 * (0.35 + 0.65 * (0.5 + 0.5 * Math.sin(phase * 2 * Math.PI)))));
        float corner = 16f * density;
        canvas.drawRoundRect(frame, corner, corner, paint);
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }
}
