/*
 * Sets a window up so its content is drawn under transparent system bars: the status bar is handed
 * to event.AppUtils, and the navigation bar is handled here.
 */
package display;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Window set-up of the full-screen prime screens: content drawn under transparent system bars. */
public final class AppUtils {
    private AppUtils() {
    }

    public static void setupStatusBar(Window window) {
        event.AppUtils.setStatusBarTransparent(window);
    }

    public static void setupNavigationBar(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.setNavigationBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // The existing visibility flags are kept by OR-ing; LAYOUT_HIDE_NAVIGATION lets the layout
        // extend behind the navigation bar.
        int flags = decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        // The light-navigation-bar flag exists only from API 26, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
