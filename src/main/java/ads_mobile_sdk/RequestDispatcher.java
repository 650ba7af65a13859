package ads_mobile_sdk;

/** Sends an ad request on its way. */
public class RequestDispatcher {
}
