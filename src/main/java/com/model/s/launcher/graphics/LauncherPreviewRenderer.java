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
}
