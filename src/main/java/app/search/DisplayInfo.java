package app.search;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

/**
 * The screen's shape, for sizing previews like the screen: its height divided by its width in
 * portrait (2.0 for a 1080 × 2160 screen).
 */
public class DisplayInfo {
    private static DisplayInfo instance;

    public static synchronized DisplayInfo getInstance() {
        if (instance == null) {
            instance = new DisplayInfo();
        }
        return instance;
    }

    /** Height over width of the whole display, taken in portrait whatever the rotation. */
    public float getAspectRatio(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getRealSize(size);
        int shorter = Math.min(size.x, size.y);
        int longer = Math.max(size.x, size.y);
        return shorter == 0 ? 1.0f : (float) longer / shorter;
    }
}
