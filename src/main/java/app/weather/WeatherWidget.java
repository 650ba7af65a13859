/*
 * Square weather widget showing location, temperature, high/low range, condition text and icon,
 * refreshed from saved weather data. The constructor inflates the layout into the widget
 * container, caches the child views, and fills them once by calling onUpdated. onMeasure first
 * picks the square edge the same way as the card widget, then shrinks each text until it fits a
 * fixed share of the container height, and finally tightens the vertical padding if the stacked
 * views would not fit. onUpdated accepts any argument, since it rereads the saved weather itself.
 */
package app.weather;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.dispatch.ClickDispatcher;
import app.forecast.WeatherCondition;
import app.forecast.WeatherData2;
import app.forecast.WeatherUpdateListener;

import com.model.s.launcher.CellLayout;
import com.model.s.launcher.Launcher;
import com.model.s.widget.OSBasicWidget;
import com.model.s10.launcher.R;
import com.weather.widget.WidgetWeatherActivity;

public final class WeatherWidget extends OSBasicWidget implements WeatherUpdateListener {
    public final ViewGroup weatherContainer;
    public final TextView locationText;
    public final ImageView locationIcon;
    public final AppCompatTextView temperatureText;
    public final TextView temperatureRangeText;
    public final TextView stateText;
    public final ImageView weatherIcon;

    public WeatherWidget(Context context) {
        super(context, null);
        LayoutInflater.from(mLauncher).inflate(R.layout.weather_ios_widget_layout, mWidgetContainer, true);
        mWidgetContainer.gradientStartColor = 0xFF2E88BF;
        mWidgetContainer.gradientEndColor = 0xFF63A8CA;
        locationText = findViewById(R.id.weather_location);
        locationIcon = findViewById(R.id.weather_location_iv);
        temperatureText = findViewById(R.id.temperature);
        temperatureRangeText = findViewById(R.id.temperature_range);
        stateText = findViewById(R.id.weather_state);
        weatherIcon = findViewById(R.id.weather_icon);
        weatherContainer = findViewById(R.id.weather_widget_container);
        mWidgetContainer.setOnClickListener(new ClickDispatcher(this, 3));
        // The argument is ignored by onUpdated, so null is acceptable here.
        onUpdated(null);
    }

    /**
     * Static accessor for the launcher field of the given widget.
     */
    public static Launcher launcherOf(WeatherWidget widget) {
        return widget.mLauncher;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup.LayoutParams containerParams = mWidgetContainer.getLayoutParams();
        int finalSize = Math.min(containerParams.height, containerParams.width);
        ViewGroup parent = this;
        ViewGroup.LayoutParams lp = getLayoutParams();
        for (int i = 0; i < 6 && !(lp instanceof CellLayout.LayoutParams); i++) {
            parent = (ViewGroup) parent.getParent();
            if (parent == null) break;
            lp = parent.getLayoutParams();
        }
        if (mCellHSpan > 0 && mCellVSpan > 0) {
            finalSize = Math.min(containerParams.height / mCellVSpan * 2, (MeasureSpec.getSize(widthMeasureSpec) / mCellHSpan * 2) - (MeasureSpec.getSize(widthMeasureSpec) - containerParams.width));
        } else if (lp instanceof CellLayout.LayoutParams) {
            CellLayout.LayoutParams p = (CellLayout.LayoutParams) lp;
            finalSize = Math.min(containerParams.height / p.cellVSpan * 2, containerParams.width / p.cellHSpan * 2);
        }
        mWidgetContainer.measure(
                MeasureSpec.makeMeasureSpec(finalSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(finalSize, MeasureSpec.EXACTLY)
        );
        // Each ratio gives a text's maximum height as a share of the container's layout-params
        // height, not of the computed square edge. Example: a height of 300 caps location at 36
        // px, temperature at 86.4 px and the range at 34.5 px.
        final double locationTextRatio = 0.12;
        final double temperatureRatio = 0.288;
        final double temperatureRangeRatio = 0.115;
        int locationViewHeight;
        int temperatureViewHeight;
        int weatherIconHeight;
        int temperatureRangeHeight;
        int stateTextHeight;
        int verticalGap;
        // location
        {
            TextView temp = locationText;
            // Starts at 14 in the default scaled unit, then measures with unspecified specs (0) to
            // get the natural height.
            temp.setTextSize(14);
            temp.measure(0, 0);
            locationViewHeight = temp.getMeasuredHeight();
            // Each pass drops 2 px and remeasures until the text fits its share. Example: with a
            // 36 px cap and a measured 42 px, shrinking continues until the height is at most 36.
            while ((containerParams.height * locationTextRatio) < locationViewHeight) {
                int textSize = (int) (temp.getTextSize() - 2);
                temp.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                temp.measure(0, 0);
                locationViewHeight = temp.getMeasuredHeight();
            }
            View container = (View) locationIcon.getParent();
            {
                View dep = locationIcon;
                // The icon's row is given the location text's height, and the icon itself is
                // measured as a square of that height so it lines up with the text.
                container.measure(
                        0,
                        MeasureSpec.makeMeasureSpec(locationViewHeight, MeasureSpec.EXACTLY)
                );
                dep.measure(
                        MeasureSpec.makeMeasureSpec(locationViewHeight, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(locationViewHeight, MeasureSpec.EXACTLY)
                );
            }
        }
        // temperature
        {
            TextView temp = temperatureText;
            temp.setTextSize(43);
            temp.measure(0, 0);
            temperatureViewHeight = temp.getMeasuredHeight();
            while (containerParams.height * temperatureRatio < temperatureViewHeight) {
                int textSize = (int) (temp.getTextSize() - 2);
                temp.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                temp.measure(0, 0);
                temperatureViewHeight = temp.getMeasuredHeight();
            }
        }
        // weather icon
        {
            // The icon is not measured here; its last measured height is used as it stands.
            weatherIconHeight = weatherIcon.getMeasuredHeight();
        }
        // temperature range
        {
            TextView temp = temperatureRangeText;
            temp.setTextSize(13);
            temp.measure(0, 0);
            temperatureRangeHeight = temp.getMeasuredHeight();
            while ((containerParams.height * temperatureRangeRatio) < temperatureRangeHeight) {
                int textSize = (int) (temp.getTextSize() - 2);
                temp.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                temp.measure(0, 0);
                temperatureRangeHeight = temp.getMeasuredHeight();
            }
        }
        // state
        {
            // The condition text copies the range text's final size, so both lines share one size
            // and it gets no cap of its own.
            float textSize = temperatureRangeText.getTextSize();
            TextView temp = stateText;
            temp.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            temp.measure(0, 0);
            stateTextHeight = temp.getMeasuredHeight();
        }

        int verticalPadding = weatherContainer.getPaddingTop() + weatherContainer.getPaddingBottom();
        int remainSpace = finalSize - locationViewHeight - temperatureViewHeight - weatherIconHeight - temperatureRangeHeight - stateTextHeight;
        // When the space left after the five stacked views is smaller than the current top plus
        // bottom padding, it is split evenly into new top and bottom padding, and left and right
        // are kept. Example: edge 300 with heights 30+80+60+30+30 leaves 70; against 40+40
        // padding, the new padding is 35 each.
        if (remainSpace < verticalPadding) {
            int w = weatherContainer.getPaddingLeft();
            verticalGap = remainSpace / 2;
            int h = weatherContainer.getPaddingRight();
            weatherContainer.setPadding(w, verticalGap, h, verticalGap);
        }
    }

    @Override
    public final String getTitle() {
        return getResources().getString(R.string.yahoo_weather);
    }

    @Override
    public final void onUpdated(WeatherData2 weatherData) {
        // Ignores the passed data and reloads the saved weather through the weather activity's
        // helpers. A null parse result shows the set-location prompt and clears the other texts.
        WeatherCondition data2 = WidgetWeatherActivity.parseWeather(WidgetWeatherActivity.loadSavedWeather(getContext()), null);
        if (data2 != null) {
            locationText.setText(data2.city);
            // Falls back to the unknown-weather drawable if the icon lookup or setting throws.
            try {
                weatherIcon.setImageResource(data2.getIconRes());
            } catch (Exception e) {
                weatherIcon.setImageResource(R.drawable.weather_unknow);
            }
            temperatureText.setText(data2.temperature);
            // Example: a high of 25 and a low of 18 render as "H:25 L:18".
            temperatureRangeText.setText("H:" + data2.hightT + " L:" + data2.lowT);
            stateText.setText(data2.condition);
        } else {
            locationText.setText(getResources().getString(R.string.click_to_set_location));
            temperatureText.setText("");
            temperatureRangeText.setText("");
            stateText.setText("");
        }
    }
}
