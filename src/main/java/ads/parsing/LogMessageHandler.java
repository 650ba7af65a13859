/*
 * Handles GMSG_LOG messages. It is not restricted, has a null key, and returns itself as its
 * handler. It passes a line built from the map's "string" entry to zt0.b, and sends reported text
 * to BindingErrorMessages.log.
 */
package ads.parsing;

import ads_mobile_sdk.ev0;
import ads_mobile_sdk.uw0;
import ads_mobile_sdk.zt0;

import com.google.common.base.Splitter;

import java.util.Map;

public final class LogMessageHandler implements MessageHandler {
    @Override
    public final void report(String str) {
        BindingErrorMessages.log(str);
    }

    @Override
    public final MessageHandler getHandler() {
        return this;
    }

    @Override
    public final ev0 getType() {
        return ev0.GMSG_LOG;
    }

    @Override
    public final boolean isRestricted() {
        return false;
    }

    @Override
    public final String getKey() {
        return null;
    }

    @Override
    public final Object handle(uw0 source, Map map, ob.c_2 continuation) {
        Splitter splitter = zt0.a;
        // A missing "string" entry is printed as null rather than causing a failure.
        zt0.b("Received log message: " + map.get("string"));
        // Returns kb.l_2.a as the call's result.
        return kb.l_2.a;
    }
}
