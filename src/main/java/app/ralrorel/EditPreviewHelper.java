package app.ralrorel;

import android.content.Context;

import app.config.ConfigStore;

/** Tells the icon editor that the config being edited changed, so its preview is drawn again. */
public final class EditPreviewHelper {
    private EditPreviewHelper() {
    }

    public static void notifyChanged(Context context) {
        ConfigStore.onConfigChanged(context);
    }
}
