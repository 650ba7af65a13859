/*
 * Home-screen card widget that hosts a weather and clock view, keeps it square, and recolors it
 * from theme roles. The constructor creates the inner view, looks up its child views, then hands
 * them to a WeatherColorUpdater on a background executor, which posts the actual color changes
 * back to this widget. onMeasure derives one square edge from the container's layout params and
 * the cell span, and measures both the container and the inner view to exactly that edge.
 */
package app.weather;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.model.s.launcher.CellLayout;
import com.model.s.launcher.DeviceProfile;
import com.model.s.launcher.LauncherAppState;
import com.model.s.launcher.PathUtils;
import com.model.s.launcher.Utilities;
import com.model.s.launcher.util.MainThreadInitializedObject;
import com.model.s.widget.OSBasicWidget;
import com.model.s.widget.weather.CardWeatherClockCalendar1;
import com.model.s10.launcher.R;
import com.weather.widget.CardWeatherClockCalendar;
import com.weather.widget.CartonWeather2x2;
import com.weather.widget.CartonWeather2x2_2;

import event.BackgroundExecutor;

public final class WeatherCardWidget extends OSBasicWidget {
    public final CartonWeather2x2 weatherView;
    public final View batteryContainer;
    public final View weatherContainer;
    public final TextView temperatureText;
    public final ImageView searchIcon;
    public final TextView highLowText;

    public WeatherCardWidget(Context context) {
        super(context, null);
        // Both gradient ends are set to 0 here, unlike the weather widget's fixed blue pair.
        mWidgetContainer.gradientStartColor = 0;
        mWidgetContainer.gradientEndColor = 0;

        if (Utilities.IS_OS14_LAUNCHER) {
            weatherView = new Os14WeatherView(context, context);
        } else if (Utilities.IS_IOS_LAUNCHER) {
            weatherView = new CartonWeather2x2_2(context, null);
        } else {
            weatherView = new CartonWeather2x2_2(context, null);
        }

        mWidgetContainer.addView(weatherView);
        batteryContainer = weatherView.findViewById(R.id.battery_container);
        weatherContainer = weatherView.findViewById(R.id.weather_weather_container);
        searchIcon = weatherView.findViewById(R.id.search_iv);
        temperatureText = weatherView.findViewById(R.id.digital_clock_temperature);
        highLowText = weatherView.findViewById(R.id.high_low_tv);

        View clockCalendarContainer = weatherView.findViewById(R.id.weather_clock_calendar_container);
        TextView clockText1 = weatherView.findViewById(R.id.digital_clock);
        TextView textView2 = weatherView.findViewById(R.id.weather_week);
        TextView textView3 = weatherView.findViewById(R.id.digital_clock_calendar);
        TextView textView4 = weatherView.findViewById(R.id.city_tv);
        // Arguments map by position: the week text becomes the updater's primary text, the digital
        // clock its on-surface text, the calendar its highlight text and the city its sub text.
        // The updater is started only after every field above is assigned, because it and the
        // tasks it posts read batteryContainer, weatherContainer, searchIcon, temperatureText and
        // highLowText from this widget.
        WeatherColorUpdater updater = new WeatherColorUpdater(
                this,
                context,
                clockCalendarContainer,
                textView2,
                clockText1,
                textView3,
                textView4
        );
        BackgroundExecutor.execute(updater);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup.LayoutParams params = mWidgetContainer.getLayoutParams();
        // Centers the container with no top margin. Other param types keep
        // their placement.
        if (params instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) params;
            flp.topMargin = 0;
            flp.gravity = Gravity.CENTER;
        }
        // Fallback edge: the shorter side of the container, kept when no span information is
        // found.
        int finalSize = Math.min(params.height, params.width);
        ViewGroup parent = this;
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Climbs at most six ancestors looking for cell-grid layout params; the params found are
        // consulted only when this widget's own span fields are not both positive.
        for (int i = 0; i < 6 && !(lp instanceof CellLayout.LayoutParams); i++) {
            parent = (ViewGroup) parent.getParent();
            if (parent == null) break;
            lp = parent.getLayoutParams();
        }
        // Integer division happens before doubling, so any remainder is dropped. Example: width
        // spec 400, spans 2x2, container 380x361: pixelWidth is 200*2 = 400, cellHeight is 180*2 =
        // 360, and the width term is 400 - (400 - 380) = 380, giving a square edge of 360.
        if (mCellHSpan > 0 && mCellVSpan > 0) {
            int pixelWidth = (MeasureSpec.getSize(widthMeasureSpec) / mCellHSpan) * 2;
            int cellHeight = (params.height / mCellVSpan) * 2;
            int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
            finalSize = Math.min(cellHeight, pixelWidth - (sizeWidth - params.width));
        } else if (lp instanceof CellLayout.LayoutParams) {
            CellLayout.LayoutParams lp2 = (CellLayout.LayoutParams) lp;
            finalSize = Math.min(
                    params.height / lp2.cellVSpan * 2,
                    params.width / lp2.cellHSpan * 2
            );
        }
        View weatherView2 = weatherView;
        // Both clock-calendar view types receive the launcher's current icon size before being
        // measured.
        if (weatherView2 instanceof CardWeatherClockCalendar) {
            MainThreadInitializedObject<LauncherAppState> appState = LauncherAppState.INSTANCE;
            DeviceProfile profile = PathUtils.getDeviceProfile(appState);
            int iconSizePx = profile.iconSizePx;
            ((CardWeatherClockCalendar) weatherView2).iconSize = iconSizePx;
        } else if (weatherView2 instanceof CardWeatherClockCalendar1) {
            MainThreadInitializedObject<LauncherAppState> appState = LauncherAppState.INSTANCE;
            DeviceProfile profile = PathUtils.getDeviceProfile(appState);
            int iconSizePx = profile.iconSizePx;
            ((CardWeatherClockCalendar1) weatherView2).iconSize = iconSizePx;
        }
        // The container and the inner view are both forced to the same square edge, whatever the
        // incoming specs were.
        mWidgetContainer.measure(
                MeasureSpec.makeMeasureSpec(finalSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(finalSize, MeasureSpec.EXACTLY)
        );
        weatherView2.measure(
                MeasureSpec.makeMeasureSpec(finalSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(finalSize, MeasureSpec.EXACTLY)
        );
    }

    @Override
    public final String getTitle() {
        return "";
    }

    @Override
    public final boolean isColorFilterable() {
        // Color filtering is reported only on the OS14 launcher build.
        int mode = !Utilities.IS_OS14_LAUNCHER ? 0 : 1;
        return mode != 0;
    }
}
