package com.model.s.launcher.setting.dock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * The dock's background: the chosen colour and transparency in one of three shapes (0 a plain
 * band, 1 a card with rounded corners set in from the edges, 2 a band with rounded top corners).
 * On the home screen the band stops above the navigation bar unless the navigation setting
 * (isCenter) lets it run under it; the settings preview (setIsSetting(true)) fills its bounds.
 */
public class ShapeDrawable extends Drawable {
    public static final int SHAPE_RECT = 0;
    public static final int SHAPE_ROUND_CARD = 1;
    public static final int SHAPE_ROUND_TOP = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mDensity;
    private final int mShape;
    private final boolean mIsCenter;
    private boolean mIsSetting = true;
    private int mNavHeight;

    public ShapeDrawable(Context context, int shape, int color, int alpha, boolean isCenter) {
        mDensity = context.getResources().getDisplayMetrics().density;
        mShape = shape;
        mIsCenter = isCenter;
        mPaint.setColor(color);
        mPaint.setAlpha(alpha);
    }

    public void setIsSetting(boolean isSetting) {
        mIsSetting = isSetting;
        invalidateSelf();
    }

    public void setNavHeight(int navHeight) {
        mNavHeight = navHeight;
        invalidateSelf();
    }

    public int getShape() {
        return mShape;
    }

    @Override
    public void draw(Canvas canvas) {
        mRect.set(getBounds());
        if (!mIsSetting && !mIsCenter) {
            mRect.bottom = Math.max(mRect.top, mRect.bottom - mNavHeight);
        }
        float radius = 16 * mDensity;
        switch (mShape) {
            case SHAPE_ROUND_CARD:
                float inset = 8 * mDensity;
                mRect.inset(Math.min(inset, mRect.width() / 4), Math.min(inset / 2, mRect.height() / 4));
                canvas.drawRoundRect(mRect, radius, radius, mPaint);
                break;
            case SHAPE_ROUND_TOP:
                canvas.drawRoundRect(mRect, radius, radius, mPaint);
                canvas.drawRect(mRect.left, mRect.top + Math.min(radius, mRect.height()), mRect.right, mRect.bottom, mPaint);
                break;
            default:
                canvas.drawRect(mRect, mPaint);
                break;
        }
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return mPaint.getAlpha();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
