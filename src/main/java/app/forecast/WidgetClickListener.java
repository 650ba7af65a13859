/*
 * Click handler for a WidgetWeatherActivity whose action depends on kind: kind 1 refreshes the
 * weather, and 0 or any other value closes the activity's panel.
 */
package app.forecast;

import android.view.View;

import com.weather.widget.WidgetWeatherActivity;

import java.util.ArrayList;

public final class WidgetClickListener implements android.view.View.OnClickListener {

    public final int kind;
    public final WidgetWeatherActivity activity;

    public WidgetClickListener(WidgetWeatherActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        WidgetWeatherActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                ArrayList list = WidgetWeatherActivity.locationList;
                // panel must be non-null here, because it is closed without a check.
                activity.panel.close();
                return;
            }
            case 1: {
                // With a current item, requestMode 1 and isRefreshing are set before
                // requestWeather is called for that item; with none, requestLocation is called
                // instead.
                if (activity.currentItem != null) {
                    activity.requestMode = 1;
                    activity.isRefreshing = true;
                    activity.requestWeather(activity.currentItem, activity);
                } else {
                    activity.requestLocation();
                }
                // The refresh animation starts in both branches, as long as refreshView is
                // present.
                if (activity.refreshView != null) {
                    activity.refreshView.startAnimation(activity.refreshAnimation);
                }
                return;
            }
            default: {
                ArrayList list = WidgetWeatherActivity.locationList;
                activity.panel.close();
                return;
            }
        }
    }
}
