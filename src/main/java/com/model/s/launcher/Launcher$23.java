package com.model.s.launcher;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.graphics.Insets;

/**
 * Window insets handler, picked by kind. Kind 2: a full-screen page keeps its content clear of the
 * system bars by taking their sizes as padding.
 */
final class Launcher$23 implements OnApplyWindowInsetsListener {
    final int kind;

    Launcher$23(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
