package com.model.s.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The first-run welcome with the terms, shown over the home screen until the user accepts
 * (WorkspaceListener.onComplete then clears SettingData's first-run flag).
 */
public class LauncherLoadingTermsView extends FrameLayout {
    public LauncherLoadingTermsView(Context context) {
        this(context, null);
    }

    public LauncherLoadingTermsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The activity that shows the view. */
    public static Activity getHostActivity(LauncherLoadingTermsView view) {
        Context context = view.getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    public static Context getHostContext(LauncherLoadingTermsView view) {
        return view.getContext();
    }

    public static Activity getActivity(LauncherLoadingTermsView view) {
        return getHostActivity(view);
    }
}
