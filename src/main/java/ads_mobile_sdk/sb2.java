/*
 * Holds the three store prewarming settings exactly as the constructor receives them. The fields
 * are final, so changing a setting takes a new instance.
 */
package ads_mobile_sdk;

/** An ad's store prewarming options ("play_prewarm_options"). */
public final class sb2 {
    public final boolean enablePrewarming;
    public final String prefetchUrl;
    public final boolean skipOfflineNotificationFlow;

    public sb2(boolean enablePrewarming, String prefetchUrl, boolean skipOfflineNotificationFlow) {
        this.enablePrewarming = enablePrewarming;
        this.prefetchUrl = prefetchUrl;
        this.skipOfflineNotificationFlow = skipOfflineNotificationFlow;
    }
}
