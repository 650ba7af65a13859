package com.model.s.launcher;

import java.util.ArrayList;

/** Builds the list of the launcher's own widgets that the widget picker offers. */
public final class KKWidgetListBuilder {
    private KKWidgetListBuilder() {
    }

    /**
     * Adds the finished entry to the list and starts the next one: a widget of the given kind
     * (appWidgetId) and item type.
     */
    public static LauncherAppWidgetInfo addWidgetInfo(ArrayList<ItemInfo> infos, LauncherAppWidgetInfo done,
            int appWidgetId, int itemType) {
        infos.add(done);
        return new LauncherAppWidgetInfo(appWidgetId, itemType);
    }
}
