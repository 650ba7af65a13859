package ads_mobile_sdk;

/** Works on a parsed ad response. */
public interface ResponseProcessor {
    Object process(ads.parsing.AdResponse response);
}
