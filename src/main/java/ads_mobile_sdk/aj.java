package ads_mobile_sdk;

/** Hears the clicks on an ad. */
public interface aj {
}
