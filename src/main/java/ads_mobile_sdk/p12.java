package ads_mobile_sdk;

/** An ad's ping settings ("network_ping_config"). */
public final class p12 {
    public final q12 pingStrategy;

    public p12(q12 pingStrategy) {
        this.pingStrategy = pingStrategy;
    }
}
