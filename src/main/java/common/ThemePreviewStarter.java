package common;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import theme.data.ThemeDataBean;

/** Opens the preview screen of a theme that is on the device (extra "theme_data", as the screen reads it). */
public final class ThemePreviewStarter {
    private ThemePreviewStarter() {
    }

    public static void startPreview(Context context, ThemeDataBean theme) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context.getPackageName(),
                "com.welrovan.theme.store.ThemePreviewActivity"));
        intent.putExtra("theme_data", theme);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
