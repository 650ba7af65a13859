package ads_mobile_sdk;

/** The tracker an ad session reports to; the sessions hand it to their base unchanged. */
public class er2 {
}
