package ads_mobile_sdk;

/** The value that the ad SDK's f63 works on in a background task (CallableTask, kind 1). */
public class x5_2 {
}
