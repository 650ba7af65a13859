package com.model.s.launcher.blur;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * A view in the launcher's blur layer whose background is the blurred picture shown behind a
 * dragged view; it holds that view weakly so a removed drag view can be collected.
 */
public class LauncherRootBlurView extends View {
    public WeakReference<View> mDragViewWeak;

    public LauncherRootBlurView(Context context) {
        super(context);
    }

    public LauncherRootBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
