package app.weather;

import android.content.Context;
import android.util.AttributeSet;

import com.model.s.launcher.LauncherKKWidgetHostView;
import com.weather.widget.galaxystylewidget.GalaxyWeatherWidget;

/** The widget frame of the Galaxy-style weather widget, which the widget host puts in it. */
public class GalaxyWeatherContainerView extends LauncherKKWidgetHostView {
    public GalaxyWeatherWidget weatherWidget;

    public GalaxyWeatherContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
