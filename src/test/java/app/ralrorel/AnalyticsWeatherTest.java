/*
 * Checks how Analytics turns the stub server's weather reply into WeatherData. buildRequestUrl
 * makes the URL from the settings, download fetches it and parseWeather fills the summary, extra,
 * wind and astro parts. Other cases feed parseWeather strings directly.
 * WeatherFetchTask.onPostExecute is called by hand to see a bad reply reach the listener's error
 * method.
 */
package app.ralrorel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.forecast.AsyncRequestListener;
import app.forecast.WeatherData;
import app.forecast.WeatherFetchTask;
import app.forecast.WeatherSettings;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServerRule;

/** The weather answer of the stand-in server, as Analytics requests and parses it for the weather cards. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsWeatherTest {
    @ClassRule
    public static final StubServerRule server = new StubServerRule();

    @Test
    public void theServedAnswerIsReadIntoWeatherData() throws Exception {
        WeatherSettings settings = new WeatherSettings();
        settings.locationKey = "2643743";
        String json = Analytics.download(Analytics.buildRequestUrl(settings));
        WeatherData data = Analytics.parseWeather(json, settings);
        assertEquals("Springfield", data.location);
        assertEquals("800", data.summary.values);
        assertEquals("Clear", data.summary.blurPaint);
        assertEquals("68", data.summary.canvas);
        assertEquals("48", data.getExtraInfo().tertiary);
        assertEquals("7.2", data.getWindInfo().primaryValue);
        assertEquals("1765843800", data.getAstroInfo().primaryValue);
    }

    @Test
    public void anEmptyOrBrokenAnswerGivesNothingAndANamelessOneTakesTheRequestedPlace() {
        // Empty or unparsable text yields null rather than an exception.
        assertNull(Analytics.parseWeather(""));
        assertNull(Analytics.parseWeather("{not json"));
        WeatherSettings settings = new WeatherSettings();
        settings.city = "Oslo";
        // A reply with no name takes its location from the city in the settings passed in.
        assertEquals("Oslo", Analytics.parseWeather("{\"main\":{\"temp\":50}}", settings).location);
    }

    @Test
    public void aBrokenAnswerReachesTheListenerAsAnError() {
        List<String> told = new ArrayList<>();
        AsyncRequestListener listener = new AsyncRequestListener() {
            @Override
            public void asyncRequestError(Exception e) {
                told.add("error");
            }

            @Override
            public void asyncRequestSuccess(String response, int requestCode) {
                told.add("success");
            }
        };
        WeatherFetchTask task = new WeatherFetchTask();
        task.mode = 102;
        // The task reaches its listener through this weak reference; the local variable keeps the
        // listener reachable for the test.
        task.contextRef = new WeakReference<>(listener);
        // Called directly on the test thread, so the callback has run by the next line; the
        // unparsable reply must give one error call and no success call.
        task.onPostExecute("{not json");
        assertEquals(java.util.Collections.singletonList("error"), told);
    }
}
