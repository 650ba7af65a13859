/*
 * Builds its blurred background once, in the constructor, and pairs the drawable's lifetime with
 * the window. On attach it calls the drawable's attach() and registers a scroll listener with the
 * view tree. On detach it removes the drawable from its blur manager's listeners and unregisters
 * that same listener.
 */
package com.midelor.blur.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.blur.BlurDrawable;
import app.blur.BlurScrollListener;
import app.blur.WallpaperBlurManager;

/**
 * A ConstraintLayout whose background is the blurred wallpaper (BlurDrawable of type 6, tinted
 * light or dark), kept lined up with the wallpaper while the page scrolls.
 */
public class BlurConstraintLayout extends ConstraintLayout {
    public final BlurDrawable blurDrawable;
    public final int[] location = new int[2];
    public int lastY = -1;
    private final BlurScrollListener scrollListener = new BlurScrollListener(this);

    public BlurConstraintLayout(Context context) {
        this(context, null);
    }

    public BlurConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        blurDrawable = new BlurDrawable(WallpaperBlurManager.getInstance(context), 0f, 6);
        // Gives the drawable a reference back to this view before it becomes the background.
        blurDrawable.parent = this;
        setBackground(blurDrawable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        blurDrawable.attach();
        // The listener is a single field instance, so the removal on detach matches exactly what
        // was added here.
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the drawable from its manager's listener list, so the manager stops holding it
        // once the view leaves the window.
        blurDrawable.blurManager.listeners.remove(blurDrawable);
        ViewTreeObserver observer = getViewTreeObserver();
        // ViewTreeObserver methods throw IllegalStateException on an observer that is no longer
        // alive, so removal only happens on a live one.
        if (observer.isAlive()) observer.removeOnScrollChangedListener(scrollListener);
    }
}
