package iconpack;

import android.content.Context;

/** Screen measures for the theme screens, and whether theme editing is offered. */
public final class DisplayUtils {
    /** Whether the theme preview offers its edit button. */
    public static boolean enabled = true;

    private DisplayUtils() {
    }

    /** The status bar's height in pixels, or 0 when the system names none. */
    public static int statusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
