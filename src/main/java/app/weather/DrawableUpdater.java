package app.weather;

import android.graphics.drawable.Drawable;

/**
 * Puts a tinted drawable on a part of the weather card on the UI thread (WeatherColorUpdater):
 * kind 0 the battery box's background, 1 the weather box's background, 2 the search icon.
 */
public final class DrawableUpdater implements Runnable {
    public final WeatherCardWidget widget;
    public final Drawable drawable;
    public final int kind;

    public DrawableUpdater(WeatherCardWidget widget, Drawable drawable, int kind) {
        this.widget = widget;
        this.drawable = drawable;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                widget.batteryContainer.setBackground(drawable);
                break;
            case 1:
                widget.weatherContainer.setBackground(drawable);
                break;
            default:
                widget.searchIcon.setImageDrawable(drawable);
                break;
        }
    }
}
