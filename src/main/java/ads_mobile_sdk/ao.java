/*
 * Holds the inputs that an ad request's settings are built from. Each input is stored once in a
 * final field for subclasses to read directly.
 */
package ads_mobile_sdk;

import ads.parsing.RequestContext;

import java.util.Optional;

/** Base of an ad request's settings: what they are built from. */
public abstract class ao {
    public final String adUnitId;
    public final h1_2 adConfig;
    public final pv provider;
    public final se3 traceMetaSet;
    public final Optional optional;
    public final e2_2 eventHandler;
    public final uf0 factory;
    public final RequestContext requestContext;
    public final db2 store;
    public final hx2 scheduler;
    public final gb2 monitor;

    /**
     * No argument is checked, so a null passed in stays null, and optional is a raw Optional whose
     * content type is never checked.
     */
    public ao(String adUnitId, h1_2 adConfig, pv provider, se3 traceMetaSet, Optional optional, e2_2 eventHandler, uf0 factory, RequestContext requestContext, db2 store, hx2 scheduler, gb2 monitor) {
        this.adUnitId = adUnitId;
        this.adConfig = adConfig;
        this.provider = provider;
        this.traceMetaSet = traceMetaSet;
        this.optional = optional;
        this.eventHandler = eventHandler;
        this.factory = factory;
        this.requestContext = requestContext;
        this.store = store;
        this.scheduler = scheduler;
        this.monitor = monitor;
    }
}
