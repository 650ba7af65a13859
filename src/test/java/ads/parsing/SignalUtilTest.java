package ads.parsing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import ads_mobile_sdk.Environment2;
import ads_mobile_sdk.EnvironmentHolder;
import ads_mobile_sdk.SignalId;
import com.google.gson.JsonObject;
import duration.TimeDuration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignalUtilTest {
    private static final SignalId SIGNAL = () -> 7;

    @After
    public void restoreEnvironment() {
        EnvironmentHolder.current = Environment2.PRODUCTION;
    }

    private static long millis(long raw) {
        return TimeDuration.inWholeMilliseconds(raw);
    }

    @Test
    public void timeoutComesFromLiveConfigThenDefaultsThenFallback() {
        JsonObject live = new JsonObject();
        JsonObject defaults = new JsonObject();
        defaults.addProperty("7", 250L);
        assertEquals(250L, millis(SignalUtil.INSTANCE.getTimeoutFromConfig(live, defaults, SIGNAL, 99L)));

        live.addProperty("7", 1200L);
        assertEquals(1200L, millis(SignalUtil.INSTANCE.getTimeoutFromConfig(live, defaults, SIGNAL, 99L)));

        assertEquals(99L, SignalUtil.INSTANCE.getTimeoutFromConfig(new JsonObject(), new JsonObject(), SIGNAL, 99L));
    }

    @Test
    public void missingTimeoutOutsideProductionThrows() {
        EnvironmentHolder.current = Environment2.DEVELOPMENT;
        assertThrows(Exception.class,
                () -> SignalUtil.INSTANCE.getTimeoutFromConfig(new JsonObject(), new JsonObject(), SIGNAL, 99L));
    }
}
