package com.welrovan.sidebar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** An on/off switch: a rounded track with a round thumb at its left (off) or right (on) end; a tap turns it over. */
public class SwitchView extends View {
    /** Whether the switch is on. */
    public boolean isOn;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setOn(boolean on) {
        if (isOn != on) {
            isOn = on;
            invalidate();
        }
    }

    @Override
    public boolean performClick() {
        setOn(!isOn);
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float r = h / 2f;
        track.set(0, 0, w, h);
        paint.setColor(isOn ? 0xFF4CD964 : 0xFFE5E5E5);
        canvas.drawRoundRect(track, r, r, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(isOn ? w - r : r, r, r * 0.85f, paint);
    }
}
