/*
 * Builds the pending drop item for a widget, either from an existing LauncherAppWidgetInfo or from
 * a provider plus the span chosen for it.
 */
package com.model.s.launcher.widget;

import android.appwidget.AppWidgetProviderInfo;

import com.model.s.launcher.LauncherAppWidgetInfo;
import com.model.s.launcher.PendingAddItemInfo;

/** A widget picked from the widget list: an app widget (providerInfo) or a built-in one. */
public class PendingAddWidgetInfo extends PendingAddItemInfo {
    public LauncherAppWidgetInfo widgetInfo;
    public AppWidgetProviderInfo providerInfo;

    public PendingAddWidgetInfo(LauncherAppWidgetInfo widgetInfo) {
        this.widgetInfo = widgetInfo;
        this.itemType = widgetInfo.itemType;
        this.spanX = widgetInfo.spanX;
        this.spanY = widgetInfo.spanY;
        this.minSpanX = widgetInfo.minSpanX;
        this.minSpanY = widgetInfo.minSpanY;
        this.componentName = widgetInfo.providerName;
    }

    public PendingAddWidgetInfo(AppWidgetProviderInfo providerInfo, int spanX, int spanY) {
        // Delegates so type, spans and component are copied into the base fields first; the span
        // lines below then override them.
        this(new LauncherAppWidgetInfo(-1, providerInfo.provider));
        this.providerInfo = providerInfo;
        // Chained assignment keeps the pending item and widgetInfo spans equal, e.g. both 4 wide
        // for a 4x2 pick.
        this.spanX = widgetInfo.spanX = spanX;
        this.spanY = widgetInfo.spanY = spanY;
    }
}
