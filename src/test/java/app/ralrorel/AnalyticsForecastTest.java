/*
 * Runs Analytics.loadForecast against the class-wide stub server. One test reads the three served
 * days; the other breaks the server URL and expects null. The class rule starts a single server
 * for every test here, so the URL change is undone in finally.
 */
package app.ralrorel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.forecast.DailyForecast;
import app.forecast.WeatherData;
import app.forecast.WeatherData2;

import com.lib.request.util.LocalServer;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServerRule;

/** The forecast that the sidebar's forecast dialog shows, as Analytics fetches it from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsForecastTest {
    @ClassRule
    public static final StubServerRule server = new StubServerRule();

    @Test
    public void theServedForecastIsReadDayByDay() {
        WeatherData data = Analytics.loadForecast("Springfield", new WeatherData2());
        assertEquals("Springfield", data.location);
        assertEquals(3, data.dailyForecasts.size());
        DailyForecast first = data.dailyForecasts.get(0);
        assertEquals("72", first.highTemp);
        assertEquals("59", first.lowTemp);
        assertEquals("800", first.iconCode);
        assertEquals("1765843200", first.time);
    }

    @Test
    public void aFailedFetchGivesNoForecast() {
        String saved = System.getProperty(LocalServer.PROPERTY);
        // the stand-in server answers 404 under a path it has no file for
        System.setProperty(LocalServer.PROPERTY, saved + "/missing");
        try {
            assertNull(Analytics.loadForecast("Springfield", null));
        } finally {
            // Restored even when the assertion fails, because the other test uses the same server
            // and the same property.
            System.setProperty(LocalServer.PROPERTY, saved);
        }
    }
}
