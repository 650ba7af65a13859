package com.model.s.launcher.graphics;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.HashMap;

/** Renders the home screen for a preview surface. */
public class LauncherPreviewRenderer {

    /**
     * The context a preview is rendered in: it keeps its own copies of the launcher's per-context
     * objects, so a preview does not touch the running launcher's, and drops them in onDestroy.
     */
    public static class PreviewContext extends ContextWrapper {
        public final HashMap<Object, Object> objectMap = new HashMap<>();
        public boolean destroyed;

        public PreviewContext(Context base) {
            super(base);
        }

        public void onDestroy() {
            destroyed = true;
            objectMap.clear();
        }
    }

    private final Context mContext;
    private final android.app.WallpaperColors mWallpaperColors;

    public LauncherPreviewRenderer(Context context, android.app.WallpaperColors wallpaperColors) {
        mContext = context;
        mWallpaperColors = wallpaperColors;
    }

    /**
     * The view of the home screen for the loaded items and widget providers, measured and laid
     * out at the display's size. Only PreviewSurfaceRenderer, which nothing makes, asks for it, and
     * no file shows the preview's layout, so the view is an empty frame of that size.
     */
    public android.view.View getRenderedView(com.model.s.launcher.mode.BgDataModel dataModel, java.util.Map widgetProviders) {
        android.widget.FrameLayout view = new android.widget.FrameLayout(mContext);
        android.util.DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        view.measure(android.view.View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, android.view.View.MeasureSpec.EXACTLY));
        view.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        return view;
    }
}
