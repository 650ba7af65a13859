package ads_mobile_sdk;

/** The ad SDK's prompt about a message from an ad's web view. */
public class vq1 {
}
