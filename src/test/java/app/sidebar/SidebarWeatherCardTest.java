/*
 * Starts the Launcher as the home activity and checks the sidebar's WeatherConfig card. The first
 * test clicks the card and builds the WidgetWeatherActivity from the intent Robolectric recorded.
 * It then saves a parsed reply through that activity's static helpers and shows that the card
 * updates only once the settings activity finishes and pauses. The second test saves the same
 * reply with the Celsius unit first, then builds a new card, which shows it at once.
 */
package app.sidebar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.model.s.launcher.Launcher;
import com.model.s10.launcher.R;
import com.weather.widget.WidgetWeatherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.forecast.WeatherData2;

@RunWith(RobolectricTestRunner.class)
public class SidebarWeatherCardTest {
    @Test
    public void cardOpensTheWeatherSettingsAndShowsTheSavedWeatherWhenTheyClose() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        // The card is placed in the launcher's drag layer so it sits in the activity's view tree.
        WeatherConfig card = new WeatherConfig(launcher);
        ((ViewGroup) launcher.findViewById(R.id.drag_layer)).addView(card);
        // Nothing saved yet: the card asks for a place.
        assertEquals(launcher.getString(R.string.weather_set_location), card.cityView.getText().toString());

        card.performClick();
        // Robolectric records started activities without launching them, so the settings screen is
        // built by hand from this intent.
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(WidgetWeatherActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<WidgetWeatherActivity> settings =
                Robolectric.buildActivity(WidgetWeatherActivity.class, started).setup();

        // A server answer is saved while the settings are open, as their refresh saves it.
        WeatherData2 answer = WidgetWeatherActivity.toWeatherData("{\"name\":\"Oslo\","
                + "\"weather\":[{\"id\":800,\"main\":\"Clear\"}],"
                + "\"main\":{\"temp\":50.2,\"temp_max\":55,\"temp_min\":41}}", null);
        // commit writes synchronously, so the saved data is in place before the card is checked.
        SharedPreferences.Editor editor = WidgetWeatherActivity.getPrefs(launcher).edit();
        WidgetWeatherActivity.saveWeather(answer, editor);
        editor.commit();
        assertEquals("Place unchanged until the settings close", launcher.getString(R.string.weather_set_location),
                card.cityView.getText().toString());

        // Finishing and then pausing plays out how the settings screen closes; the card shows the
        // saved weather only after this.
        settings.get().finish();
        settings.pause();
        assertEquals("Oslo", card.cityView.getText().toString());
        assertEquals("Clear", card.conditionView.getText().toString());
        // The range shows the reply's temp_min, then its temp_max.
        assertEquals("41° / 55°", card.rangeView.getText().toString());
    }

    @Test
    public void withCelsiusChosenTheCardShowsTheSavedRangeInCelsius() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        WeatherData2 answer = WidgetWeatherActivity.toWeatherData("{\"name\":\"Oslo\","
                + "\"weather\":[{\"id\":800,\"main\":\"Clear\"}],"
                + "\"main\":{\"temp\":50.2,\"temp_max\":55,\"temp_min\":41}}", null);
        SharedPreferences.Editor editor = WidgetWeatherActivity.getPrefs(launcher).edit()
                .putString(WidgetWeatherActivity.KEY_UNIT, "C");
        WidgetWeatherActivity.saveWeather(answer, editor);
        editor.commit();
        // Converted and rounded: 41°F is exactly 5°C, and 55°F is about 12.8°C, shown as 13.
        assertEquals("5° / 13°", new WeatherConfig(launcher).rangeView.getText().toString());
    }
}
