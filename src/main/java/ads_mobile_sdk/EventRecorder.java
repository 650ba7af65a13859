package ads_mobile_sdk;

/** Records the events of the ad cache and of ad requests; handed unchanged by its users. */
public class EventRecorder {
}
