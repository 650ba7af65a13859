package ads_mobile_sdk;

/** One of the native-ad asset listeners that ps0 hands loaded assets to. */
public interface js0 {
}
