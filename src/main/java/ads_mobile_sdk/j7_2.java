package ads_mobile_sdk;

/** The value of an ad's paid event, as its response gives it ("ad_event_value"). */
public class j7_2 {
}
