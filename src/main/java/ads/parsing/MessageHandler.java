package ads.parsing;

import java.util.Map;

/** Handles one kind of message that an ad's web content sends to the ad SDK. */
public interface MessageHandler {
    void report(String message);

    MessageHandler getHandler();

    ads_mobile_sdk.ev0 getType();

    boolean isRestricted();

    String getKey();

    Object handle(ads_mobile_sdk.uw0 source, Map params, ob.c_2 continuation);
}
