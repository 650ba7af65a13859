package ads_mobile_sdk;

/** Gives each ad request its id. */
public final class RequestIdGenerator {
}
