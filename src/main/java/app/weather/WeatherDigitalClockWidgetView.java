package app.weather;

import android.content.Context;
import android.util.AttributeSet;

import com.model.s.launcher.LauncherKKWidgetHostView;
import com.weather.widget.LiuDigtalClock;

/** The digital clock with weather widget: a frame for the clock (with its weather line) that the widget host puts in it. */
public class WeatherDigitalClockWidgetView extends LauncherKKWidgetHostView {
    public LiuDigtalClock clock;

    public WeatherDigitalClockWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
