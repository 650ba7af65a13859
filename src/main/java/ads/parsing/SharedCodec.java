package ads.parsing;

import ads_mobile_sdk.q52;

/**
 * Holds a single q52 instance, created once when the class loads.
 */
public abstract class SharedCodec {
    public static final q52 CODEC = new q52();
}
