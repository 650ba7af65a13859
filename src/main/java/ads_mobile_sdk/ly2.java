package ads_mobile_sdk;

/** The state of a shown ad. */
public class ly2 {
}
