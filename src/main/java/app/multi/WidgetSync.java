package app.multi;

import app.config.WidgetApplyHolder;
import app.holder.SharedHolder;

/**
 * Readies what a widget-style apply is handed to: the two holders whose live data the apply posts
 * to are set up before the broadcast goes out, so an observer that registers on the broadcast
 * finds them.
 */
public final class WidgetSync {
    private WidgetSync() {
    }

    public static void prepare() {
        Object applied = WidgetApplyHolder.data;
        Object shared = SharedHolder.data;
    }
}
