package ads_mobile_sdk;

/** The payload of an ad request. */
public class RequestPayload {
}
