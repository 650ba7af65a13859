package com.model.s.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The base of the built-in widgets that LauncherKKWidgetHost makes. */
public class LauncherKKWidgetHostView extends FrameLayout {
    public LauncherKKWidgetHostView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LauncherKKWidgetHostView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Called when the wallpaper changed; widgets that follow its colours override it. */
    public void onWallpaperChange() {
    }
}
