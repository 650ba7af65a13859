/*
 * A photo slot image view that ignores clicks while clickEnabled is false. When highlighted is
 * set, it draws a white outline just inside its edges, over the image.
 */
package com.dalnorio.lib.landetia;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A photo slot of a frame: tapping it picks a photo while clickEnabled is set; a highlighted slot
 * (just saved) is outlined.
 */
public class AddImageView extends AppCompatImageView {
    public boolean clickEnabled = true;
    public boolean highlighted;
    private final Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AddImageView(Context context) {
        this(context, null);
    }

    public AddImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outline.setStyle(Paint.Style.STROKE);
        outline.setColor(Color.WHITE);
        // The outline is 2 dp wide: on a screen with density 3, that is 6 px.
        outline.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean performClick() {
        // With clickEnabled false, super is never called, so no click listener runs and false is
        // returned.
        return clickEnabled && super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (highlighted) {
            // The rectangle is inset by half the stroke so the whole stroke stays inside the view:
            // with a 6 px stroke, it runs from 3 to width − 3.
            float half = outline.getStrokeWidth() / 2;
            canvas.drawRect(half, half, getWidth() - half, getHeight() - half, outline);
        }
    }
}
