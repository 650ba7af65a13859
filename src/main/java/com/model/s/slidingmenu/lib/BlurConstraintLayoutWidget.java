/*
 * An abstract ConstraintLayout card that paints a blurred background with rounded corners and
 * keeps that blur lined up with where the card sits on screen. The constructor reads a corner
 * radius and a blur type from styled attributes, builds a BlurDrawable as the background, and
 * takes the drawable's dark mode as the first text mode. Layout and translation changes pass the
 * card's screen position to the drawable. Attaching calls the drawable's attach, and detaching
 * removes it from its blur manager's listeners. Night-mode changes go through applyTheme to
 * setDarkText, which subclasses override.
 */
package com.model.s.slidingmenu.lib;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.PathInterpolator;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.model.s.launcher.Launcher;
import com.model.s.launcher.Utilities;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s.launcher.util.PathInterpolatorV16;
import com.model.s.launcher.util.UIUtil;
import com.model.s10.launcher.R;

import app.blur.BlurDrawable;
import blur.DateTapListener;
import app.outline.ViewHeightUpdateListener;
import app.ui.ViewAnimatorListener;

public abstract class BlurConstraintLayoutWidget extends ConstraintLayout implements DateTapListener {

    public final BlurDrawable blurDrawable;

    public final float cornerRadius;

    public boolean nightMode;

    /**
     * Reused buffer for getLocationOnScreen, so that layout and translation calls allocate no
     * array.
     */
    public final int[] locationOnScreen;

    /**
     * Starts at -1 so the first real position always counts as a change. Shared by
     * setTranslationX.
     */
    public int lastLocationX;

    /**
     * Shared by onLayout and setTranslationY, so an offset already sent by one path is not sent
     * again by the other.
     */
    public int lastLocationY;
    public final Path clipPath;

    public final RectF clipRect;
    public final Launcher launcher;

    public ValueAnimator animator;
    public int expandState;

    public BlurConstraintLayoutWidget(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);

        TypedArray attrs = context.obtainStyledAttributes(attributeSet,
                com.model.s.launcher.R.styleable.BlurConstraintLayoutWidget);
        // Index 1 of the styleable gives the blur type passed to BlurDrawable, defaulting to 5.
        // Index 0 gives the corner radius, defaulting to the card_round_corner dimension.
        int type = attrs.getInt(1, 5);
        this.cornerRadius = attrs.getDimension(0, getResources().getDimensionPixelSize(R.dimen.card_round_corner));
        attrs.recycle();

        nightMode = SettingData.getNightModeEnable(context);
        locationOnScreen = new int[2];

        lastLocationX = lastLocationY = -1;
        this.clipPath = new Path();
        this.clipRect = new RectF();

        // The context must be a Launcher, or this cast throws ClassCastException. Its wallpaper
        // provider feeds the blur.
        this.launcher = (Launcher) context;
        this.blurDrawable = new BlurDrawable(launcher.mBlurWallpaperProvider, this.cornerRadius, type);
        this.blurDrawable.parent = this;

        // Replaces the settings value read above, so the drawable's darkMode decides the first
        // text mode.
        nightMode = blurDrawable.darkMode;
        setDarkText(nightMode);
        setBackgroundDrawable(this.blurDrawable);
    }

    @Override
    public void onNightModeChanged(boolean nightMode) {
        if (blurDrawable != null) {
            this.nightMode = nightMode;
        }
        applyTheme(this.nightMode);

        // The more icon is tinted black in night mode and white otherwise.
        View view = findViewById(R.id.more_icon);
        if (view instanceof ImageView) {
            ((ImageView)view).setColorFilter(nightMode ? 0xFF000000 : 0xFFFFFFFF);
        }
    }

    public final void animateMoreView(final View view, boolean more) {
        // Measures the view to get its full height. That height is both the expanded target and
        // the basis for the duration.
        view.measure(-1, -2);
        int height = view.getMeasuredHeight();
        int fromHeight, toHeight;
        if (more) {
            view.setVisibility(VISIBLE);
            // 1 marks expanding and 0 marks collapsing. A collapse animates from the full height
            // to 0.
            expandState = 1;
            fromHeight = 0;
            toHeight = height;
        } else {
            expandState = 0;
            fromHeight = height;
            toHeight = 0;
        }
        animator = ValueAnimator.ofInt(fromHeight, toHeight);
        ViewHeightUpdateListener heightUpdateListener = new ViewHeightUpdateListener(height, 1, view);
        animator.addUpdateListener(heightUpdateListener);
        ViewAnimatorListener playMoreViewAnimatorListener = new ViewAnimatorListener(this, view);
        animator.addListener(playMoreViewAnimatorListener);
        // 2.6 ms per dp of height. For example, 300 px at density 2.0 is 150 dp, which gives 390
        // ms.
        animator.setDuration((long) (2.6f * height / getResources().getDisplayMetrics().density));
        // The platform PathInterpolator is used on Lollipop and later, and PathInterpolatorV16
        // before that.
        TimeInterpolator pathInterpolator = Utilities.ATLEAST_LOLLIPOP ?
                new PathInterpolator(0.25f, 0.1f, 0.25f, 1.0f)
                : new PathInterpolatorV16();
        
        animator.setInterpolator(pathInterpolator);
        animator.start();
    }

    public final int getFilterColor() {
        return nightMode ? Color.BLACK : Color.WHITE;
    }

    public final float getSideBarSecondaryAlpha() {
        TypedValue typedValue = new TypedValue();
        // Reads a float stored as a dimen resource through TypedValue, resolving references.
        getResources().getValue(R.dimen.side_bar_secondary_alpha_value, typedValue, true);
        return typedValue.getFloat();
    }

    public final float getSideBarTitleAlpha() {
        TypedValue typedValue = new TypedValue();
        getResources().getValue(R.dimen.side_bar_title_alpha_value, typedValue, true);
        return typedValue.getFloat();
    }

    @Override
    public final void draw(final Canvas canvas) {
        // The clip is rebuilt on every draw from the current size, so the rounded corners follow
        // resizes.
        this.clipRect.set(0.0f, 0.0f, getWidth(), getHeight());
        UIUtil.setRoundPath(this.clipPath, this.clipRect, null, this.cornerRadius);

        // Only from KitKat on is drawing anti-aliased and clipped to the rounded path. Earlier
        // versions draw unclipped.
        if (Utilities.ATLEAST_KITKAT) {
            canvas.setDrawFilter(new PaintFlagsDrawFilter(
                    0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG
            ));
            canvas.clipPath(clipPath);
        }

        // Runs after clipping, so the background and the children stay inside the rounded shape.
        super.draw(canvas);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (blurDrawable != null) {
            blurDrawable.attach();
        }
        // When the dark_mode preference is set, the more icon is tinted half-transparent white
        // when attached.
        if (launcher.getSharedPrefs().getBoolean("dark_mode", false)) {
            View more = findViewById(R.id.more_icon);
            if (more != null && more instanceof ImageView) {
                ((ImageView) more).setColorFilter(0x80ffffff);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (blurDrawable != null) {
            blurDrawable.blurManager.listeners.remove(blurDrawable);
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs only when the bounds changed.
        if (changed && blurDrawable != null && locationOnScreen != null) {
            try {
                if (locationOnScreen.length != 0) {
                    getLocationOnScreen(locationOnScreen);
                    // An unchanged Y returns early, so the drawable is not updated again.
                    if (lastLocationY == locationOnScreen[1]) {
                        return;
                    }
                    // Positions below the available screen height are ignored, leaving the last
                    // offset in place.
                    if (launcher.getDeviceProfile().availableHeightPx >= locationOnScreen[1]) {
                        lastLocationY = locationOnScreen[1];
                        blurDrawable.setOffsetY(lastLocationY);
                    }
                }
            } catch (Throwable ignored) {}
        }
    }

    // Only moves the blur background to follow the on-screen position
    @Override
    public final void setTranslationX(float value) {
        // The value is ignored and super is not called. The blur's shadowOffset is set from the
        // actual screen X and redrawn only when X changed.
        if (blurDrawable != null) {
            this.getLocationOnScreen(locationOnScreen);
            final int newLocationX = locationOnScreen[0];
            if (newLocationX != lastLocationX) {
                lastLocationX = newLocationX;
                blurDrawable.shadowOffset = lastLocationX;
                blurDrawable.invalidateSelf();
            }
        }
    }

    /**
     * Like setTranslationX, this ignores the value. Its Y check shares lastLocationY with
     * onLayout.
     */
    @Override
    public final void setTranslationY(float value) {
        if (blurDrawable != null) {
            this.getLocationOnScreen(locationOnScreen);
            final int newLocationY = locationOnScreen[1];
            if (newLocationY != lastLocationY) {
                lastLocationY = newLocationY;
                blurDrawable.setOffsetY(lastLocationY);
            }
        }
    }

    /** Whether the card's text is dark (on a light blur, in night mode the more icon is black too). */
    public boolean darkText;

    /** Follows the card's night mode; cards with their own text colour override it to recolour. */
    public void setDarkText(boolean darkText) {
        this.darkText = darkText;
    }

    /** A night-mode change: the text follows it; cards that colour more than their text override this. */
    public void applyTheme(boolean mode) {
        setDarkText(mode);
    }
}
