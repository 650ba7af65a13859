package ads_mobile_sdk;

/** Starts the intents of an ad request; handed unchanged to the request's resolvable sources. */
public class IntentDispatcher {
}
