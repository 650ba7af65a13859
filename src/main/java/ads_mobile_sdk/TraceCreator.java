package ads_mobile_sdk;

/** Starts the trace spans of an ad request. */
public class TraceCreator {
}
