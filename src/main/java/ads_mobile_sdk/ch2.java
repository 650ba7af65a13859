package ads_mobile_sdk;

/** A signal that the SDK's signal collector is handed to store. */
public class ch2 {
}
