package adconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lib.request.util.LocalServer;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The ad configuration from the stub server, and the spacing of ads that it sets. */
@RunWith(RobolectricTestRunner.class)
public class ConfigUrlsTest {

    @Test
    public void fetchedConfigIsUsedAndSpacesFullScreenAndAppOpenAds() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // another test's start-up may have left its config in the static
        ConfigUrls.config = "";
        try (StubServer server = new StubServer(new File(StubServer.DATA), 0)) {
            System.setProperty(LocalServer.PROPERTY, server.url());
            ConfigUrls.fetchConfig(context);
            for (int i = 0; i < 200 && ConfigUrls.config.isEmpty(); i++) {
                Thread.sleep(50);
            }
        } finally {
            System.clearProperty(LocalServer.PROPERTY);
        }
        assertEquals("admob", new JSONObject(ConfigUrls.config).getString("ad_priority_source"));
        assertTrue(context.getSharedPreferences("damixgg_pref", 0).getLong("last_req_times", -1) > 0);

        assertTrue(ConfigUrls.canShowAd(context));
        ConfigUrls.onAdShown(context);
        assertFalse(ConfigUrls.canShowAd(context));

        assertEquals(30, adutil.ConfigUrls.getAdIntervalSeconds(context));
        assertTrue(adutil.ConfigUrls.canShowNow(context));
        adutil.ConfigUrls.recordAdShown(context);
        assertFalse(adutil.ConfigUrls.canShowNow(context));
    }
}
