/*
 * Session type with no logic of its own: its constructor passes the coroutine scope, context,
 * handler, listener, config and tracker unchanged to ko.
 */
package ads.parsing;

import ads_mobile_sdk.er2;
import ads_mobile_sdk.hh0;
import ads_mobile_sdk.ko;
import ads_mobile_sdk.xq0;

public final class AdSession extends ko {
    public AdSession(kotlinx.coroutines.CoroutineScope scope, SessionContext context, hh0 handler, SessionListener listener, xq0 config, er2 tracker) {
        super(scope, context, handler, listener, config, tracker);
    }
}
