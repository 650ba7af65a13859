package com.liveeffectlib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * The layer of the wallpaper preview that holds the live effects drawn without the GL wallpaper
 * (null when the GL wallpaper draws them). The effects' renderer is not part of this program's
 * files; the view keeps the items for it.
 */
public class LiveEffectView extends FrameLayout {
    public ArrayList effectItems;

    public LiveEffectView(Context context) {
        this(context, null);
    }

    public LiveEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEffectItems(ArrayList items) {
        effectItems = items;
        invalidate();
    }
}
