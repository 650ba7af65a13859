/*
 * Fetches six theme role colors from the card widget, builds tinted drawables for its backgrounds
 * and search icon, and recolors its texts. A role color of 0 counts as absent: the surface,
 * primary and on_surface groups are each skipped entirely when their color is 0. Text recoloring
 * of the clock, calendar and city views and the widget's high/low text is handed to a mode 0
 * ColorUpdateTask.
 */
package app.weather;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.task.TaskRunnable2;

import event.AppUtils;

/**
 * Runs off the main thread and reads theme role colors from the card widget. Each view change
 * is posted back through the widget.
 */
public final class WeatherColorUpdater implements Runnable {
    public final WeatherCardWidget widget;
    public final Context context;
    public final View backgroundView;
    public final TextView primaryText;
    public final TextView onSurfaceText;
    public final TextView highlightText;
    public final TextView subText;

    public WeatherColorUpdater(
            WeatherCardWidget widget,
            Context context,
            View backgroundView,
            TextView primaryText,
            TextView onSurfaceText,
            TextView highlightText,
            TextView subText
    ) {
        super();
        this.widget = widget;
        this.context = context;
        this.backgroundView = backgroundView;
        this.primaryText = primaryText;
        this.onSurfaceText = onSurfaceText;
        this.highlightText = highlightText;
        this.subText = subText;
    }

    @Override
    public final void run() {
        WeatherCardWidget widgetLocal = widget;
        int color1 = widgetLocal.getColorByRole(0, "surface");
        int color2 = widgetLocal.getColorByRole(0, "primary");
        int color3 = widgetLocal.getColorByRole(0, "on_primary");
        int color4 = widgetLocal.getColorByRole(0, "on_surface");
        int color5 = widgetLocal.getColorByRole(0, "secondary");
        int color6 = widgetLocal.getColorByRole(0, "secondary_1");
        Context contextLocal = context;
        // The surface color tints three backgrounds: the battery container, the passed background
        // view and the weather container. Each tinted drawable is built here on the background
        // thread from the view's current background, and only its assignment is posted.
        if (color1 != 0) {
            View battery = widgetLocal.batteryContainer;
            if (battery != null) {
                Drawable newDrawable = AppUtils.tintDrawable(contextLocal, color1, battery.getBackground());
                widgetLocal.post(new DrawableUpdater(widgetLocal, newDrawable, 0));
            }
            View bg = backgroundView;
            if (bg != null) {
                Drawable newDrawable = AppUtils.tintDrawable(contextLocal, color1, bg.getBackground());
                widgetLocal.post(new TaskRunnable2(10, bg, newDrawable));
            }
            View container = widgetLocal.weatherContainer;
            if (container != null) {
                Drawable newDrawable = AppUtils.tintDrawable(contextLocal, color1, container.getBackground());
                widgetLocal.post(new DrawableUpdater(widgetLocal, newDrawable, 1));
            }
        }
        // Primary colors the week text. The temperature text gets on_surface, also set
        // through post.
        if (color2 != 0) {
            TextView primary = primaryText;
            widgetLocal.post(new androidx.core.content.res.a_2(color2, 1, primary));
            TextView temp = widgetLocal.temperatureText;
            if (temp != null)
                widgetLocal.post(new Runnable() {
                    @Override
                    public void run() {
                        temp.setTextColor(color4);
                    }
                });
        }
        // on_surface tints the search icon's drawable and, through one ColorUpdateTask, colors the
        // clock, calendar and city texts plus the widget's high/low text, skipping any that are
        // null.
        if (color4 != 0) {
            ImageView search = widgetLocal.searchIcon;
            if (search != null) {
                Drawable newDrawable = AppUtils.tintDrawable(contextLocal, color4, search.getDrawable());
                widgetLocal.post(new DrawableUpdater(widgetLocal, newDrawable, 2));
            }
            TextView onSurface = onSurfaceText;
            TextView highlight = highlightText;
            TextView sub = subText;
            widgetLocal.post(new ColorUpdateTask(widgetLocal, onSurface, color4, highlight, sub));
        }
    }
}
