package com.model.s.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

/**
 * The base of the built-in widgets that LauncherKKWidgetHost makes. While it is on screen it
 * hears the wallpaper change (WorkspaceReceiver type 1, which calls onWallpaperChange).
 */
public class LauncherKKWidgetHostView extends FrameLayout {
    private BroadcastReceiver mWallpaperReceiver;

    public LauncherKKWidgetHostView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LauncherKKWidgetHostView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Called when the wallpaper changed; widgets that follow its colours override it. */
    public void onWallpaperChange() {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mWallpaperReceiver == null) {
            mWallpaperReceiver = new WorkspaceReceiver(this, 1);
            ContextCompat.registerReceiver(getContext(), mWallpaperReceiver,
                    new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED), ContextCompat.RECEIVER_EXPORTED);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mWallpaperReceiver != null) {
            getContext().unregisterReceiver(mWallpaperReceiver);
            mWallpaperReceiver = null;
        }
    }
}
