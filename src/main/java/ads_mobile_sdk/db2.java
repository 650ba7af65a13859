package ads_mobile_sdk;

/** Stores the state of an ad request. */
public class db2 {
}
