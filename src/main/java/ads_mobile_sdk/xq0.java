package ads_mobile_sdk;

/** The ad code's config under the name the loader, the sessions and the response parser use. */
public class xq0 extends ConfigKeys {
}
