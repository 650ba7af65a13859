/*
 * Holds one of two deferred UI updates, chosen by the constructor used, and applies it when run,
 * such as after being posted to a view's queue. Mode 0 holds a weather card widget, three text
 * views and a color, and recolors those views plus the widget's high/low text. Mode 1 holds a
 * long-press handler, a list adapter holder, a new list and an icon pack item, and swaps the list
 * data before refreshing the pack selection. The fields are typed Object so both shapes fit; run
 * casts them back according to mode.
 */
package app.weather;

import android.widget.TextView;

import app.adapter.ListAdapterHolder;
import app.iconpack.HeaderListItem;
import app.iconpack.IconPackItem;
import app.iconpack.IconPackOptions;
import app.task.LongPressHandler;

import java.util.ArrayList;

public final class ColorUpdateTask implements Runnable {
    public final Object target;
    public final Object view;
    public final int color;
    public final Object secondaryView;
    public final Object extra;
    public final int mode;

    public ColorUpdateTask(WeatherCardWidget target, TextView view, int color, TextView secondaryView, TextView extra) {
        this.mode = 0;
        this.target = target;
        this.view = view;
        this.color = color;
        this.secondaryView = secondaryView;
        this.extra = extra;
    }

    /**
     * In this mode the color field holds the previously selected row index rather than a color;
     * run compares it with the pack's new position.
     */
    public ColorUpdateTask(LongPressHandler target, ListAdapterHolder view, ArrayList secondaryView, IconPackItem extra, int color) {
        this.mode = 1;
        this.target = target;
        this.view = view;
        this.secondaryView = secondaryView;
        this.extra = extra;
        this.color = color;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        switch (mode) {
            case 1: {
                LongPressHandler targetLocal = (LongPressHandler) target;
                ListAdapterHolder viewLocal = (ListAdapterHolder) view;
                ArrayList newSecondaryData = (ArrayList) secondaryView;
                viewLocal.sourceItems = newSecondaryData;
                viewLocal.adapter.notifyDataSetChanged();
                viewLocal.items = newSecondaryData;
                viewLocal.adapter.notifyDataSetChanged();
                IconPackOptions packOptions = (IconPackOptions) targetLocal.pendingPress;
                packOptions.state.getChanged().setValue(Boolean.TRUE);
                IconPackItem pack = (IconPackItem) extra;
                int oldIndex = packOptions.packageNames.indexOf(pack.packageName);
                boolean isHeaderItem = pack instanceof HeaderListItem;
                // A header item always maps to row 0, and any other item uses its index in the
                // package-name list, which is -1 if absent. Example: an old index of 3 with the
                // pack found at 5 gives newIndex 5, so row 3 is redrawn.
                int newIndex = (!isHeaderItem) ? oldIndex : 0;
                int oldSelectedIndex = this.color;
                if (oldSelectedIndex != newIndex) {
                    packOptions.adapter.notifyItemChanged(oldSelectedIndex);
                }
                return;
            }
            case 0: {
                WeatherCardWidget targetLocal = (WeatherCardWidget) target;
                TextView viewLocal = (TextView) view;
                int colorValue = this.color;
                if (viewLocal != null)
                    viewLocal.setTextColor(colorValue);
                TextView textView2 = (TextView) secondaryView;
                if (textView2 != null)
                    textView2.setTextColor(colorValue);
                TextView textView3 = (TextView) extra;
                if (textView3 != null)
                    textView3.setTextColor(colorValue);
                TextView highLow = targetLocal.highLowText;
                if (highLow != null)
                    highLow.setTextColor(colorValue);
                return;
            }
        }
    }
}
