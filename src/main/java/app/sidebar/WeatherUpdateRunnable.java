/*
 * Packages one call to WeatherConfig.update, with a data object and a settings object fixed at
 * construction, as a Runnable that can be posted to a thread or handler. Every mode value leads to
 * the same update call.
 */
package app.sidebar;

import app.forecast.WeatherData;
import app.forecast.WeatherData2;

public final class WeatherUpdateRunnable implements Runnable {
    public final int mode;
    public final WeatherConfig updater;
    public final WeatherData data;
    public final WeatherData2 settings;

    public WeatherUpdateRunnable(final WeatherConfig updater,
                                 final WeatherData data, final WeatherData2 settings,
                                 int mode) {
        this.mode = mode;
        this.updater = updater;
        this.data = data;
        this.settings = settings;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                final WeatherConfig updater = this.updater;
                final WeatherData data = this.data;
                final WeatherData2 settings = this.settings;
                // Any Exception from update is dropped here, so a failed update ends silently.
                // Without the catch it would reach the running thread's uncaught-exception
                // handler.
                try {
                    updater.update(data, settings);
                } catch (Exception ignored) { }
            }
            break;

            default: {
                final WeatherData data = this.data;
                final WeatherData2 settings = this.settings;
                final WeatherConfig updater = this.updater;

                try {
                    updater.update(data, settings);
                } catch (Exception ignored) { }
            }
        }
    }
}
