package ads_mobile_sdk;

/** The answer that the ad server gave to a request. */
public class NetworkResponse {
}
