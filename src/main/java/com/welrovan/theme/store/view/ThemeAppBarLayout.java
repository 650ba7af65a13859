package com.welrovan.theme.store.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.view.WindowInsetsCompat;

/**
 * The header of the theme and wallpaper detail screens, laid out as a vertical column; a
 * coordinator behavior moves it as the content scrolls. lastInsets keeps the window insets it was
 * last given while it fits system windows.
 */
public class ThemeAppBarLayout extends LinearLayout {
    public WindowInsetsCompat lastInsets;

    public ThemeAppBarLayout(Context context) {
        this(context, null);
    }

    public ThemeAppBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThemeAppBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }
}
