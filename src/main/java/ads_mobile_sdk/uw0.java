package ads_mobile_sdk;

/** Where an ad's message came from (its web view). */
public class uw0 {
}
