package ads_mobile_sdk;

/** A message of the ad SDK; r() is its default (empty) instance. */
public final class nn1 extends lt0 {
    private static final nn1 DEFAULT = new nn1();

    public static nn1 r() {
        return DEFAULT;
    }
}
