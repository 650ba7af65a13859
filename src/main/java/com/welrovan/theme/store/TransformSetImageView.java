package com.welrovan.theme.store;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The wallpaper picture of the set-wallpaper screen; animator is the move it is running, if any. */
public class TransformSetImageView extends AppCompatImageView {
    public ValueAnimator animator;

    public TransformSetImageView(Context context) {
        super(context);
    }

    public TransformSetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TransformSetImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
