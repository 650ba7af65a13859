package com.liveeffectlib.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The play bar of the picture-motion editor. In mode 1 (playing) it draws how far the animation has run
 * (progress out of maxProgress) as a filled bar over its track; in mode 0 only the track is drawn.
 * minTime and maxTime are the bounds, in milliseconds, of the loop the speed bar sets.
 */
public class PlayView extends View {
    public int mode;
    public int progress;
    public int maxProgress = 100;
    public int minTime;
    public int maxTime;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PlayView(Context context) {
        this(context, null);
    }

    public PlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0x66FFFFFF);
        progressPaint.setColor(0xFFFFFFFF);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        float width = getWidth();
        float barHeight = Math.min(height, 4f * getResources().getDisplayMetrics().density);
        float top = (height - barHeight) / 2f;
        canvas.drawRect(0, top, width, top + barHeight, trackPaint);
        if (mode == 1 && maxProgress > 0) {
            float end = width * Math.max(0, Math.min(progress, maxProgress)) / maxProgress;
            canvas.drawRect(0, top, end, top + barHeight, progressPaint);
        }
    }
}
