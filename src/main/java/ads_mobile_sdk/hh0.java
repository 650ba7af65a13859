package ads_mobile_sdk;

/** The handler an ad session is given; the sessions hand it to their base unchanged. */
public class hh0 {
}
