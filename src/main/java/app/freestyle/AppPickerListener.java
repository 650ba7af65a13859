package app.freestyle;

import android.content.Context;
import android.widget.FrameLayout;

import app.freestyle2.FreeStyleStorage;

/**
 * The free style widget on the desktop, for one widget id. style is the widget's saved shape (JSON,
 * "" or null when none was chosen), handed to the style picker. listener is the widget whose
 * settings screen is open, which hears of the result.
 */
public class AppPickerListener extends FrameLayout {
    public static AppPickerListener listener;

    public final int appWidgetId;
    public String style;

    public AppPickerListener(Context context, int appWidgetId) {
        super(context);
        this.appWidgetId = appWidgetId;
        this.style = readStyle();
    }

    /** Once the widget is created (or set up again) it reads its saved shape again and redraws. */
    public void onWidgetCreated(int appWidgetId) {
        this.style = readStyle();
        requestLayout();
        invalidate();
    }

    private String readStyle() {
        return getContext().getSharedPreferences(FreeStyleStorage.PREFS, Context.MODE_MULTI_PROCESS)
                .getString(appWidgetId + "free_style_shape_config", null);
    }
}
