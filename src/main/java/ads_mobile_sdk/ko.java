package ads_mobile_sdk;

import ads.parsing.SessionContext;
import ads.parsing.SessionListener;
import ads.parsing.SessionProvider;
import ads.parsing.SessionSettings;
import kotlinx.coroutines.CoroutineScope;

/**
 * Base of the ad SDK's sessions (AdSession, AdSessionHandler): the scope they run in, what they run
 * on (a session context or a provider), the handler, their listener or settings, the ad config and
 * the reporter.
 */
public class ko {
    public final CoroutineScope scope;
    public final Object source;
    public final hh0 handler;
    public final Object options;
    public final xq0 config;
    public final er2 reporter;

    public ko(CoroutineScope scope, SessionContext context, hh0 handler, SessionListener listener, xq0 config, er2 reporter) {
        this(scope, (Object) context, handler, (Object) listener, config, reporter);
    }

    public ko(CoroutineScope scope, SessionProvider provider, hh0 handler, SessionSettings settings, xq0 config, er2 reporter) {
        this(scope, (Object) provider, handler, (Object) settings, config, reporter);
    }

    private ko(CoroutineScope scope, Object source, hh0 handler, Object options, xq0 config, er2 reporter) {
        this.scope = scope;
        this.source = source;
        this.handler = handler;
        this.options = options;
        this.config = config;
        this.reporter = reporter;
    }
}
