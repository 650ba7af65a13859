/*
 * Rounds the corners by clipping the whole view to a rounded outline, so any drawable set on the
 * image is clipped the same way.
 */
package com.liveeffectlib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/** An image clipped to a rectangle with rounded corners of cornerRadius pixels (8dp unless set). */
public class RoundImageView extends ImageView {
    public float cornerRadius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cornerRadius = 8f * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is rebuilt from the view's current size each time it is asked for,
                // so a resize needs no extra step.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
            }
        });
        setClipToOutline(true);
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        // Without this the old outline, and so the old radius, would stay in use until the view's
        // size changes.
        invalidateOutline();
    }
}
