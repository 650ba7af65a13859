package ads_mobile_sdk;

/** The schema of an ad SDK registry. */
public class me0 {
}
