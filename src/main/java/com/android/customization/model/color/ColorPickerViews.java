package com.android.customization.model.color;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.view.View;

/**
 * The custom-colour picker's two views: colorHubView, a hue wheel whose rim is shown at the picked
 * saturation, and colorSatView, a bar from black to the picked colour (hsv holds hue, saturation
 * and value). The owner sets saturation and hsv and invalidates both.
 */
public class ColorPickerViews {
    public final HubView colorHubView;
    public final SatView colorSatView;

    public ColorPickerViews(Context context) {
        colorHubView = new HubView(context);
        colorSatView = new SatView(context);
    }

    /** A hue wheel: hue around the circle, from white in the middle to full colour at the rim. */
    public static class HubView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private float saturation = 1f;

        public HubView(Context context) {
            super(context);
        }

        public float getSaturation() {
            return saturation;
        }

        public void setSaturation(float saturation) {
            this.saturation = Math.max(0f, Math.min(1f, saturation));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            float radius = Math.min(cx, cy);
            if (radius <= 0) return;
            int[] hues = new int[7];
            for (int i = 0; i < hues.length; i++) {
                hues[i] = Color.HSVToColor(new float[]{i * 60f % 360f, saturation, 1f});
            }
            Shader sweep = new SweepGradient(cx, cy, hues, null);
            Shader radial = new RadialGradient(cx, cy, radius, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP);
            paint.setShader(new ComposeShader(sweep, radial, PorterDuff.Mode.SRC_OVER));
            canvas.drawCircle(cx, cy, radius, paint);
        }
    }

    /** A bar from black to the colour that hsv names at full value. */
    public static class SatView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private float[] hsv = {0f, 1f, 1f};

        public SatView(Context context) {
            super(context);
        }

        public float[] getHsv() {
            return hsv;
        }

        public void setHsv(float[] hsv) {
            if (hsv != null && hsv.length >= 3) {
                this.hsv = hsv.clone();
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int full = Color.HSVToColor(new float[]{hsv[0], hsv[1], 1f});
            paint.setShader(new LinearGradient(0, 0, getWidth(), 0, Color.BLACK, full, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
            float x = hsv[2] * getWidth();
            paint.setShader(null);
            paint.setColor(Color.WHITE);
            canvas.drawRect(x - 2, 0, x + 2, getHeight(), paint);
        }
    }

    /** The custom colour being edited with these views (its option, colour entry and section), or null. */
    public ColorOptionHolder optionHolder;
}
