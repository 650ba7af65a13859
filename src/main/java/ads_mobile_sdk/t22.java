package ads_mobile_sdk;

/** An ad's offline settings, as its response gives them ("offline_ad_config"). */
public class t22 {
}
