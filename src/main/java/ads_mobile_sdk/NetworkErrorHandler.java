package ads_mobile_sdk;

/** Answers a request whose host could not be found. */
public interface NetworkErrorHandler {
    Object onUnknownHost(java.net.UnknownHostException error);
}
