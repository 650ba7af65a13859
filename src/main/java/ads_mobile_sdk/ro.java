package ads_mobile_sdk;

/** A message of the ad SDK; q() is its default (empty) instance. */
public final class ro extends lt0 {
    private static final ro DEFAULT = new ro();

    public static ro q() {
        return DEFAULT;
    }
}
